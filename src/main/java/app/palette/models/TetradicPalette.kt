/*
 * Holds a named four-colour palette. Each int passed in is wrapped in a ColorCode once, and
 * createdAt records the wall-clock milliseconds at construction.
 */
package app.palette.models

import java.io.Serializable

/** A saved tetradic palette: the base colour and its three harmony colours. */
class TetradicPalette(@JvmField var name: String, base: Int, first: Int, second: Int, third: Int) : Serializable {
    @JvmField val base: ColorCode = ColorCode(base)
    @JvmField val first: ColorCode = ColorCode(first)
    @JvmField val second: ColorCode = ColorCode(second)
    @JvmField val third: ColorCode = ColorCode(third)
    @JvmField val createdAt: Long = System.currentTimeMillis()

    /**
     * The hash codes are summed, so the same four colours in any slots give the same value, and
     * Int overflow wraps.
     */
    fun colorsHashCode(): Int = base.hashCode() + first.hashCode() + second.hashCode() + third.hashCode()
}
