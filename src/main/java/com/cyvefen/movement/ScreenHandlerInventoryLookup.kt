/*
 * Finds the class_1263 behind a player's class_1703 so MovableBlockEntityManager.isInUse can
 * compare it by identity.
 */
package com.cyvefen.movement

import com.cyvefen.mixin.screen.AbstractFurnaceScreenHandlerAccessor
import com.cyvefen.mixin.screen.Generic3x3ContainerScreenHandlerAccessor
import com.cyvefen.mixin.screen.HopperScreenHandlerAccessor

import net.minecraft.class_1263
import net.minecraft.class_1703
import net.minecraft.class_1707
import net.minecraft.class_1716
import net.minecraft.class_1720
import net.minecraft.class_1722
import net.minecraft.class_8881

object ScreenHandlerInventoryLookup {
	@Suppress("CAST_NEVER_SUCCEEDS")
	fun getInventory(handler: class_1703): class_1263? {
		// Checked in order. class_1707 and class_8881 use their own getters, and the other three
		// cast to mixin accessors, which Mixin applies at runtime despite the suppressed warning.
		// Any other handler gives null.
		return when (handler) {
			is class_1707 -> handler.method_7629()
			is class_1716 -> (handler as Generic3x3ContainerScreenHandlerAccessor).mbeGetInventory()
			is class_1722 -> (handler as HopperScreenHandlerAccessor).mbeGetInventory()
			is class_1720 -> (handler as AbstractFurnaceScreenHandlerAccessor).mbeGetInventory()
			is class_8881 -> handler.method_54463()
			else -> null
		}
	}
}
