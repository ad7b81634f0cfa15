// Stand-in for Realm (io.realm): in memory, not the real library. One store per configuration name,
// shared by every instance opened on it (like one Realm file); write transactions are serialized.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.exceptions.RealmException
import io.realm.exceptions.RealmMigrationNeededException
import java.io.Closeable
import java.util.concurrent.Executors
import java.util.concurrent.Future

class Realm private constructor(private val config: RealmConfiguration, internal val store: InMemoryRealmStore) : Closeable {

    @Volatile private var closed = false

    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess { fun onSuccess() }
        fun interface OnError { fun onError(error: Throwable) }
    }

    val isClosed: Boolean get() = closed

    val configuration: RealmConfiguration get() = config

    val path: String get() = config.path

    val version: Long get() = store.schemaVersion

    val isEmpty: Boolean get() { checkOpen(); return store.allManaged().isEmpty() }

    val isInTransaction: Boolean get() = store.isWriter()

    val schema: RealmSchema get() = store.schema ?: RealmSchema(store).also { store.schema = it }

    private fun checkOpen() {
        if (closed) throw IllegalStateException("This Realm instance has already been closed, making it unusable.")
    }

    override fun close() {
        if (closed) return
        if (store.isWriter()) store.cancel()
        closed = true
    }

    fun refresh() { checkOpen() }

    // ---- transactions ----
    fun beginTransaction() { checkOpen(); store.begin() }

    fun commitTransaction() { checkOpen(); store.commit() }

    fun cancelTransaction() { checkOpen(); store.cancel() }

    /** Runs [transaction] inside a write transaction; an exception cancels it and is rethrown. */
    fun executeTransaction(transaction: Transaction) {
        checkOpen()
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    fun executeTransactionAsync(transaction: Transaction): RealmAsyncTask = executeTransactionAsync(transaction, null, null)

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?): RealmAsyncTask =
        executeTransactionAsync(transaction, onSuccess, null)

    fun executeTransactionAsync(transaction: Transaction, onError: Transaction.OnError?): RealmAsyncTask =
        executeTransactionAsync(transaction, null, onError)

    /** Runs [transaction] on a worker thread with its own instance; the callbacks come back on this thread's looper. */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?): RealmAsyncTask {
        checkOpen()
        val looper = Looper.myLooper()
        fun post(block: () -> Unit) { if (looper != null) Handler(looper).post(block) else block() }
        val future: Future<*> = asyncWriter.submit {
            var error: Throwable? = null
            try {
                getInstance(config).use { it.executeTransaction(transaction) }
            } catch (e: Throwable) {
                error = e
            }
            if (error == null) { if (onSuccess != null) post { onSuccess.onSuccess() } }
            else if (onError != null) post { onError.onError(error) }
            else post { throw RealmException("Async transaction failed", error) }
        }
        return object : RealmAsyncTask {
            override fun cancel() { future.cancel(true) }
            override fun isCancelled(): Boolean = future.isCancelled
        }
    }

    // ---- creating and copying ----
    fun <E : RealmModel> createObject(clazz: Class<E>): E {
        checkOpen()
        return clazz.cast(store.createObject(clazz, false, null))
    }

    fun <E : RealmModel> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        checkOpen()
        return clazz.cast(store.createObject(clazz, true, primaryKeyValue))
    }

    /** Copies the object (and what it links to) in; a repeated primary key throws. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyToRealm(obj: E): E { checkOpen(); return store.copyIn(obj, false) as E }

    fun <E : RealmModel> copyToRealm(objects: Iterable<E>): List<E> = objects.map { copyToRealm(it) }

    /** Copies the object in, updating the stored object with the same primary key when there is one. */
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkOpen()
        requirePrimaryKey(obj.javaClass)
        return store.copyIn(obj, true) as E
    }

    fun <E : RealmModel> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    fun insert(obj: RealmModel) { copyToRealm(obj) }

    fun insert(objects: Collection<RealmModel>) { for (o in objects) insert(o) }

    fun insertOrUpdate(obj: RealmModel) { checkOpen(); store.copyIn(obj, true) }

    fun insertOrUpdate(objects: Collection<RealmModel>) { for (o in objects) insertOrUpdate(o) }

    private fun requirePrimaryKey(cls: Class<*>) {
        if (InMemoryRealmStore.primaryKeyField(cls) == null)
            throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${cls.name}")
    }

    /** A detached (unmanaged) deep copy. */
    @JvmOverloads
    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(realmObject: E, maxDepth: Int = Int.MAX_VALUE): E {
        checkOpen()
        if (!store.isManagedHere(realmObject)) throw IllegalArgumentException("Only valid managed objects can be copied from Realm.")
        return store.copyOut(realmObject, maxDepth) as E
    }

    @JvmOverloads
    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>, maxDepth: Int = Int.MAX_VALUE): List<E> {
        val cache = java.util.IdentityHashMap<Any, Any>()
        @Suppress("UNCHECKED_CAST")
        return realmObjects.map { store.copyOut(it, maxDepth, cache) as E }
    }

    // ---- reading and deleting ----
    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(store, clazz) { store.rows(clazz) }
    }

    fun delete(clazz: Class<out RealmModel>) {
        checkOpen()
        store.checkInTransaction()
        store.delete(store.rows(clazz))
    }

    fun deleteAll() {
        checkOpen()
        store.checkInTransaction()
        store.deleteAll()
    }

    fun addChangeListener(listener: RealmChangeListener<Realm>) {
        checkOpen()
        store.addListener(this, listener) { if (!closed) listener.onChange(this) }
    }

    fun removeChangeListener(listener: RealmChangeListener<Realm>) = store.removeListener(this, listener)

    fun removeAllChangeListeners() = store.removeListener(this, null)

    companion object {
        private var applicationContext: Context? = null
        private var defaultConfiguration: RealmConfiguration? = null
        private val asyncWriter = Executors.newSingleThreadExecutor { r -> Thread(r, "realm-async-writer").apply { isDaemon = true } }

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            val app = context.applicationContext ?: context
            // The stores stand for the Realm files in the app's files folder: an app with another folder (a new
            // install; under Robolectric, each test's application) starts with none.
            if (applicationContext == null || app.filesDir != applicationContext!!.filesDir) {
                if (applicationContext != null) InMemoryRealmStore.dropAll()
                applicationContext = app
                defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        @Synchronized
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        @Synchronized
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        @Synchronized
        fun removeDefaultConfiguration() { defaultConfiguration = null }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val config = synchronized(this) { defaultConfiguration }
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(config)
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val store = InMemoryRealmStore.forName(configuration.realmFileName)
            synchronized(store) {
                val stored = store.schemaVersion
                if (stored < 0) {
                    store.schemaVersion = configuration.schemaVersion
                } else if (configuration.schemaVersion < stored) {
                    throw IllegalArgumentException("Provided schema version ${configuration.schemaVersion} is less than last set version $stored.")
                } else if (configuration.schemaVersion > stored) {
                    migrate(store, configuration, stored)
                }
            }
            return Realm(configuration, store)
        }

        private fun migrate(store: InMemoryRealmStore, configuration: RealmConfiguration, stored: Long) {
            if (configuration.deleteRealmIfMigrationNeeded) {
                store.lock.lock()
                try { store.tables.clear(); store.schema = null; store.modCount++ } finally { store.lock.unlock() }
                store.schemaVersion = configuration.schemaVersion
                return
            }
            val migration = configuration.migration
                ?: throw RealmMigrationNeededException(configuration.path,
                    "Migration is required due to schema version change from $stored to ${configuration.schemaVersion}.")
            val dynamic = DynamicRealm(configuration, store)
            dynamic.beginTransaction()
            try {
                migration.migrate(dynamic, stored, configuration.schemaVersion)
                dynamic.commitTransaction()
            } catch (e: Throwable) {
                if (dynamic.isInTransaction) dynamic.cancelTransaction()
                throw e
            }
            store.schemaVersion = configuration.schemaVersion
        }

        /** Deletes the store of this configuration; no instance may be open on it. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean {
            val existed = InMemoryRealmStore.exists(configuration.realmFileName)
            if (existed) {
                val store = InMemoryRealmStore.forName(configuration.realmFileName)
                for (o in store.allManaged()) { InMemoryRealmStore.owners.remove(o); InMemoryRealmStore.deleted[o] = true }
            }
            InMemoryRealmStore.drop(configuration.realmFileName)
            return existed
        }
    }
}

/** Settings of one Realm: its name (one in-memory store per name), schema version and migration. */
class RealmConfiguration private constructor(builder: Builder) {
    val realmFileName: String = builder.fileName
    val schemaVersion: Long = builder.schemaVersion
    val migration: RealmMigration? = builder.migration
    val deleteRealmIfMigrationNeeded: Boolean = builder.deleteIfNeeded
    val isReadOnly: Boolean = builder.readOnly
    val path: String get() = "memory://$realmFileName"

    class Builder() {
        internal var fileName = DEFAULT_REALM_NAME
        internal var schemaVersion = 0L
        internal var migration: RealmMigration? = null
        internal var deleteIfNeeded = false
        internal var readOnly = false

        constructor(@Suppress("UNUSED_PARAMETER") context: Context) : this()

        fun name(filename: String): Builder {
            if (filename.isEmpty()) throw IllegalArgumentException("A non-empty filename must be provided")
            fileName = filename
            return this
        }

        fun schemaVersion(schemaVersion: Long): Builder {
            if (schemaVersion < 0) throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion")
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder { this.migration = migration; return this }

        fun deleteRealmIfMigrationNeeded(): Builder { deleteIfNeeded = true; return this }

        fun inMemory(): Builder = this

        fun readOnly(): Builder { readOnly = true; return this }

        fun allowWritesOnUiThread(allow: Boolean): Builder = this

        fun allowQueriesOnUiThread(allow: Boolean): Builder = this

        fun compactOnLaunch(): Builder = this

        fun encryptionKey(key: ByteArray): Builder = this

        fun modules(baseModule: Any, vararg additionalModules: Any): Builder = this

        fun build(): RealmConfiguration = RealmConfiguration(this)
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"
    }
}

/** Upgrades stored data from an older schema version; called with a DynamicRealm inside a transaction. */
fun interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
