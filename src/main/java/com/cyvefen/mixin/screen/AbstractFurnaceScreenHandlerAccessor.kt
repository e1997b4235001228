/*
 * Mixin accessor that exposes class_1720's field_7824 as a class_1263, so
 * ScreenHandlerInventoryLookup can read it.
 */
package com.cyvefen.mixin.screen

import net.minecraft.class_1263
import net.minecraft.class_1720

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

@Mixin(class_1720::class)
interface AbstractFurnaceScreenHandlerAccessor {
	@Accessor("field_7824")
	fun mbeGetInventory(): class_1263
}
