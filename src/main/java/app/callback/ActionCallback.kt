/*
 * Single-method callback that signals one action with no arguments.
 */
package app.callback

interface ActionCallback {
    fun onAction()
}
