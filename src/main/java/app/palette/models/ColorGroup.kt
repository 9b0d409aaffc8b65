/*
 * Keeps a renamable name, three ColorCode colours and a construction timestamp. colorsHashCode
 * sums the three colour hashes, so the same colours in any order give one value.
 */
package app.palette.models

import java.io.Serializable

/** A saved split complement: the base colour and its two harmony colours. */
class ColorGroup(@JvmField var name: String, base: Int, first: Int, second: Int) : Serializable {
    @JvmField val base: ColorCode = ColorCode(base)
    @JvmField val first: ColorCode = ColorCode(first)
    @JvmField val second: ColorCode = ColorCode(second)
    @JvmField val createdAt: Long = System.currentTimeMillis()

    fun colorsHashCode(): Int = base.hashCode() + first.hashCode() + second.hashCode()
}
