/*
 * Hooks the return of the static method_11484 on class_2665 and, when it returned false, may
 * change it to true if MovableBlockEntityManager.INSTANCE.canMoveSupportedBlockEntity accepts the
 * world, position, state and direction. Every check before that call only returns early, so the
 * original result stands for those cases, and a true result is never lowered.
 */
package com.cyvefen.mixin.piston;

import com.cyvefen.movement.MovableBlockEntityManager;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2665;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2665.class)
abstract class PistonBlockStaticMixin {
    // Lets pistons move block entities that vanilla refuses, if the manager supports them.
    @Inject(method = "method_11484", at = @At("RETURN"), cancellable = true)
    private static void mbeAllowSupportedBlockEntities(class_2680 state, class_1937 world, class_2338 pos,
                                                       class_2350 direction, boolean canBreak, class_2350 pistonDirection,
                                                       CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValueZ()) {
            return;
        }

        if (!state.method_31709()) {
            return;
        }

        // For example, a pos whose Y equals method_31607 moving field_11033 keeps false, as does
        // one at method_31600 moving field_11036 below.
        if (direction == class_2350.field_11033 && pos.method_10264() == world.method_31607()) {
            return;
        }

        if (direction == class_2350.field_11036 && pos.method_10264() == world.method_31600()) {
            return;
        }

        // Y values outside method_31607..method_31600, and positions that method_11952 rejects,
        // never reach the manager.
        if (pos.method_10264() < world.method_31607() || pos.method_10264() > world.method_31600()
                || !world.method_8621().method_11952(pos)) {
            return;
        }

        // If the manager declines, the original false is left unchanged.
        if (MovableBlockEntityManager.INSTANCE.canMoveSupportedBlockEntity(world, pos, state, direction)) {
            cir.setReturnValue(true);
        }
    }
}
