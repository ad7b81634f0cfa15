// Stand-in for Firebase Realtime Database (com.google.firebase.database.core.Path): in memory, not the real library.
package com.google.firebase.database.core

/** A location in a database tree; toString gives "/a/b" ("/" for the root). */
class Path(path: String) {
    val segments: List<String> = path.split('/').filter { it.isNotEmpty() }

    private constructor(segments: List<String>) : this(segments.joinToString("/"))

    fun child(path: String): Path = Path(segments + Path(path).segments)

    fun getParent(): Path? = if (segments.isEmpty()) null else Path(segments.dropLast(1))

    fun getBack(): String? = segments.lastOrNull()

    fun isEmpty(): Boolean = segments.isEmpty()

    /** True when one location is at, above or below the other. */
    fun isRelated(other: Path): Boolean {
        val n = minOf(segments.size, other.segments.size)
        for (i in 0 until n) if (segments[i] != other.segments[i]) return false
        return true
    }

    override fun equals(other: Any?): Boolean = other is Path && other.segments == segments
    override fun hashCode(): Int = segments.hashCode()
    override fun toString(): String = "/" + segments.joinToString("/")

    companion object {
        @JvmField val ROOT = Path("")
    }
}
