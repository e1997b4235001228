/*
 * Lets a piston block entity carry a compound of block-entity data, saved and loaded under its own
 * key alongside the entity's data. When the hooked finishing method runs, the compound, the
 * entity's position and the state from the shadowed method are passed to MovableBlockEntityManager
 * to restore the carried block entity. The field is then cleared, so one stored compound is
 * restored once.
 */
package com.cyvefen.mixin.piston

import com.cyvefen.movement.CarriedBlockEntityHolder
import com.cyvefen.movement.MovableBlockEntityManager
import net.minecraft.class_11368
import net.minecraft.class_11372
import net.minecraft.class_2487
import net.minecraft.class_2586
import net.minecraft.class_2669
import net.minecraft.class_2680
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.Unique
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(class_2669::class)
abstract class PistonBlockEntityMixin : CarriedBlockEntityHolder {
    /**
     * Null means nothing is carried; a null value adds nothing to saved data.
     */
    @Unique
    private var mbeCarriedBlockEntityNbt: class_2487? = null

    @Shadow
    abstract fun method_11495(): class_2680

    override fun mbeGetCarriedBlockEntityNbt(): class_2487? = mbeCarriedBlockEntityNbt

    override fun mbeSetCarriedBlockEntityNbt(nbt: class_2487?) {
        mbeCarriedBlockEntityNbt = nbt
    }

    @Inject(method = ["method_11014"], at = [At("TAIL")])
    private fun mbeReadData(view: class_11368, ci: CallbackInfo) {
        // An absent entry becomes null, so a piston saved without a payload carries nothing after
        // loading.
        mbeCarriedBlockEntityNbt = view.method_71426("mbe:carried_block_entity", class_2487.field_25128).orElse(null)
    }

    @Inject(method = ["method_11007"], at = [At("TAIL")])
    private fun mbeWriteData(view: class_11372, ci: CallbackInfo) {
        mbeCarriedBlockEntityNbt?.let {
            view.method_71468("mbe:carried_block_entity", class_2487.field_25128, it)
        }
    }

    @Inject(method = ["method_11513"], at = [At("TAIL")])
    private fun mbeFinish(ci: CallbackInfo) {
        val blockEntity = this as class_2586
        // With no world or no payload there is nothing to restore, and the field is left
        // untouched.
        val world = blockEntity.method_10997() ?: return
        val nbt = mbeCarriedBlockEntityNbt ?: return
        val pos = blockEntity.method_11016()
        val state = method_11495()
        MovableBlockEntityManager.restoreCarriedBlockEntity(world, pos, state, nbt)
        // Cleared after restoring, so a later call to the finishing method cannot restore the same
        // data twice.
        mbeCarriedBlockEntityNbt = null
    }
}
