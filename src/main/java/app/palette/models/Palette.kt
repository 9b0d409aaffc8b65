/*
 * Holds a named, serializable palette of colours tied to an image file whose directory is path and
 * whose file name is identifier. loadImage reads that file back into a Bitmap, and equality and
 * hashing cover the name, colours, image location and both timestamps.
 */
package app.palette.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable

class Palette(var name: String, colors: ArrayList<ColorCode>) : Serializable {
    /**
     * toTypedArray copies the list, so later changes to the caller's list do not reach the
     * palette.
     */
    private val _c: Array<ColorCode> = colors.toTypedArray()
    /**
     * Both this and identifier must be set before loadImage, which joins them as directory and
     * file name.
     */
    var path: String? = null
    var identifier: String? = null
    val createdAt: Long = System.currentTimeMillis()
    var updatedAt: Long = System.currentTimeMillis()

    val colors: Array<ColorCode>
        get() {
            return _c
        }

    fun loadImage(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A null path or identifier throws NullPointerException here, which the catch below
            // does not handle.
            val file = File(path!!, identifier!!)
            // use closes the stream even when decoding fails; decodeStream returns null for data
            // it cannot decode.
            bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            Log.e("Helpers", "getImage: failed to get image from path..!")
        }

        return bitmap
    }

    /**
     * Summing makes the result ignore order; overflow wraps around.
     */
    fun colorsHashCode(): Int {
        var hashcode = 0
        for(color in _c)
            hashcode += color.hashCode()

        return hashcode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Palette

        if (name != other.name) return false
        if (!colors.contentEquals(other.colors)) return false
        if (path != other.path) return false
        if (identifier != other.identifier) return false
        // createdAt comes from the clock at construction, so palettes made in different
        // milliseconds differ.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (_c.toList() != other._c.toList()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + _c.toList().hashCode()
        return result
    }

    override fun toString(): String {
        return "Palette(name=$name, _c=${_c.contentToString()}, path=$path, identifier=$identifier, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
