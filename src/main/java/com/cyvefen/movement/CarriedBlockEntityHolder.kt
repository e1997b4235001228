/*
 * Cast onto class_2669 to attach the NBT a move carries.
 */
package com.cyvefen.movement

import net.minecraft.class_2487

interface CarriedBlockEntityHolder {
	fun mbeGetCarriedBlockEntityNbt(): class_2487?
	fun mbeSetCarriedBlockEntityNbt(nbt: class_2487?)
}
