/*
 * Decides which block states MovableBlockEntityManager may carry: blocks of six classes or the
 * single class_2246.field_10380 instance.
 */
package com.cyvefen.movement

import net.minecraft.class_2246
import net.minecraft.class_2281
import net.minecraft.class_2315
import net.minecraft.class_2363
import net.minecraft.class_2377
import net.minecraft.class_2586
import net.minecraft.class_2680
import net.minecraft.class_3708
import net.minecraft.class_8886

object SupportedBlockEntities {
	fun isSupported(state: class_2680): Boolean {
		val block = state.method_26204()

		// The is checks also accept subclasses, while the last test matches one instance by
		// identity.
		return block is class_2281 ||
			block is class_3708 ||
			block is class_2377 ||
			block is class_2315 ||
			block is class_2363 ||
			block is class_8886 ||
			block === class_2246.field_10380
	}

	/**
	 * Delegates using the block entity's method_11010 state.
	 */
	fun isSupported(blockEntity: class_2586): Boolean = isSupported(blockEntity.method_11010())
}
