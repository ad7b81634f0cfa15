/*
 * Callback with two no-argument hooks that an implementer handles separately.
 */
package app.callback

interface PairListener {
    fun onFirstAction()
    fun onSecondAction()
}
