package app.random

import java.util.Random

/**
 * Implements [RandomSource] on the top of [java.util.Random].
 *
 * @see ThreadLocalRandomSource
 */
abstract class JavaRandomSource : RandomSource() {

    /** Retrieves the random instance on which to delegate the production of random bits. */
    abstract val random: Random

    /**
     * Draws a full 32-bit value and lets boundValue reduce it to `bound` bits.
     */
    override fun nextIntBelow(bound: Int) = boundValue(random.nextInt(), bound)

    override fun nextInt2(): Int = random.nextInt()
}
