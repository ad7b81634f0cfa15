package app.random

import app.platform.PlatformSupport
import java.io.Serializable

/**
 * A source of random integers.
 */
abstract class RandomSource {

    /**
     * Generates an integer made of [bound] random bits.
     */
    abstract fun nextIntBelow(bound: Int): Int

    /**
     * Generates a uniformly distributed random integer inside the bounds specified in arguments.
     *
     * @param origin the lower bound (inclusive).
     * @param bound the upper bound (exclusive).
     */
    open fun nextIntRange(origin: Int, bound: Int): Int {
        checkRange(origin, bound)
        val n = bound - origin
        return if (n > 0 || n == Int.MIN_VALUE) {
            // For a power-of-two span no rejection is needed. For example, n = 8 gives 3 random
            // bits, so the result is 0 to 7.
            if ((n and -n) == n) // n is a power of 2
                origin + nextIntBelow(log2(n))
            else {
                var bits: Int
                var value: Int
                do {
                    // The shift leaves 31 non-negative bits. The sum overflows to negative only
                    // when bits lie in the last, incomplete block of n values, and rejecting those
                    // removes modulo bias.
                    bits = nextInt2() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                origin + value
            }
        } else {
            // The span overflowed Int, so full 32-bit draws are retried until one falls inside
            // [origin, bound).
            var r: Int
            do
                r = nextInt2()
            while (r < origin || r >= bound)
            r
        }
    }

    /**
     * Production of random bits.
     */
    abstract fun nextInt2(): Int

    companion object Default : RandomSource(), Serializable {
        private val defaultImpl = PlatformSupport.instance.defaultRandom()

        override fun nextIntBelow(bound: Int): Int = defaultImpl.nextIntBelow(bound)

        override fun nextInt2(): Int = defaultImpl.nextInt2()

        /**
         * Delegates the range method too, so the platform default's own override is used.
         */
        override fun nextIntRange(origin: Int, bound: Int): Int = defaultImpl.nextIntRange(origin, bound)
    }
}
