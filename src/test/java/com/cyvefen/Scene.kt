/*
 * Shared test fixture: it starts the mod, then gives a server world with one player and the
 * registered glue item, plus helpers to place a block, to use an item on it through the use-block
 * event, and to push from x=0.
 */
package com.cyvefen

import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.loader.Loader
import net.minecraft.*

/** The mod loaded as the game loads it; a server world with a player and a piston facing east. */
class Scene {
    // Stays above the properties so that it runs first; getValue for glue would throw if it ran
    // before the mod registers the item.
    init {
        Loader.start()
    }

    val world = class_3218()
    val player = class_3222().also { world.players += it }
    val piston = class_2665()
    val glue = class_7923.field_41178.entries.getValue(class_2960("cyvefen", "glue"))

    fun at(x: Int, y: Int = 64) = class_2338(x, y, 0)

    fun place(pos: class_2338, block: class_2248): class_2586? {
        world.set(pos, block.state)
        return world.method_8321(pos)
    }

    fun use(item: class_1792, pos: class_2338, world: class_1937 = this.world): class_1269 {
        player.hands[class_1268.field_5808] = class_1799(item)
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, class_3965(pos))
    }

    fun push(from: class_2338 = at(0), dir: class_2350 = class_2350.field_11034) = piston.method_11481(world, from, dir, true)
}
