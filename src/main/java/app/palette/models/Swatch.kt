/*
 * Holds a named, serializable set of ColorSwatch entries tied to an image file whose directory is
 * path and whose file name is identifier. loadImage reads that file back, swatchesHashCode sums
 * only the primary colours, and equality and hashing cover the name, swatches, image location and
 * both timestamps.
 */
package app.palette.models

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.Serializable

class Swatch(var name: String, swatches: ArrayList<ColorSwatch>) : Serializable {
    /**
     * toTypedArray copies the list, so later changes to the caller's list do not reach this
     * object.
     */
    private val _s: Array<ColorSwatch> = swatches.toTypedArray()
    /**
     * Both this and identifier must be set before loadImage, which joins them as directory and
     * file name.
     */
    var path: String? = null
    var identifier: String? = null
    val createdAt: Long = System.currentTimeMillis()
    var updatedAt: Long = System.currentTimeMillis()

    val swatches: Array<ColorSwatch>
        get() {
            return _s
        }

    fun loadImage(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A null path or identifier throws NullPointerException here, which the catch below
            // does not handle.
            val file = File(path!!, identifier!!)
            bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            Log.e("Helpers", "getImage: failed to get image from path..!")
        }

        return bitmap
    }

    /**
     * Only each swatch's primaryColor counts, so sets whose swatches share primary colours in any
     * order give the same sum; overflow wraps around.
     */
    fun swatchesHashCode(): Int {
        var hashcode = 0
        for(swatch in _s)
            hashcode += swatch.primaryColor.hashCode()

        return hashcode
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Swatch

        if (name != other.name) return false
        if (!swatches.contentEquals(other.swatches)) return false
        if (path != other.path) return false
        if (identifier != other.identifier) return false
        // createdAt comes from the clock at construction, so objects made in different
        // milliseconds never compare equal.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if(_s.toList() != other._s.toList()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + swatches.contentHashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + _s.toList().hashCode()
        return result
    }

    override fun toString(): String {
        return "Swatch(name=$name, _s=${_s.contentToString()}, path=$path, identifier=$identifier, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
