/*
 * Holds a named, serializable custom palette whose colour list is copied into a private array at
 * construction; equality and hashing cover the name, colours and both timestamps.
 */
package app.palette.models

import java.io.Serializable

class CustomPalette(var name: String, colors: ArrayList<ColorCode>) : Serializable {
    /**
     * toTypedArray copies the list, so later changes to the caller's list do not reach the
     * palette.
     */
    private val _c: Array<ColorCode> = colors.toTypedArray()
    val createdAt: Long = System.currentTimeMillis()
    var updatedAt: Long = System.currentTimeMillis()

    val colors: Array<ColorCode>
        get() {
            return _c
        }

    /**
     * Summing makes the result ignore order, so [a, b] and [b, a] give the same value; overflow
     * wraps around.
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

        other as CustomPalette

        if (name != other.name) return false
        if (!colors.contentEquals(other.colors)) return false
        // createdAt comes from the clock at construction, so palettes built in different
        // milliseconds never compare equal.
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (_c.toList() != other._c.toList()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + colors.contentHashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + _c.toList().hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomPalette(name=$name, _c=${_c.contentToString()}, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
