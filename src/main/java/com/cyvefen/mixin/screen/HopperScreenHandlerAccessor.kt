/*
 * Mixin accessor that exposes class_1722's field_7826 as a class_1263 for
 * ScreenHandlerInventoryLookup.
 */
package com.cyvefen.mixin.screen

import net.minecraft.class_1263
import net.minecraft.class_1722

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

@Mixin(class_1722::class)
interface HopperScreenHandlerAccessor {
	@Accessor("field_7826")
	fun mbeGetInventory(): class_1263
}
