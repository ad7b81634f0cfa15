// Stand-in for Realm (io.realm): the in-memory storage engine behind the Realm stand-in, not the real library.
// Objects are plain model instances; a "managed" object is the instance kept in a store's table.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.exceptions.RealmException
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class InMemoryRealmStore(val name: String) {
    val lock = ReentrantLock()
    /** Objects of each model class, in insertion order. */
    val tables = LinkedHashMap<Class<*>, MutableList<Any>>()
    /** Bumped on every structural change (add/delete), so live results know to re-run. */
    @Volatile var modCount = 0L
    @Volatile var writer: Thread? = null
    var schemaVersion: Long = -1
    var schema: RealmSchema? = null
    private var snapshot: Snapshot? = null
    val listeners = java.util.concurrent.CopyOnWriteArrayList<ListenerEntry>()

    class ListenerEntry(val owner: Any, val listener: Any, val looper: Looper?, val deliver: () -> Unit)

    private class Snapshot(
        val tables: Map<Class<*>, List<Any>>,
        val values: IdentityHashMap<Any, Array<Any?>>,
        val lists: IdentityHashMap<RealmList<*>, List<Any?>>
    )

    fun isWriter() = writer === Thread.currentThread()

    fun checkInTransaction() {
        if (!isWriter()) throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
    }

    fun begin() {
        if (isWriter()) throw IllegalStateException("The Realm is already in a write transaction.")
        lock.lock()
        writer = Thread.currentThread()
        snapshot = takeSnapshot()
    }

    fun commit() {
        if (!isWriter()) throw IllegalStateException("Changes cannot be committed outside a write transaction.")
        try {
            normalizeAll()
            modCount++
        } finally {
            snapshot = null
            writer = null
            lock.unlock()
        }
        notifyListeners()
    }

    fun cancel() {
        if (!isWriter()) throw IllegalStateException("Can't cancel a non-existing write transaction.")
        try {
            snapshot?.let { restore(it) }
            modCount++
        } finally {
            snapshot = null
            writer = null
            lock.unlock()
        }
    }

    private fun takeSnapshot(): Snapshot {
        val t = LinkedHashMap<Class<*>, List<Any>>()
        val values = IdentityHashMap<Any, Array<Any?>>()
        val lists = IdentityHashMap<RealmList<*>, List<Any?>>()
        val current = synchronized(tables) { tables.mapValues { ArrayList(it.value) } }
        for ((cls, rows) in current) {
            t[cls] = ArrayList(rows)
            val fields = persistedFields(cls)
            for (row in rows) {
                values[row] = Array(fields.size) { i ->
                    val v = fields[i].get(row)
                    if (v is RealmList<*>) lists[v] = ArrayList(v.backing)
                    v
                }
            }
        }
        return Snapshot(t, values, lists)
    }

    private fun restore(s: Snapshot) {
        val before = allManaged()
        synchronized(tables) {
            tables.clear()
            for ((cls, rows) in s.tables) tables[cls] = ArrayList(rows)
        }
        for ((row, vals) in s.values) {
            val fields = persistedFields(row.javaClass)
            for (i in fields.indices) fields[i].set(row, vals[i])
            owners[row] = this
            deleted.remove(row)
        }
        for ((list, content) in s.lists) {
            list.backing.clear(); list.backing.addAll(content)
        }
        for (obj in before) if (!s.values.containsKey(obj)) { owners.remove(obj); deleted[obj] = true }
    }

    fun allManaged(): List<Any> = synchronized(tables) { tables.values.flatten() }

    fun table(cls: Class<*>): MutableList<Any> = tables.getOrPut(cls) { ArrayList() }

    fun isManagedHere(obj: Any): Boolean = owners[obj] === this

    // ---- writing ----

    fun createObject(cls: Class<*>, hasPk: Boolean, pkValue: Any?): Any {
        checkInTransaction()
        val pkField = primaryKeyField(cls)
        val obj = newInstance(cls)
        if (hasPk) {
            if (pkField == null) throw RealmException("'${cls.simpleName}' has no primary key defined")
            val value = convertPrimaryKey(pkField, pkValue)
            if (findByPrimaryKey(cls, pkField, value) != null)
                throw RealmPrimaryKeyConstraintException("Primary key value already exists: $value .")
            pkField.set(obj, value)
        } else if (pkField != null) {
            throw RealmException("'${cls.simpleName}' has a primary key, use 'createObject(Class<E>, Object)' instead.")
        }
        for (f in persistedFields(cls)) {
            if (RealmList::class.java.isAssignableFrom(f.type) && f.get(obj) == null) {
                f.set(obj, RealmList<Any?>().also { it.store = this })
            }
        }
        normalizeObject(obj)
        add(obj)
        return obj
    }

    private fun add(obj: Any) {
        synchronized(tables) { table(obj.javaClass).add(obj) }
        owners[obj] = this
        deleted.remove(obj)
        modCount++
    }

    /** Copies [source] (and everything it links to) into this store; returns the managed object. */
    fun copyIn(source: Any, update: Boolean, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        checkInTransaction()
        if (isManagedHere(source)) {
            if (update) normalizeObject(source)
            return source
        }
        cache[source]?.let { return it }
        val cls = source.javaClass
        val pkField = primaryKeyField(cls)
        var target: Any? = null
        if (pkField != null) {
            val pk = convertPrimaryKey(pkField, pkField.get(source))
            val existing = findByPrimaryKey(cls, pkField, pk)
            if (existing != null) {
                if (!update) throw RealmPrimaryKeyConstraintException("Primary key value already exists: $pk .")
                target = existing
            }
        }
        val isNew = target == null
        if (target == null) target = newInstance(cls)
        cache[source] = target
        for (f in persistedFields(cls)) {
            val v = copyValueIn(f.get(source), update, cache)
            // A managed object's list field is never null (an empty managed list), as in Realm.
            f.set(target, if (v == null && RealmList::class.java.isAssignableFrom(f.type)) RealmList<Any?>().also { it.store = this } else v)
        }
        if (isNew) add(target)
        return target
    }

    private fun copyValueIn(value: Any?, update: Boolean, cache: IdentityHashMap<Any, Any>): Any? = when (value) {
        is RealmModel -> copyIn(value, update, cache)
        is RealmList<*> -> {
            val list = RealmList<Any?>()
            list.store = this
            for (e in value.backing) list.backing.add(copyValueIn(e, update, cache))
            list
        }
        else -> value
    }

    /** Makes the lists and links a managed object holds managed too (a setter on a real managed object copies them in). */
    fun normalizeObject(obj: Any, cache: IdentityHashMap<Any, Any> = IdentityHashMap()) {
        for (f in persistedFields(obj.javaClass)) {
            val v = f.get(obj)
            if (v == null && RealmList::class.java.isAssignableFrom(f.type)) {
                f.set(obj, RealmList<Any?>().also { it.store = this })
            } else if (v is RealmList<*>) {
                if (v.store !== this) {
                    val managed = RealmList<Any?>()
                    managed.store = this
                    for (e in v.backing) managed.backing.add(copyValueIn(e, true, cache))
                    f.set(obj, managed)
                } else {
                    val it = v.backing.listIterator()
                    while (it.hasNext()) {
                        val e = it.next()
                        if (e is RealmModel && !isManagedHere(e)) it.set(copyIn(e, primaryKeyField(e.javaClass) != null, cache))
                    }
                }
            } else if (v is RealmModel && !isManagedHere(v)) {
                f.set(obj, copyIn(v, primaryKeyField(v.javaClass) != null, cache))
            }
        }
    }

    private fun normalizeAll() {
        val cache = IdentityHashMap<Any, Any>()
        var rows = allManaged()
        var seen = 0
        // Copying links in can add rows; go on until nothing new appears.
        while (seen < rows.size) {
            for (i in seen until rows.size) normalizeObject(rows[i], cache)
            seen = rows.size
            rows = allManaged()
        }
    }

    fun delete(objects: Collection<Any>) {
        if (objects.isEmpty()) return
        checkInTransaction()
        val gone = IdentityHashMap<Any, Boolean>()
        for (obj in objects) {
            if (!isManagedHere(obj)) continue
            synchronized(tables) { tables[obj.javaClass]?.let { rows -> rows.removeIf { it === obj } } }
            owners.remove(obj)
            deleted[obj] = true
            gone[obj] = true
        }
        if (gone.isEmpty()) return
        // Links to deleted objects disappear from lists and object fields, as in Realm.
        for (row in allManaged()) {
            for (f in persistedFields(row.javaClass)) {
                val v = f.get(row)
                if (v is RealmList<*>) v.backing.removeIf { it != null && gone.containsKey(it) }
                else if (v != null && gone.containsKey(v)) f.set(row, null)
            }
        }
        modCount++
    }

    fun deleteAll() {
        delete(allManaged())
    }

    // ---- reading ----

    fun rows(cls: Class<*>): List<Any> {
        val out = ArrayList<Any>()
        synchronized(tables) { for ((c, rows) in tables) if (cls.isAssignableFrom(c)) out.addAll(rows) }
        return out
    }

    fun findByPrimaryKey(cls: Class<*>, pkField: Field, value: Any?): Any? {
        for (row in rows(cls)) {
            if (valuesEqual(pkField.get(row), value)) return row
        }
        return null
    }

    fun copyOut(obj: Any, depth: Int, cache: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
        cache[obj]?.let { return it }
        val copy = newInstance(obj.javaClass)
        cache[obj] = copy
        for (f in persistedFields(obj.javaClass)) f.set(copy, copyValueOut(f.get(obj), depth, cache))
        return copy
    }

    private fun copyValueOut(value: Any?, depth: Int, cache: IdentityHashMap<Any, Any>): Any? = when (value) {
        is RealmModel -> if (depth <= 0) null else copyOut(value, depth - 1, cache)
        is RealmList<*> -> {
            val list = RealmList<Any?>()
            for (e in value.backing) {
                if (e is RealmModel) { if (depth > 0) list.backing.add(copyOut(e, depth - 1, cache)) }
                else list.backing.add(e)
            }
            list
        }
        else -> value
    }

    // ---- listeners ----

    fun addListener(owner: Any, listener: Any, deliver: () -> Unit) {
        listeners.add(ListenerEntry(owner, listener, Looper.myLooper(), deliver))
    }

    fun removeListener(owner: Any, listener: Any?) {
        listeners.removeIf { it.owner === owner && (listener == null || it.listener === listener) }
    }

    fun notifyListeners() {
        for (entry in listeners) {
            val looper = entry.looper
            // Like Realm: delivered on the registering thread's looper after the commit, never inside it.
            if (looper == null) entry.deliver()
            else Handler(looper).post { if (listeners.contains(entry)) entry.deliver() }
        }
    }

    companion object {
        private val stores = ConcurrentHashMap<String, InMemoryRealmStore>()
        /** Which store holds each managed object. */
        val owners: MutableMap<Any, InMemoryRealmStore> = java.util.Collections.synchronizedMap(IdentityHashMap())
        /** Objects deleted from a store (no longer valid). */
        val deleted: MutableMap<Any, Boolean> = java.util.Collections.synchronizedMap(java.util.WeakHashMap())

        fun forName(name: String): InMemoryRealmStore = stores.getOrPut(name) { InMemoryRealmStore(name) }
        fun drop(name: String) { stores.remove(name) }
        fun dropAll() = stores.clear()
        fun exists(name: String) = stores.containsKey(name)

        private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

        fun persistedFields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
            val out = ArrayList<Field>()
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java && c != RealmObject::class.java) {
                for (f in c.declaredFields) {
                    val m = f.modifiers
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                    if (f.isAnnotationPresent(Ignore::class.java)) continue
                    f.isAccessible = true
                    out.add(f)
                }
                c = c.superclass
            }
            out
        }

        fun field(cls: Class<*>, name: String): Field? {
            persistedFields(cls).firstOrNull { it.name == name }?.let { return it }
            // Kotlin "isX" properties keep their name as the field name; accept the bare name too.
            return persistedFields(cls).firstOrNull { it.name == "is" + name.replaceFirstChar { c -> c.uppercaseChar() } }
        }

        fun primaryKeyField(cls: Class<*>): Field? = persistedFields(cls).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        fun newInstance(cls: Class<*>): Any {
            try {
                val ctor = cls.getDeclaredConstructor()
                ctor.isAccessible = true
                return ctor.newInstance()
            } catch (e: NoSuchMethodException) {
                throw RealmException("Class '${cls.name}' needs a public constructor with no arguments.", e)
            }
        }

        fun convertPrimaryKey(pkField: Field, value: Any?): Any? {
            val t = pkField.type
            return when (t) {
                java.lang.Long.TYPE, java.lang.Long::class.java -> if (value == null) (if (t.isPrimitive) 0L else null) else (value as? Number)?.toLong() ?: value.toString().toLong()
                Integer.TYPE, Integer::class.java -> if (value == null) (if (t.isPrimitive) 0 else null) else (value as? Number)?.toInt() ?: value.toString().toLong().toInt()
                java.lang.Short.TYPE, java.lang.Short::class.java -> if (value == null) (if (t.isPrimitive) 0.toShort() else null) else (value as? Number)?.toShort() ?: value.toString().toLong().toShort()
                java.lang.Byte.TYPE, java.lang.Byte::class.java -> if (value == null) (if (t.isPrimitive) 0.toByte() else null) else (value as? Number)?.toByte() ?: value.toString().toLong().toByte()
                String::class.java -> if (value == null || value is String) value else throw IllegalArgumentException("Primary key value is not a String: $value")
                else -> value
            }
        }

        fun valuesEqual(a: Any?, b: Any?): Boolean {
            if (a == null || b == null) return a == null && b == null
            if (a is Number && b is Number) {
                return if (isIntegral(a) && isIntegral(b)) a.toLong() == b.toLong() else a.toDouble() == b.toDouble()
            }
            if (a is ByteArray && b is ByteArray) return a.contentEquals(b)
            return a == b
        }

        fun isIntegral(n: Number) = n is Long || n is Int || n is Short || n is Byte
    }
}
