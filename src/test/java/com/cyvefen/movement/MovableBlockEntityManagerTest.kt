/*
 * Tests that pistons carry container block entities with their items. A move leaves a moving block
 * at each target, and the chest only appears there once finishMoves finishes those blocks. A glued
 * chest, a container open in a player's screen, or a push above the top height makes the piston
 * refuse. A moving block saved mid-push keeps the chest under mbe:carried_block_entity.
 */
package com.cyvefen.movement

import com.cyvefen.Scene
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class MovableBlockEntityManagerTest {
    private val scene = Scene()
    private val world = scene.world
    private val items = listOf(class_1799(class_1792(), 7), class_1799(class_1792()))

    private fun chestAt(x: Int, y: Int = 64) = (scene.place(scene.at(x, y), class_2281()) as class_2624).also { it.items = items }

    private fun pushed(x: Int, y: Int = 64) = world.method_8321(scene.at(x, y)) as class_2624

    @Test
    fun `a chest moves one block on with its items`() {
        chestAt(1)
        assertTrue(scene.push())
        // The push alone leaves moving blocks; a chest block entity is at x=2 only after they
        // finish.
        world.finishMoves()
        assertEquals(items, pushed(2).items)
        assertEquals(class_2246.AIR.state, world.method_8320(scene.at(1)))
        assertNull(world.method_8321(scene.at(1)))
    }

    @Test
    fun `a sticky piston pulls a chest back with its items`() {
        chestAt(2)
        // Passing false retracts: the handler looks two blocks ahead, at x=2, and moves that block
        // back by one, so the chest lands at x=1.
        assertTrue(scene.piston.method_11481(world, scene.at(0), class_2350.field_11034, false))
        world.finishMoves()
        assertEquals(items, pushed(1).items)
    }

    @Test
    fun `a plain block and a chest move together`() {
        val stone = class_2248()
        scene.place(scene.at(1), stone)
        chestAt(2)
        assertTrue(scene.push())
        world.finishMoves()
        assertEquals(stone, world.method_8320(scene.at(2)).block)
        assertEquals(items, pushed(3).items)
    }

    @Test
    fun `a glued chest in the chain refuses the push, and the next push is not affected`() {
        scene.place(scene.at(1), class_2248())
        val chest = chestAt(2)
        chest.setGlued(true)
        // The stone is not glued but the chest behind it is. One refused block makes the handler
        // fail before anything moves, so x=3 stays air.
        assertFalse(scene.push())
        assertSame(chest, world.method_8321(scene.at(2)))
        assertEquals(class_2246.AIR.state, world.method_8320(scene.at(3)))

        chest.setGlued(false)
        assertTrue(scene.push())
        world.finishMoves()
        assertEquals(items, pushed(3).items)
    }

    @Test
    fun `a container open in a player's screen refuses the push`() {
        val screens = listOf<Pair<class_2248, (class_1263) -> class_1703>>(
            class_2281() to ::class_1707, class_3708() to ::class_1707, class_2315() to ::class_1716,
            class_2377() to ::class_1722, class_2363() to ::class_1720, class_8886() to ::class_8881,
        )
        for ((block, screen) in screens) {
            val container = scene.place(scene.at(1), block) as class_1263
            scene.player.field_7512 = screen(container)
            assertFalse(scene.push(), "$block")
            assertSame(container, world.method_8321(scene.at(1)))
        }
        // The two halves are the chests at x=2 and x=1, and the second call replaces the container
        // the loop left at x=1. With one open half in front of the piston, the push must refuse.
        scene.player.field_7512 = class_1707(class_1258(chestAt(2), chestAt(1)))
        assertFalse(scene.push(), "one half of an open double chest")
        scene.player.field_7512 = scene.player.field_7498
        assertTrue(scene.push())
    }

    @Test
    fun `a push up from the top height is refused`() {
        val chest = chestAt(1, world.method_31600())
        // The piston at 318 pushes up, which would put the chest above 319, the top height, so the
        // move would leave the world.
        assertFalse(scene.push(scene.at(1, world.method_31600() - 1), class_2350.field_11036))
        assertSame(chest, world.method_8321(scene.at(1, world.method_31600())))
    }

    @Test
    fun `a moving block saved mid-push puts the chest back when loaded and finished`() {
        chestAt(1)
        assertTrue(scene.push())
        val moving = world.method_8321(scene.at(2))!!
        val saved = moving.method_38242(class_5455)
        assertTrue("mbe:carried_block_entity" in saved.map)

        // The moving block entity is dropped and the one rebuilt from saved data is put in its
        // place, so finishing relies only on what was saved.
        world.method_8544(scene.at(2))
        val loaded = class_2586.method_11005(scene.at(2), moving.method_11010(), saved, class_5455)!!
        world.method_8500(scene.at(2)).method_12007(loaded)
        world.finishMoves()
        assertEquals(items, pushed(2).items)
    }
}
