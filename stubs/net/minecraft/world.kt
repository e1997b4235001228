// Stand-in for Minecraft (not the game): positions, blocks and a world of block states and block
// entities, under the game's intermediary names; members the mod does not call have plain names.
package net.minecraft

import kotlin.math.abs

data class class_2338(val x: Int, val y: Int, val z: Int) {
    fun method_10093(dir: class_2350) = class_2338(x + dir.x, y + dir.y, z + dir.z)
    fun method_10264() = y
    override fun toString() = "[$x, $y, $z]"
}

enum class class_2350(val x: Int, val y: Int, val z: Int) {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11034(1, 0, 0), field_11039(-1, 0, 0);
    fun method_10153() = entries.first { it.x == -x && it.y == -y && it.z == -z }
}

/** A block; [entity] makes its block entity, where it has one. */
open class class_2248(val entity: ((class_2338, class_2680) -> class_2586)? = null) {
    val state = class_2680(this)
}

class class_2680(val block: class_2248) {
    fun method_26204() = block
    fun method_31709() = block.entity != null
}

class class_2281 : class_2248(::class_2624)
class class_3708 : class_2248(::class_2624)
class class_2377 : class_2248(::class_2624)
class class_2315 : class_2248(::class_2624)
class class_2363 : class_2248(::class_2624)
class class_8886 : class_2248(::class_2624)

object class_2246 {
    val AIR = class_2248()
    val field_10380 = class_2281()
    val MOVING_PISTON = class_2248(::class_2669)
}

/** Works out the blocks a move takes: on a push the non-air line in front of the piston, at most 12; on a pull the block in front of the head. */
class class_2674(val world: class_1937, val pos: class_2338, val dir: class_2350, val extend: Boolean) {
    private val moved = mutableListOf<class_2338>()
    val motion = if (extend) dir else dir.method_10153()

    fun method_11537(): Boolean {
        moved.clear()
        var at = if (extend) pos.method_10093(dir) else pos.method_10093(dir).method_10093(dir)
        while (world.method_8320(at).block != class_2246.AIR) {
            if (moved.size == 12 || !class_2665.method_11484(world.method_8320(at), world, at, motion, extend, dir)) return false
            moved += at
            if (!extend) break
            at = at.method_10093(dir)
        }
        return true
    }

    fun method_11541(): List<class_2338> = moved
}

object class_5455

class class_2784(val radius: Int) {
    fun method_11952(pos: class_2338) = abs(pos.x) < radius && abs(pos.z) < radius
}

class class_2818(val world: class_1937) {
    fun method_12007(blockEntity: class_2586) {
        blockEntity.method_31662(world)
        world.entities[blockEntity.method_11016()] = blockEntity
    }
}

open class class_1937(val isClient: Boolean = false) {
    val states = HashMap<class_2338, class_2680>()
    val entities = HashMap<class_2338, class_2586>()
    val updates = mutableListOf<class_2338>()
    val sounds = mutableListOf<class_3414>()

    /** Sets a block: its old block entity goes, and the new block makes its own. */
    fun set(pos: class_2338, state: class_2680) {
        entities.remove(pos)
        states[pos] = state
        state.block.entity?.let { method_8500(pos).method_12007(it(pos, state)) }
    }

    /** What the game does when moves end: each moving block finishes. */
    fun finishMoves() = entities.values.filterIsInstance<class_2669>().forEach { it.method_11513() }

    fun method_8320(pos: class_2338) = states[pos] ?: class_2246.AIR.state
    fun method_8321(pos: class_2338) = entities[pos]
    fun method_8544(pos: class_2338) { entities.remove(pos) }
    fun method_8500(pos: class_2338) = class_2818(this)
    /** Every place inside the world border is loaded. */
    fun method_8477(pos: class_2338) = method_8621().method_11952(pos)
    fun method_30349() = class_5455
    fun method_8608() = isClient
    fun method_31607() = -64
    fun method_31600() = 319
    fun method_8621() = class_2784(29999984)
    fun method_8413(pos: class_2338, old: class_2680, new: class_2680, flags: Int) { updates += pos }
    fun method_8396(player: class_1657?, pos: class_2338, sound: class_3414, category: class_3419, volume: Float, pitch: Float) { sounds += sound }
}

class class_3218 : class_1937() {
    val players = mutableListOf<class_3222>()
    fun method_18456() = players
}
