/*
 * Wraps four colour ints as ColorCode values, in order, with no name and no timestamp, so it
 * cannot be renamed.
 */
package app.palette.models

import java.io.Serializable

/** A preset four-colour scheme (quadrant). */
class ColorScheme(first: Int, second: Int, third: Int, fourth: Int) : Serializable {
    @JvmField val first: ColorCode = ColorCode(first)
    @JvmField val second: ColorCode = ColorCode(second)
    @JvmField val third: ColorCode = ColorCode(third)
    @JvmField val fourth: ColorCode = ColorCode(fourth)
}
