/*
 * One captured move: source and target positions plus the block entity NBT taken by prepareMoves.
 */
package com.cyvefen.movement

import net.minecraft.class_2338
import net.minecraft.class_2487

data class PendingMove(
	val sourcePos: class_2338,
	val targetPos: class_2338,
	val blockEntityNbt: class_2487,
)
