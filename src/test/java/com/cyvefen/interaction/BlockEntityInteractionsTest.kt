/*
 * Tests the glue and axe use handlers on block entities, reached through the use-block event: the
 * result each gives, the glued flag each sets or clears, the block updates and sounds they leave
 * in the stub world, and how the flag is saved under mbe:glued.
 */
package com.cyvefen.interaction

import com.cyvefen.Scene
import com.cyvefen.movement.isGlued
import com.cyvefen.movement.setGlued
import net.minecraft.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class BlockEntityInteractionsTest {
    private val scene = Scene()
    private val pos = scene.at(1)
    /**
     * The stub world's set makes the chest's block entity, so this is the same instance that the
     * handlers change.
     */
    private val chest = scene.place(pos, class_2281()) as class_2624

    @Test
    fun `glue glues a chest once`() {
        assertEquals(class_1269.field_5812, scene.use(scene.glue, pos))
        assertTrue(chest.isGlued)
        assertEquals(listOf(pos), scene.world.updates)
        // The chest is already glued: the handler still claims the use with CONSUME rather than
        // PASS, yet it sends no second update.
        assertEquals(class_1269.field_21466, scene.use(scene.glue, pos))
        assertEquals(1, scene.world.updates.size)
    }

    @Test
    fun `an axe removes glue, and passes on an unglued chest`() {
        chest.setGlued(true)
        assertEquals(class_1269.field_5812, scene.use(class_1743(), pos))
        assertFalse(chest.isGlued)
        assertEquals(listOf(class_3417.field_29542), scene.world.sounds)
        assertEquals(listOf(pos), scene.world.updates)
        assertEquals(class_1269.field_5811, scene.use(class_1743(), pos))
    }

    @Test
    fun `glue passes on unsupported block entities and on blocks with none`() {
        // A plain block whose entity is a container but whose block is no chest type; glue is
        // expected to pass on it.
        val other = scene.place(scene.at(2), class_2248(::class_2624))!!
        scene.place(scene.at(3), class_2248())
        assertEquals(class_1269.field_5811, scene.use(scene.glue, scene.at(2)))
        assertEquals(class_1269.field_5811, scene.use(scene.glue, scene.at(3)))
        assertFalse(other.isGlued)
    }

    @Test
    fun `glue on a client world succeeds and changes nothing`() {
        val client = class_1937(isClient = true)
        client.set(pos, class_2281().state)
        assertEquals(class_1269.field_5812, scene.use(scene.glue, pos, client))
        assertFalse(client.method_8321(pos)!!.isGlued)
        assertTrue(client.updates.isEmpty())
    }

    @Test
    fun `the glue is saved and loaded with the contents`() {
        chest.items = listOf(class_1799(class_1792(), 5))
        chest.setGlued(true)
        val glued = chest.method_38242(class_5455)
        assertEquals(true, glued.map["mbe:glued"])
        val loaded = class_2586.method_11005(pos, chest.method_11010(), glued, class_5455) as class_2624
        assertTrue(loaded.isGlued)
        assertEquals(chest.items, loaded.items)

        loaded.setGlued(false)
        val unglued = loaded.method_38242(class_5455)
        // Unglued data leaves the key out instead of storing false, and loading that data into the
        // glued chest clears its flag.
        assertFalse("mbe:glued" in unglued.map)
        chest.method_58690(class_11368(unglued))
        assertFalse(chest.isGlued)
    }
}
