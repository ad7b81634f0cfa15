package app.random

import java.util.Random

/**
 * An implementation of [RandomSource] based on a per-thread random instance.
 *
 * Each thread gets its own [java.util.Random].
 */
class ThreadLocalRandomSource : JavaRandomSource() {

    /**
     * Each thread lazily creates its own Random on first use, so threads never share generator
     * state.
     */
    private class RandomHolder : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    private val storage = RandomHolder()

    override val random: Random
        get() = storage.get()
}
