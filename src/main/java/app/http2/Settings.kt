/*
 * Holds up to COUNT integer settings indexed by id, with a bit mask recording which ids were
 * explicitly set. For example, set(4, 100) turns on bit 4 and stores 100, so
 * getMaxConcurrentStreams returns 100. An unset id falls back to that getter's default.
 */
package app.http2

class Settings {
  private var set: Int = 0
  private val values = IntArray(COUNT)

  operator fun set(id: Int, value: Int): Settings {
    // An id outside 0 until COUNT is dropped silently, so neither the mask nor the array changes.
    if (id < 0 || id >= values.size) {
      return this // Discard unknown settings.
    }

    set = set or (1 shl id)
    values[id] = value
    return this
  }

  fun isSet(id: Int): Boolean {
    return set and (1 shl id) != 0
  }

  operator fun get(id: Int): Int {
    return values[id]
  }

  fun size(): Int {
    // Counts distinct ids. Setting the same id twice still counts once.
    return Integer.bitCount(set)
  }

  fun getHeaderTableSize(): Int {
    // Mask 0x2 is bit 1, so this reads values[1] and returns -1 when id 1 was never set.
    return if (set and 0x2 != 0) values[1] else -1
  }

  fun getMaxConcurrentStreams(): Int {
    return if (set and (1 shl 4) != 0) values[4] else Integer.MAX_VALUE
  }

  fun getMaxFrameSize(defaultValue: Int): Int {
    return if (set and (1 shl 5) != 0) values[5] else defaultValue
  }

  fun getInitialWindowSize(): Int {
    return if (set and (1 shl 7) != 0) values[7] else 65535
  }

  /** Updates these settings with the contents of `other`.  */
  fun merge(other: Settings) {
    // Copies only the entries set in other. Entries set here but absent from other keep their
    // current values.
    for (i in 0 until COUNT) {
      if (!other.isSet(i)) continue
      set(i, other[i])
    }
  }

  companion object {
    private const val COUNT = 10
  }
}
