/*
 * Adds a glued flag to the block entity base class, exposed through the GlueHolder methods, and
 * persists it with the entity's saved data. Reading restores the flag, and both write paths add it
 * only when it is set.
 */
package com.cyvefen.mixin.blockentity

import com.cyvefen.CyveFenMod
import com.cyvefen.movement.GlueHolder
import net.minecraft.class_11368
import net.minecraft.class_11372
import net.minecraft.class_2586
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Unique
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(class_2586::class)
abstract class BlockEntityGlueMixin : GlueHolder {
    @Unique
    private var mbeGlued = false

    override fun mbeIsGlued(): Boolean = mbeGlued

    override fun mbeSetGlued(glued: Boolean) {
        mbeGlued = glued
    }

    @Inject(method = ["method_58690"], at = [At("TAIL")])
    private fun mbeRead(view: class_11368, ci: CallbackInfo) {
        // A missing key reads as false, so data saved while unglued loads as unglued.
        mbeGlued = view.method_71433(CyveFenMod.GLUED_NBT_KEY, false)
    }

    /**
     * Both write variants are hooked so the flag is kept whichever one saves the entity; writing
     * only when true leaves unglued entities' data unchanged.
     */
    @Inject(method = ["method_38243"], at = [At("TAIL")])
    private fun mbeWriteWithId(view: class_11372, ci: CallbackInfo) {
        if (mbeGlued) {
            view.method_71472(CyveFenMod.GLUED_NBT_KEY, true)
        }
    }

    @Inject(method = ["method_71400"], at = [At("TAIL")])
    private fun mbeWriteWithoutId(view: class_11372, ci: CallbackInfo) {
        if (mbeGlued) {
            view.method_71472(CyveFenMod.GLUED_NBT_KEY, true)
        }
    }
}
