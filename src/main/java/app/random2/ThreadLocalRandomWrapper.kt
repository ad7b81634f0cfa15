/*
 * Supplies randomness from the calling thread's ThreadLocalRandom.
 */
package app.random2

import app.random.JavaRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Implementation of [JavaRandomSource] using [ThreadLocalRandom].
 */
class ThreadLocalRandomWrapper : JavaRandomSource() {
    /**
     * Looked up on every access, so each thread gets its own generator.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * from is inclusive and until is exclusive; from >= until throws IllegalArgumentException.
     */
    override fun nextIntRange(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
