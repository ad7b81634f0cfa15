package listeners

/**
 * Told which name was picked in the make/model list; isMake tells a make from a model.
 */
interface NameSelectListener {
    fun onNameSelected(name: String?, isMake: Boolean)
}
