/*
 * Callback that passes a string to one of two separate handlers.
 */
package app.callback

interface TextListener {
    fun onPrimaryText(text: String)
    fun onSecondaryText(text: String)
}
