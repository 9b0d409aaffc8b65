/*
 * Keeps a renamable name, left and right colours as ColorCode and the construction time.
 * colorsHashCode adds both colour hashes, so swapping left and right gives the same value.
 */
package app.palette.models

import java.io.Serializable

/** A two-colour gradient, saved or preset. */
class ColorItem(@JvmField var name: String, left: Int, right: Int) : Serializable {
    @JvmField val leftColor: ColorCode = ColorCode(left)
    @JvmField val rightColor: ColorCode = ColorCode(right)
    @JvmField val createdAt: Long = System.currentTimeMillis()

    fun colorsHashCode(): Int = leftColor.hashCode() + rightColor.hashCode()
}
