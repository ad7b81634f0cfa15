/*
 * Request states whose label and data are vars on singleton constants, so every user shares them.
 */
package app.remote

enum class RequestState(var label: String = "", var data: Any? = null) {
    PROGRESS(), SUCCESSFUL(), UNSUCCESSFUL(), ERROR()
}
