// Stand-in for Firebase Realtime Database (com.google.firebase.database): in memory, not the real library.
// One JSON tree per database URL; value listeners get the current value when attached and again after
// every change at, above or below their location; events are delivered on the main looper, as the
// real client does. ".info/connected" follows goOnline()/goOffline(); onDisconnect() writes run at goOffline().
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.database.core.Path
import java.util.concurrent.ConcurrentHashMap

class FirebaseDatabase private constructor(private val url: String) {

    private val root = LinkedHashMap<String, Any?>()
    private val registrations = java.util.concurrent.CopyOnWriteArrayList<Registration>()
    private val pendingOnDisconnect = LinkedHashMap<String, () -> Unit>()
    @Volatile private var connected = true

    private inner class Registration(val path: Path, val listener: ValueEventListener, val once: Boolean) {
        var last: Any? = UNSET
    }

    /** The reference to the root of this database. */
    val reference: DatabaseReference get() = DatabaseReference(this, Path.ROOT)

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, Path(path))

    fun getReferenceFromUrl(url: String): DatabaseReference {
        val base = normalizeUrl(url)
        if (!base.startsWith(this.url)) throw DatabaseException("Invalid URL ($url) passed to getReference(). URL was expected to match configured Database URL: ${this.url}")
        return getReference(base.removePrefix(this.url))
    }

    fun getUrl(): String = url

    fun setPersistenceEnabled(isEnabled: Boolean) {}

    fun setPersistenceCacheSizeBytes(cacheSizeInBytes: Long) {}

    fun purgeOutstandingWrites() {}

    /** Disconnects: ".info/connected" turns false and the onDisconnect() writes are applied. */
    fun goOffline() {
        val ops: List<() -> Unit>
        synchronized(this) {
            if (!connected) return
            connected = false
            ops = pendingOnDisconnect.values.toList()
            pendingOnDisconnect.clear()
        }
        for (op in ops) op()
        changed(Path(INFO_CONNECTED))
    }

    fun goOnline() {
        synchronized(this) {
            if (connected) return
            connected = true
        }
        changed(Path(INFO_CONNECTED))
    }

    // ---- tree ----

    internal fun read(path: Path): Any? = synchronized(this) {
        if (path.toString() == "/$INFO_CONNECTED") return connected
        var node: Any? = root
        for (seg in path.segments) {
            node = (node as? Map<*, *>)?.get(seg) ?: return null
        }
        deepCopy(node).let { if (it is Map<*, *> && it.isEmpty()) null else it }
    }

    internal fun write(path: Path, value: Any?) {
        if (path.segments.firstOrNull()?.startsWith(".") == true)
            throw DatabaseException("Invalid write location: $path")
        val stored = ValueMapper.toStored(value)
        synchronized(this) { put(path.segments, stored) }
        changed(path)
    }

    internal fun update(path: Path, children: Map<String, Any?>) {
        val writes = children.map { (k, v) -> path.child(k) to ValueMapper.toStored(v) }
        synchronized(this) { for ((p, v) in writes) put(p.segments, v) }
        for ((p, _) in writes) changed(p)
    }

    private fun put(segments: List<String>, value: Any?) {
        if (segments.isEmpty()) {
            root.clear()
            @Suppress("UNCHECKED_CAST")
            if (value is Map<*, *>) root.putAll(deepCopy(value) as Map<String, Any?>)
            return
        }
        val parents = ArrayList<MutableMap<String, Any?>>()
        var node: MutableMap<String, Any?> = root
        for (seg in segments.dropLast(1)) {
            parents.add(node)
            @Suppress("UNCHECKED_CAST")
            var next = node[seg] as? MutableMap<String, Any?>
            if (next == null) {
                if (value == null) return
                next = LinkedHashMap()
                node[seg] = next
            }
            node = next
        }
        val last = segments.last()
        if (value == null) node.remove(last) else node[last] = deepCopy(value)
        // Empty parents vanish, as in the database.
        var i = segments.size - 2
        var child: MutableMap<String, Any?> = node
        while (i >= 0 && child.isEmpty()) {
            parents[i].remove(segments[i])
            child = parents[i]
            i--
        }
    }

    internal fun onDisconnectPut(path: Path, op: () -> Unit) = synchronized(this) { pendingOnDisconnect[path.toString()] = op }

    internal fun onDisconnectCancel(path: Path) = synchronized(this) {
        val prefix = path.toString()
        pendingOnDisconnect.keys.removeIf { it == prefix || it.startsWith(if (prefix == "/") "/" else "$prefix/") }
    }

    // ---- listeners ----

    internal fun addListener(path: Path, listener: ValueEventListener, once: Boolean) {
        val reg = Registration(path, listener, once)
        registrations.add(reg)
        deliver(reg, force = true)
    }

    internal fun removeListener(path: Path, listener: ValueEventListener) {
        registrations.removeIf { it.listener === listener && it.path == path }
    }

    private fun changed(path: Path) {
        for (reg in registrations) {
            if (reg.path.isRelated(path)) deliver(reg, force = false)
        }
    }

    private fun deliver(reg: Registration, force: Boolean) {
        post {
            if (!registrations.contains(reg)) return@post
            val value = read(reg.path)
            if (!force && reg.last !== UNSET && reg.last == value) return@post
            reg.last = value
            if (reg.once) registrations.remove(reg)
            reg.listener.onDataChange(DataSnapshot(DatabaseReference(this, reg.path), value))
        }
    }

    private fun post(block: () -> Unit) {
        val main = Looper.getMainLooper()
        if (main == null) block() else Handler(main).post(block)
    }

    internal fun writeTask(block: () -> Unit): Task<Void> {
        return try {
            block()
            Tasks.forResult(null)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    override fun toString(): String = url

    companion object {
        internal const val INFO_CONNECTED = ".info/connected"
        private val UNSET = Any()
        private val instances = ConcurrentHashMap<String, FirebaseDatabase>()

        private fun normalizeUrl(url: String): String = url.trim().trimEnd('/')

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase {
            val key = normalizeUrl(url)
            if (key.isEmpty()) throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
            return instances.getOrPut(key) { FirebaseDatabase(key) }
        }

        /** The app's default database: the URL in the FirebaseApp options, when the app was set up with one. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase = getInstance(defaultUrl(null))

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseDatabase = getInstance(defaultUrl(app))

        @JvmStatic
        fun getInstance(app: FirebaseApp, url: String): FirebaseDatabase = getInstance(url)

        private fun defaultUrl(app: FirebaseApp?): String {
            val configured = try {
                (app ?: FirebaseApp.getInstance()).options.databaseUrl
            } catch (e: IllegalStateException) {
                null
            }
            return configured ?: DEFAULT_URL
        }

        /** Used when no FirebaseApp with a database URL is set up. */
        const val DEFAULT_URL = "https://default-db.example"

        /** Drops every database (tests start from empty trees). */
        @JvmStatic
        fun resetAllForTests() = instances.clear()

        @JvmStatic
        fun getSdkVersion(): String = "in-memory"

        private fun deepCopy(v: Any?): Any? = when (v) {
            is Map<*, *> -> LinkedHashMap<String, Any?>().also { m -> for ((k, x) in v) m[k as String] = deepCopy(x) }
            else -> v
        }
    }
}
