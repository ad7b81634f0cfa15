package common

/**
 * True when both lists hold equal elements in the same order.
 */
fun <T> areListsEqual(first: List<T>, second: List<T>): Boolean {
    if (first.size != second.size) return false
    for (i in first.indices) {
        if (first[i] != second[i]) return false
    }
    return true
}
