/*
 * Keeps a renamable name, the colour and its complement as ColorCode, and the construction time.
 * colorsHashCode adds the two colour hashes, so it gives the swapped pair the same value.
 */
package app.palette.models

import java.io.Serializable

/** A saved complementary pair. */
class ComplementColor(@JvmField var name: String, color: Int, complement: Int) : Serializable {
    @JvmField val color: ColorCode = ColorCode(color)
    @JvmField val complement: ColorCode = ColorCode(complement)
    @JvmField val createdAt: Long = System.currentTimeMillis()

    fun colorsHashCode(): Int = color.hashCode() + complement.hashCode()
}
