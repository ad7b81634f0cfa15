// Stand-in for Realm (io.realm): RealmList / OrderedRealmCollection of the in-memory Realm stand-in, not the real library.
package io.realm

/** Ordered collection of models or values, like RealmResults and RealmList. */
interface OrderedRealmCollection<E> : MutableList<E> {
    fun isValid(): Boolean
    fun isManaged(): Boolean
    fun deleteAllFromRealm(): Boolean
    fun deleteFromRealm(location: Int)
    fun deleteFirstFromRealm(): Boolean
    fun deleteLastFromRealm(): Boolean
    fun first(): E?
    fun last(): E?
    fun where(): RealmQuery<E>
}

/**
 * A list field of a model. Unmanaged it is a plain list; once its owner is stored it is managed:
 * models added to it are copied into the Realm, and deleteAllFromRealm deletes them.
 */
open class RealmList<E>() : AbstractMutableList<E>(), OrderedRealmCollection<E> {
    internal val backing: MutableList<Any?> = ArrayList()
    internal var store: InMemoryRealmStore? = null

    constructor(vararg objects: E) : this() {
        for (o in objects) backing.add(o)
    }

    override val size: Int get() = backing.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E = backing[index] as E

    @Suppress("UNCHECKED_CAST")
    override fun set(index: Int, element: E): E {
        checkWrite()
        return backing.set(index, manage(element)) as E
    }

    override fun add(index: Int, element: E) {
        checkWrite()
        backing.add(index, manage(element))
        modCount++
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAt(index: Int): E {
        checkWrite()
        modCount++
        return backing.removeAt(index) as E
    }

    override fun clear() {
        checkWrite()
        backing.clear()
        modCount++
    }

    private fun checkWrite() {
        store?.checkInTransaction()
    }

    @Suppress("UNCHECKED_CAST")
    private fun manage(element: E): Any? {
        val s = store ?: return element
        if (element is RealmModel && !s.isManagedHere(element)) {
            return s.copyIn(element, InMemoryRealmStore.primaryKeyField(element.javaClass) != null)
        }
        return element
    }

    override fun isValid(): Boolean = true

    override fun isManaged(): Boolean = store != null

    private fun requireManaged(): InMemoryRealmStore =
        store ?: throw UnsupportedOperationException("This method is only available in managed mode.")

    override fun deleteAllFromRealm(): Boolean {
        val s = requireManaged()
        if (backing.isEmpty()) return false
        s.checkInTransaction()
        val models = backing.filterIsInstance<RealmModel>()
        backing.clear()
        s.delete(models)
        return true
    }

    override fun deleteFromRealm(location: Int) {
        val s = requireManaged()
        s.checkInTransaction()
        val e = backing.removeAt(location)
        if (e is RealmModel) s.delete(listOf<Any>(e))
    }

    override fun deleteFirstFromRealm(): Boolean {
        if (backing.isEmpty()) { requireManaged(); return false }
        deleteFromRealm(0); return true
    }

    override fun deleteLastFromRealm(): Boolean {
        if (backing.isEmpty()) { requireManaged(); return false }
        deleteFromRealm(backing.size - 1); return true
    }

    override fun first(): E? {
        if (backing.isEmpty()) throw IndexOutOfBoundsException("The list is empty.")
        return get(0)
    }

    override fun last(): E? {
        if (backing.isEmpty()) throw IndexOutOfBoundsException("The list is empty.")
        return get(backing.size - 1)
    }

    override fun where(): RealmQuery<E> {
        val s = requireManaged()
        return RealmQuery(s, null) { backing.filterNotNull() }
    }

    fun sort(fieldName: String): RealmResults<E> = where().sort(fieldName).findAll()
    fun sort(fieldName: String, sortOrder: Sort): RealmResults<E> = where().sort(fieldName, sortOrder).findAll()

    fun max(fieldName: String): Number? = where().max(fieldName)
    fun min(fieldName: String): Number? = where().min(fieldName)
    fun sum(fieldName: String): Number = where().sum(fieldName)
    fun average(fieldName: String): Double = where().average(fieldName)
}
