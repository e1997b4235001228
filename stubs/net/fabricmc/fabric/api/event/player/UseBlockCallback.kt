// Stand-in for Fabric API's UseBlockCallback: what the game calls when a player uses a block.
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_1268
import net.minecraft.class_1269
import net.minecraft.class_1657
import net.minecraft.class_1937
import net.minecraft.class_3965

fun interface UseBlockCallback {
    fun interact(player: class_1657, world: class_1937, hand: class_1268, hitResult: class_3965): class_1269

    companion object {
        /** The invoker gives the first result that is not PASS, else PASS. */
        @JvmField
        val EVENT = Event<UseBlockCallback> { listeners ->
            UseBlockCallback { player, world, hand, hit ->
                listeners.firstNotNullOfOrNull { it.interact(player, world, hand, hit).takeIf { r -> r != class_1269.field_5811 } }
                    ?: class_1269.field_5811
            }
        }
    }
}
