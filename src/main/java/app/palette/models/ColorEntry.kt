/*
 * Holds a renamable name, one colour as a ColorCode and the construction time; Java
 * deserialization restores the stored time rather than reading the clock.
 */
package app.palette.models

import java.io.Serializable

/** A saved solid colour. */
class ColorEntry(@JvmField var name: String, color: Int) : Serializable {
    @JvmField val color: ColorCode = ColorCode(color)
    @JvmField val createdAt: Long = System.currentTimeMillis()
}
