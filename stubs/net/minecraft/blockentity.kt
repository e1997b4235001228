// Stand-in for Minecraft (not the game): block entities, containers, moving blocks and their saved
// data, under the game's intermediary names; members the mod does not call have plain names.
package net.minecraft

import com.mojang.serialization.Codec
import java.util.Optional

open class class_2586(private val pos: class_2338, private val state: class_2680) {
    private var world: class_1937? = null

    fun method_10997() = world
    fun method_11016() = pos
    fun method_11010() = state
    fun method_31662(world: class_1937) { this.world = world }
    /** Nothing here saves chunks, so there is nothing to mark. */
    fun method_5431() {}
    open fun method_11014(view: class_11368) {}
    open fun method_11007(view: class_11372) {}
    fun method_58690(view: class_11368) = method_11014(view)
    fun method_38243(view: class_11372) = method_11007(view)
    fun method_71400(view: class_11372) = method_11007(view)
    fun method_38242(registries: class_5455) = class_2487().also { method_38243(class_11372(it)) }

    companion object {
        /**
         * The type made comes from the given state's block, and the saved id and the registries
         * are ignored. Minecraft instead picks the block entity type from the id in the data.
         */
        fun method_11005(pos: class_2338, state: class_2680, nbt: class_2487, registries: class_5455) =
            state.block.entity?.invoke(pos, state)?.also { it.method_58690(class_11368(nbt)) }
    }
}

/** A container's block entity: an inventory whose items are saved under "Items". */
class class_2624(pos: class_2338, state: class_2680) : class_2586(pos, state), class_1263 {
    var items = listOf<class_1799>()

    @Suppress("UNCHECKED_CAST")
    override fun method_11014(view: class_11368) { items = view.nbt.map["Items"] as List<class_1799>? ?: listOf() }
    override fun method_11007(view: class_11372) { view.nbt.map["Items"] = items }
}

class class_2669(pos: class_2338, state: class_2680, private var pushed: class_2680 = class_2246.AIR.state) : class_2586(pos, state) {
    fun method_11495() = pushed

    fun method_11513() {
        val world = method_10997() ?: return
        if (world.method_8320(method_11016()).block == class_2246.MOVING_PISTON) world.set(method_11016(), pushed)
    }

    override fun method_11014(view: class_11368) { pushed = view.nbt.map["blockState"] as class_2680 }
    override fun method_11007(view: class_11372) { view.nbt.map["blockState"] = pushed }
}

class class_2487(val map: HashMap<String, Any> = HashMap()) {
    /**
     * Nested compounds are copied here, but other values, lists included, are shared. Minecraft
     * copies every element.
     */
    fun method_10553(): class_2487 = class_2487(HashMap(map.mapValues { (_, v) -> if (v is class_2487) v.method_10553() else v }))

    companion object {
        val field_25128 = Codec<class_2487>({ it.method_10553() }, { it as class_2487 })
    }
}

class class_11368(val nbt: class_2487) {
    fun method_71433(key: String, fallback: Boolean) = nbt.map[key] as? Boolean ?: fallback
    fun <T : Any> method_71426(key: String, codec: Codec<T>): Optional<T> = Optional.ofNullable(nbt.map[key]?.let(codec.decode))
}

class class_11372(val nbt: class_2487) {
    fun method_71472(key: String, value: Boolean) { nbt.map[key] = value }
    fun <T> method_71468(key: String, codec: Codec<T>, value: T) { nbt.map[key] = codec.encode(value) }
}
