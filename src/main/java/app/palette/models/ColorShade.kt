/*
 * Pairs a fixed shade label with its colour wrapped as a ColorCode.
 */
package app.palette.models

import java.io.Serializable

/** One shade of a Material palette, e.g. "50" #FFEBEE. */
class ColorShade(@JvmField val name: String, color: Int) : Serializable {
    @JvmField val color: ColorCode = ColorCode(color)
}
