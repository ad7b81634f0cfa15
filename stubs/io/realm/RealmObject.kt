// Stand-in for Realm (io.realm): RealmModel/RealmObject of the in-memory Realm stand-in, not the real library.
package io.realm

/** Marker for model classes (implemented by RealmObject). */
interface RealmModel

/**
 * Base class of the app's model classes. A model becomes managed when a Realm stores it
 * (createObject, copyToRealm...); fields are read and written by reflection.
 */
abstract class RealmObject : RealmModel {

    /** Deletes this object from its Realm; must run inside a write transaction. */
    fun deleteFromRealm() = deleteFromRealm(this)

    /** False once the object was deleted (or its Realm was deleted); unmanaged objects are valid. */
    val isValid: Boolean get() = isValid(this)

    val isManaged: Boolean get() = isManaged(this)

    val isLoaded: Boolean get() = true

    fun load(): Boolean = true

    fun addChangeListener(listener: RealmChangeListener<RealmObject>) = addChangeListener(this, listener)

    fun removeChangeListener(listener: RealmChangeListener<RealmObject>) = removeChangeListener(this, listener)

    fun removeAllChangeListeners() {
        InMemoryRealmStore.owners[this]?.removeListener(this, null)
    }

    companion object {
        @JvmStatic
        fun deleteFromRealm(obj: RealmModel) {
            val store = InMemoryRealmStore.owners[obj]
                ?: throw IllegalArgumentException("Object not managed by Realm, so it cannot be removed.")
            store.delete(listOf<Any>(obj))
        }

        @JvmStatic
        fun isValid(obj: RealmModel?): Boolean = obj != null && InMemoryRealmStore.deleted[obj] != true

        @JvmStatic
        fun isManaged(obj: RealmModel?): Boolean = obj != null && InMemoryRealmStore.owners[obj] != null

        @JvmStatic
        fun <E : RealmModel> addChangeListener(obj: E, listener: RealmChangeListener<E>) {
            val store = InMemoryRealmStore.owners[obj]
                ?: throw IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)")
            store.addListener(obj, listener) { if (isValid(obj)) listener.onChange(obj) }
        }

        @JvmStatic
        fun <E : RealmModel> removeChangeListener(obj: E, listener: RealmChangeListener<E>) {
            InMemoryRealmStore.owners[obj]?.removeListener(obj, listener)
        }
    }
}

/** Called after a commit that touches what it was registered on. */
fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

enum class Sort { ASCENDING, DESCENDING }

enum class Case { SENSITIVE, INSENSITIVE }

enum class FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

/** Handle of an asynchronous transaction or query. */
interface RealmAsyncTask {
    fun cancel()
    fun isCancelled(): Boolean
}
