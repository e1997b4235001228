/*
 * Declares the glue item and registers it in the item registry under the glue id in the mod
 * namespace.
 */
package com.cyvefen.item

import com.cyvefen.CyveFenMod
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import net.minecraft.class_7924

object MbeItems {
    val GLUE_ID: class_2960 = class_2960.method_60655(CyveFenMod.MOD_ID, "glue")

    val GLUE_KEY: class_5321<class_1792> = class_5321.method_29179(class_7924.field_41197, GLUE_ID)

    /**
     * The settings carry the key built from GLUE_ID, the same id passed at registration, so the
     * item's key and its registered id agree.
     */
    val GLUE: class_1792 = class_1792(
        class_1792.class_1793()
            .method_63686(GLUE_KEY)
    )

    fun register() {
        class_2378.method_10230(class_7923.field_41178, GLUE_ID, GLUE)
    }
}
