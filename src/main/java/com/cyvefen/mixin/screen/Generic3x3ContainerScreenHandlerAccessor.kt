/*
 * Mixin accessor that exposes class_1716's field_7806 as a class_1263, so
 * ScreenHandlerInventoryLookup can read it.
 */
package com.cyvefen.mixin.screen

import net.minecraft.class_1263
import net.minecraft.class_1716

import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

@Mixin(class_1716::class)
interface Generic3x3ContainerScreenHandlerAccessor {
	@Accessor("field_7806")
	fun mbeGetInventory(): class_1263
}
