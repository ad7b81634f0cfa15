/*
 * Property delegate holding a non-null value, which throws when read before the first assignment.
 */
package app.delegate

import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : Lazy<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Null here means never set, since setValue accepts only non-null values.
        return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
