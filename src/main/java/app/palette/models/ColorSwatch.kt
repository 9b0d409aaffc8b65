/*
 * Wraps the swatch colour as primaryColor and the body text colour as secondaryColor, both as
 * ColorCode, under a fixed name.
 */
package app.palette.models

import java.io.Serializable

/** A named swatch of an image: its colour and the text colour that reads on it. */
class ColorSwatch(@JvmField val name: String, rgb: Int, bodyTextColor: Int) : Serializable {
    @JvmField val primaryColor: ColorCode = ColorCode(rgb)
    @JvmField val secondaryColor: ColorCode = ColorCode(bodyTextColor)
}
