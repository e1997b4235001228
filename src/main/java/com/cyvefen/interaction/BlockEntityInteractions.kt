/*
 * Handles using an item on a block whose block entity is supported. Glue marks the entity glued,
 * and an item of the class checked below clears the mark and plays a sound. State changes happen
 * only when the world is not the client, while both sides return the same result for each branch.
 * After each change, a listener update is sent with the same old and new state.
 */
package com.cyvefen.interaction

import com.cyvefen.item.MbeItems
import com.cyvefen.movement.SupportedBlockEntities
import com.cyvefen.movement.isGlued
import com.cyvefen.movement.setGlued
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.class_1269
import net.minecraft.class_1743
import net.minecraft.class_3417
import net.minecraft.class_3419

object BlockEntityInteractions {
    fun register() {
        UseBlockCallback.EVENT.register { player, world, hand, hitResult ->
            val blockEntity = world.method_8321(hitResult.method_17777())
                ?: return@register class_1269.field_5811
            if (!SupportedBlockEntities.isSupported(blockEntity)) {
                return@register class_1269.field_5811
            }

            val stack = player.method_5998(hand)
            if (stack.method_7909() == MbeItems.GLUE) {
                // A second glue on an already glued entity changes nothing and returns a result
                // distinct from the success branches.
                if (blockEntity.isGlued) {
                    return@register class_1269.field_21466
                }
                if (!world.method_8608()) {
                    blockEntity.setGlued(true)
                    world.method_8413(hitResult.method_17777(), blockEntity.method_11010(), blockEntity.method_11010(), 0)
                }
                return@register class_1269.field_5812
            }

            // Unglue applies only to glued entities; otherwise this item falls through to the
            // default result.
            if (stack.method_7909() is class_1743 && blockEntity.isGlued) {
                if (!world.method_8608()) {
                    blockEntity.setGlued(false)
                    world.method_8396(
                        null,
                        hitResult.method_17777(),
                        class_3417.field_29542,
                        class_3419.field_15245,
                        1.0f,
                        1.0f
                    )
                    world.method_8413(hitResult.method_17777(), blockEntity.method_11010(), blockEntity.method_11010(), 0)
                }
                return@register class_1269.field_5812
            }

            class_1269.field_5811
        }
    }
}
