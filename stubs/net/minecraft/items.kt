// Stand-in for Minecraft (not the game): items, registries, identifiers, text, results and sounds,
// under the game's intermediary names; members the mod does not call have plain names.
package net.minecraft

open class class_1792(val settings: class_1793 = class_1793()) {
    class class_1793 {
        var key: class_5321<class_1792>? = null
        fun method_63686(key: class_5321<class_1792>) = apply { this.key = key }
    }
}

class class_1743 : class_1792()

data class class_1799(val item: class_1792, val count: Int = 1) {
    fun method_7909() = item
}

class class_1761(val icon: () -> class_1799, val title: class_2561, val entries: (Any?, class_7704) -> Unit) {
    class class_7913 {
        private lateinit var icon: () -> class_1799
        private lateinit var title: class_2561
        private lateinit var entries: (Any?, class_7704) -> Unit

        fun method_47320(icon: () -> class_1799) = apply { this.icon = icon }
        fun method_47321(title: class_2561) = apply { this.title = title }
        fun method_47317(entries: (Any?, class_7704) -> Unit) = apply { this.entries = entries }
        fun method_47324() = class_1761(icon, title, entries)
    }

    class class_7704 {
        val items = mutableListOf<class_1792>()
        fun method_45421(item: class_1792) { items += item }
    }
}

class class_2378<T> {
    val entries = LinkedHashMap<class_2960, T>()

    companion object {
        // A repeated id overwrites the earlier value here, unlike Minecraft, whose registry throws
        // on a duplicate key.
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, value: T): T = value.also { registry.entries[id] = it }
    }
}

object class_7923 {
    val field_41178 = class_2378<class_1792>()
    val field_44687 = class_2378<class_1761>()
}

object class_7924 {
    val field_41197 = class_5321<class_2378<class_1792>>(class_2960("minecraft", "root"), class_2960("minecraft", "item"))
}

data class class_5321<T>(val registry: class_2960, val value: class_2960) {
    companion object {
        fun <T> method_29179(registry: class_5321<out class_2378<T>>, id: class_2960) = class_5321<T>(registry.value, id)
    }
}

data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
    }
}

/** A translatable text; it reads as the loaded lang files name its key. */
class class_2561(val key: String) {
    /**
     * This prints the translated string, or the key if there is none. In Minecraft, toString of a
     * text describes its contents instead of translating them.
     */
    override fun toString() = lang[key] ?: key

    companion object {
        val lang = HashMap<String, String>()
        fun method_43471(key: String) = class_2561(key)
    }
}

enum class class_1269(private val text: String) {
    field_5811("PASS"), field_5812("SUCCESS"), field_21466("CONSUME");

    override fun toString() = text
}

class class_3414

object class_3417 {
    val field_29542 = class_3414()
}

enum class class_3419 { field_15245 }
