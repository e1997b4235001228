/*
 * Defines the mod's creative item group, with the glue item as its icon and sole entry, and
 * registers it in the item group registry under the mod namespace.
 */
package com.cyvefen.item

import com.cyvefen.CyveFenMod
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923

object MbeItemGroups {
    /**
     * The icon and entry arguments are lambdas, so they read GLUE only when invoked, not while
     * this group is built.
     */
    val MAIN: class_1761 = FabricItemGroup.builder()
        .method_47320 { class_1799(MbeItems.GLUE) }
        .method_47321(class_2561.method_43471("itemGroup.cyvefen.main"))
        .method_47317 { _, entries ->
            entries.method_45421(MbeItems.GLUE)
        }
        .method_47324()

    /**
     * The translation key matches this id: cyvefen:main.
     */
    fun register() {
        class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(CyveFenMod.MOD_ID, "main"),
            MAIN
        )
    }
}
