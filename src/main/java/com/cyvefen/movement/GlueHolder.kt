/*
 * Glued flag behind the isGlued and setGlued extensions.
 */
package com.cyvefen.movement

interface GlueHolder {
	fun mbeIsGlued(): Boolean
	fun mbeSetGlued(glued: Boolean)
}
