/*
 * Property delegate contract with getter and setter operators for Kotlin's by syntax.
 */
package app.delegate

import kotlin.reflect.KProperty

interface Lazy<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
