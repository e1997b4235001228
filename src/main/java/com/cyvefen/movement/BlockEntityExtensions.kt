/*
 * Glue and class_1263 helpers on class_2586; the glue ones cast to GlueHolder, and setGlued calls
 * method_5431 after every write.
 */
package com.cyvefen.movement

import net.minecraft.class_1263
import net.minecraft.class_2586

val class_2586.isGlued: Boolean
	get() = (this as GlueHolder).mbeIsGlued()

fun class_2586.setGlued(glued: Boolean) {
	(this as GlueHolder).mbeSetGlued(glued)
	method_5431()
}

fun class_2586.asInventoryOrNull(): class_1263? = this as? class_1263
