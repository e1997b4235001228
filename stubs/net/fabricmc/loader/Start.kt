// The start of the loader stand-in: loads the mod through fabric.mod.json, then plays one short scene
// in a server world (a chest in front of a piston, glue, a push, an axe, a push) and prints each step.
package net.fabricmc.loader

import com.cyvefen.movement.isGlued
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.*

fun main() {
    Loader.start()
    val items = class_7923.field_41178.entries
    items.keys.forEach { println("Registered item $it") }
    class_7923.field_44687.entries.forEach { (id, group) -> println("Registered item group $id: ${group.title}") }

    val diamond = class_2378.method_10230(class_7923.field_41178, class_2960("minecraft", "diamond"), class_1792())
    val world = class_3218()
    val player = class_3222().also { world.players += it }
    val piston = class_2665()
    val pistonPos = class_2338(0, 64, 0)
    val chestPos = pistonPos.method_10093(class_2350.field_11034)
    world.set(pistonPos, piston.state)
    world.set(chestPos, class_2281().state)
    val chest = world.method_8321(chestPos) as class_2624
    chest.items = listOf(class_1799(diamond, 3), class_1799(items.getValue(class_2960("cyvefen", "glue")), 2))
    fun contents(c: class_2624) = c.items.joinToString { "${it.count} ${items.entries.first { e -> e.value == it.item }.key}" }
    println("A chest at $chestPos in front of a piston holds ${contents(chest)}")

    fun use(item: class_1792): class_1269 {
        player.hands[class_1268.field_5808] = class_1799(item)
        return UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, class_3965(chestPos))
    }
    // Each push finishes its moving blocks at once through finishMoves, unlike the game, where a
    // piston's moving blocks finish only over later ticks.
    fun push() = piston.method_11481(world, pistonPos, class_2350.field_11034, true).also { world.finishMoves() }

    println("Glue on the chest: ${use(items.getValue(class_2960("cyvefen", "glue")))}, glued: ${chest.isGlued}")
    println("The piston pushes: ${push()}, the chest still at $chestPos: ${world.method_8321(chestPos) === chest}")
    val axe = use(class_1743())
    println("An axe on the chest: $axe, wax-off sound: ${world.sounds.last() == class_3417.field_29542}, glued: ${chest.isGlued}")
    println("The piston pushes: ${push()}")
    val moved = world.method_8321(chestPos.method_10093(class_2350.field_11034)) as class_2624
    println("The chest is now at ${moved.method_11016()} and holds ${contents(moved)}")
}
