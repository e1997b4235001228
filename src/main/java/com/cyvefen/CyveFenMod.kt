/*
 * Entry point that registers the glue item, then the creative item group that lists it, then the
 * block-use handler; the companion holds the identifier namespace and the key used to save glued
 * state.
 */
package com.cyvefen

import com.cyvefen.interaction.BlockEntityInteractions
import com.cyvefen.item.MbeItemGroups
import com.cyvefen.item.MbeItems
import net.fabricmc.api.ModInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CyveFenMod : ModInitializer {
    override fun onInitialize() {
        MbeItems.register()
        MbeItemGroups.register()
        BlockEntityInteractions.register()
    }

    companion object {
        const val MOD_ID = "cyvefen"
        const val GLUED_NBT_KEY = "mbe:glued"

        val LOGGER: Logger = LoggerFactory.getLogger("Movable Block Entities")
    }
}
