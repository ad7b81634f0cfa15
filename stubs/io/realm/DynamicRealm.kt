// Stand-in for Realm (io.realm): DynamicRealm and the schema classes a RealmMigration uses, over the
// in-memory store (class names are the models' simple names); not the real library.
package io.realm

import java.io.Closeable

/** Schema-level view of a Realm, handed to RealmMigration.migrate. */
class DynamicRealm internal constructor(private val config: RealmConfiguration, private val store: InMemoryRealmStore) : Closeable {
    private var closed = false

    val schema: RealmSchema get() = store.schema ?: RealmSchema(store).also { store.schema = it }
    val version: Long get() = store.schemaVersion
    val configuration: RealmConfiguration get() = config
    val isClosed: Boolean get() = closed
    val isInTransaction: Boolean get() = store.isWriter()

    fun beginTransaction() = store.begin()
    fun commitTransaction() = store.commit()
    fun cancelTransaction() = store.cancel()

    fun executeTransaction(transaction: (DynamicRealm) -> Unit) {
        beginTransaction()
        try { transaction(this); commitTransaction() } catch (e: Throwable) { if (isInTransaction) cancelTransaction(); throw e }
    }

    /** Deletes every object of the class named [className]. */
    fun delete(className: String) {
        store.checkInTransaction()
        store.delete(store.tables.filterKeys { it.simpleName == className }.values.flatten())
    }

    fun deleteAll() {
        store.checkInTransaction()
        store.deleteAll()
    }

    override fun close() { closed = true }
}

/** The classes of a Realm and their fields. */
class RealmSchema internal constructor(private val store: InMemoryRealmStore) {
    private val classes = LinkedHashMap<String, RealmObjectSchema>()

    init {
        for (cls in store.tables.keys) classes[cls.simpleName] = RealmObjectSchema.fromClass(cls)
    }

    operator fun get(className: String): RealmObjectSchema? = classes[className]

    fun getAll(): Set<RealmObjectSchema> = LinkedHashSet(classes.values)

    fun contains(className: String): Boolean = classes.containsKey(className)

    fun create(className: String): RealmObjectSchema {
        if (classes.containsKey(className)) throw IllegalArgumentException("Class already exists: $className")
        return RealmObjectSchema(className).also { classes[className] = it }
    }

    fun createWithPrimaryKeyField(className: String, primaryKeyFieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema =
        create(className).addField(primaryKeyFieldName, fieldType, FieldAttribute.PRIMARY_KEY, *attributes)

    /** Removes the class and its objects. */
    fun remove(className: String) {
        if (classes.remove(className) == null) throw IllegalArgumentException("Cannot remove non-existing class '$className'")
        val rows = store.tables.filterKeys { it.simpleName == className }.values.flatten()
        if (rows.isNotEmpty()) { store.checkInTransaction(); store.delete(rows) }
    }

    fun rename(oldClassName: String, newClassName: String): RealmObjectSchema {
        val s = classes.remove(oldClassName) ?: throw IllegalArgumentException("$oldClassName doesn't exist in this Realm.")
        if (classes.containsKey(newClassName)) throw IllegalArgumentException("$newClassName already exists.")
        s.renameTo(newClassName)
        classes[newClassName] = s
        return s
    }
}

/** Fields of one class: name, type, attributes. */
class RealmObjectSchema internal constructor(className: String) {
    internal class FieldInfo(val type: Class<*>?, val linkedClass: String?, val isList: Boolean) {
        var primaryKey = false
        var indexed = false
        var required = false
    }

    var className: String = className
        private set

    internal fun renameTo(newName: String) { className = newName }
    private val fields = LinkedHashMap<String, FieldInfo>()

    private fun requireField(fieldName: String): FieldInfo =
        fields[fieldName] ?: throw IllegalArgumentException("Field name doesn't exist on object '$className': $fieldName")

    private fun checkNew(fieldName: String) {
        if (fieldName.isEmpty()) throw IllegalArgumentException("Field name can not be empty")
        if (fields.containsKey(fieldName)) throw IllegalArgumentException("Field already exists in '$className': $fieldName")
    }

    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema {
        if (fieldType == null) throw IllegalArgumentException("Field type for '$fieldName' must not be null")
        checkNew(fieldName)
        val info = FieldInfo(fieldType, null, false)
        info.required = fieldType.isPrimitive
        for (a in attributes) when (a) {
            FieldAttribute.PRIMARY_KEY -> { if (fields.values.any { it.primaryKey }) throw IllegalStateException("$className already has a primary key."); info.primaryKey = true; info.indexed = true }
            FieldAttribute.INDEXED -> info.indexed = true
            FieldAttribute.REQUIRED -> info.required = true
        }
        fields[fieldName] = info
        return this
    }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        checkNew(fieldName)
        fields[fieldName] = FieldInfo(null, objectSchema?.className, false)
        return this
    }

    fun addRealmListField(fieldName: String, objectSchema: RealmObjectSchema?): RealmObjectSchema {
        checkNew(fieldName)
        fields[fieldName] = FieldInfo(null, objectSchema?.className, true)
        return this
    }

    fun addRealmListField(fieldName: String, primitiveType: Class<*>?): RealmObjectSchema {
        if (primitiveType == null) throw IllegalArgumentException("Element type for '$fieldName' must not be null")
        checkNew(fieldName)
        fields[fieldName] = FieldInfo(primitiveType, null, true)
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        requireField(fieldName)
        fields.remove(fieldName)
        return this
    }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        val info = requireField(currentFieldName)
        checkNew(newFieldName)
        val copy = LinkedHashMap<String, FieldInfo>()
        for ((k, v) in fields) copy[if (k == currentFieldName) newFieldName else k] = v
        fields.clear(); fields.putAll(copy)
        return this
    }

    fun hasField(fieldName: String): Boolean = fields.containsKey(fieldName)

    fun getFieldNames(): Set<String> = LinkedHashSet(fields.keys)

    fun addIndex(fieldName: String): RealmObjectSchema { requireField(fieldName).indexed = true; return this }
    fun hasIndex(fieldName: String): Boolean = requireField(fieldName).indexed
    fun removeIndex(fieldName: String): RealmObjectSchema { requireField(fieldName).indexed = false; return this }

    fun addPrimaryKey(fieldName: String): RealmObjectSchema {
        if (fields.values.any { it.primaryKey }) throw IllegalStateException("$className already has a primary key.")
        requireField(fieldName).primaryKey = true
        return this
    }
    fun removePrimaryKey(): RealmObjectSchema {
        val pk = fields.values.firstOrNull { it.primaryKey } ?: throw IllegalStateException("$className doesn't have a primary key.")
        pk.primaryKey = false
        return this
    }
    fun hasPrimaryKey(): Boolean = fields.values.any { it.primaryKey }
    fun getPrimaryKey(): String = fields.entries.firstOrNull { it.value.primaryKey }?.key
        ?: throw IllegalStateException("$className doesn't have a primary key.")
    fun isPrimaryKey(fieldName: String): Boolean = requireField(fieldName).primaryKey

    fun setRequired(fieldName: String, required: Boolean): RealmObjectSchema { requireField(fieldName).required = required; return this }
    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = setRequired(fieldName, !nullable)
    fun isRequired(fieldName: String): Boolean = requireField(fieldName).required
    fun isNullable(fieldName: String): Boolean = !requireField(fieldName).required

    companion object {
        internal fun fromClass(cls: Class<*>): RealmObjectSchema {
            val s = RealmObjectSchema(cls.simpleName)
            for (f in InMemoryRealmStore.persistedFields(cls)) {
                val info = when {
                    RealmList::class.java.isAssignableFrom(f.type) -> FieldInfo(null, null, true)
                    RealmModel::class.java.isAssignableFrom(f.type) -> FieldInfo(null, f.type.simpleName, false)
                    else -> FieldInfo(f.type, null, false).also { it.required = f.type.isPrimitive }
                }
                info.primaryKey = f.isAnnotationPresent(io.realm.annotations.PrimaryKey::class.java)
                s.fields[f.name] = info
            }
            return s
        }
    }
}
