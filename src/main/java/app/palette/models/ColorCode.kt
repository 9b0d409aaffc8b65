/*
 * Both strings come from the int with alpha dropped: 0xFF3366CC gives "#3366CC" and "51,102,204".
 */
package app.palette.models

import java.io.Serializable

/** A colour: its int value, its "#RRGGBB" code (name) and its "r,g,b" code (hex). Equal by value. */
data class ColorCode(@JvmField val color: Int) : Serializable {
    @JvmField val name: String = String.format("#%06X", 0xFFFFFF and color)
    @JvmField val hex: String = "${(color shr 16) and 0xFF},${(color shr 8) and 0xFF},${color and 0xFF}"
}
