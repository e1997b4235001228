/*
 * Wraps the piston move method in two injections that share state held in
 * MovableBlockEntityManager. At the head, the positions about to move are prepared; at the return,
 * the prepared data is attached on success or discarded otherwise. Each path through the head
 * injection either leaves prepared data for the return injection or clears it, so preparing must
 * come before attaching.
 */
package com.cyvefen.mixin.piston

import com.cyvefen.movement.MovableBlockEntityManager
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_2350
import net.minecraft.class_2665
import net.minecraft.class_2674
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable

@Mixin(class_2665::class)
abstract class PistonBlockMixin {
    /**
     * 在原版移动方块之前，用原版 [class_2674] 计算移动链，并交给 [MovableBlockEntityManager] 预处理。
     * - 若移动链本身不可移动，则清除预处理结果，交由原版处理
     * - 若预处理失败，则清除预处理结果并取消本次移动（返回 false）
     */
    @Inject(method = ["method_11481"], at = [At("HEAD")], cancellable = true)
    private fun mbePrepareMove(
        world: class_1937,
        pos: class_2338,
        dir: class_2350,
        extend: Boolean,
        cir: CallbackInfoReturnable<Boolean>
    ) {
        // Recomputes the push from the same arguments the move method receives, so the prepared
        // positions match the blocks about to move.
        val handler = class_2674(world, pos, dir, extend)
        if (!handler.method_11537()) {
            MovableBlockEntityManager.clearPreparedMoves()
            return
        }

        val movedPositions = handler.method_11541()
        // Blocks travel along dir when extending and opposite to it when retracting, so
        // prepareMoves receives the actual travel direction.
        if (!MovableBlockEntityManager.prepareMoves(world, movedPositions, if (extend) dir else dir.method_10153())) {
            MovableBlockEntityManager.clearPreparedMoves()
            cir.returnValue = false
        }
    }

    /**
     * 移动成功时附加预处理结果，否则清除。
     */
    @Inject(method = ["method_11481"], at = [At("RETURN")])
    private fun mbeAttachMovePayloads(
        world: class_1937,
        pos: class_2338,
        dir: class_2350,
        extend: Boolean,
        cir: CallbackInfoReturnable<Boolean>
    ) {
        // The move's boolean result picks the branch; on failure the prepared data is dropped so
        // it cannot carry over into the next move.
        if (cir.returnValueZ) {
            MovableBlockEntityManager.attachPreparedMoves(world)
        } else {
            MovableBlockEntityManager.clearPreparedMoves()
        }
    }
}
