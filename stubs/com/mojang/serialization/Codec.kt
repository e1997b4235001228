// Stand-in for DataFixerUpper's Codec (not served here): turns a value into saved data and back.
package com.mojang.serialization

class Codec<T>(val encode: (T) -> Any, val decode: (Any) -> T)
