// Stand-in for Minecraft (not the game): players, hands and the screens they open over inventories,
// under the game's intermediary names; members the mod does not call have plain names.
package net.minecraft

interface class_1263
class class_1258(private val first: class_1263, private val second: class_1263) : class_1263 {
    fun method_5405(inventory: class_1263) = inventory === first || inventory === second
}

open class class_1703
class class_1723 : class_1703()
class class_1707(private val inventory: class_1263) : class_1703() {
    fun method_7629() = inventory
}
class class_1716(private val field_7806: class_1263) : class_1703()
class class_1722(private val field_7826: class_1263) : class_1703()
class class_1720(private val field_7824: class_1263) : class_1703()
class class_8881(private val input: class_1263) : class_1703() {
    fun method_54463() = input
}

enum class class_1268 { field_5808 }

open class class_1657 {
    val field_7498 = class_1723()
    var field_7512: class_1703 = field_7498
    val hands = HashMap<class_1268, class_1799>()
    fun method_5998(hand: class_1268) = hands.getValue(hand)
}

class class_3222 : class_1657()

class class_3965(private val pos: class_2338) {
    fun method_17777() = pos
}
