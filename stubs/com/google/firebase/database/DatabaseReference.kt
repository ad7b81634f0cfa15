// Stand-in for Firebase Realtime Database (com.google.firebase.database): in memory, not the real library.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.firebase.database.core.Path
import java.security.SecureRandom

/** A location that can be listened to (the stand-in supports whole-location queries only). */
open class Query internal constructor(internal val db: FirebaseDatabase, internal val location: Path) {

    /** Listens until removed; the listener is called with the current value now and after each change. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.addListener(location, listener, once = false)
        return listener
    }

    /** Calls the listener once with the current value. */
    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        db.addListener(location, listener, once = true)
    }

    fun removeEventListener(listener: ValueEventListener) {
        db.removeListener(location, listener)
    }

    /** The current value, as a completed task. */
    fun get(): Task<DataSnapshot> =
        com.google.android.gms.tasks.Tasks.forResult(DataSnapshot(DatabaseReference(db, location), db.read(location)))

    fun keepSynced(keepSynced: Boolean) {}

    /** The location ("/a/b"). */
    val path: Path get() = location

    val ref: DatabaseReference get() = DatabaseReference(db, location)
}

class DatabaseReference internal constructor(db: FirebaseDatabase, location: Path) : Query(db, location) {

    fun interface CompletionListener {
        fun onComplete(error: DatabaseError?, ref: DatabaseReference)
    }

    fun child(pathString: String): DatabaseReference {
        if (pathString.isEmpty()) throw DatabaseException("Can't pass null for argument 'pathString' in child()")
        return DatabaseReference(db, location.child(pathString))
    }

    /** The last part of the location; null at the root. */
    val key: String? get() = location.getBack()

    val parent: DatabaseReference? get() = location.getParent()?.let { DatabaseReference(db, it) }

    val root: DatabaseReference get() = DatabaseReference(db, Path.ROOT)

    val database: FirebaseDatabase get() = db

    /** A new child location with a time-ordered unique key. */
    fun push(): DatabaseReference = child(PushIdGenerator.next())

    fun setValue(value: Any?): Task<Void> = db.writeTask { db.write(location, value) }

    fun setValue(value: Any?, priority: Any?): Task<Void> = setValue(value)

    fun setValue(value: Any?, listener: CompletionListener?) {
        val task = setValue(value)
        listener?.onComplete(if (task.isSuccessful) null else DatabaseError.fromException(task.exception!!), this)
    }

    fun updateChildren(update: Map<String, Any?>): Task<Void> = db.writeTask { db.update(location, update) }

    fun updateChildren(update: Map<String, Any?>, listener: CompletionListener?) {
        val task = updateChildren(update)
        listener?.onComplete(if (task.isSuccessful) null else DatabaseError.fromException(task.exception!!), this)
    }

    fun removeValue(): Task<Void> = setValue(null)

    fun removeValue(listener: CompletionListener?) = setValue(null, listener)

    fun onDisconnect(): OnDisconnect = OnDisconnect(db, location)

    override fun equals(other: Any?): Boolean = other is DatabaseReference && other.db === db && other.location == location

    override fun hashCode(): Int = location.hashCode()

    /** The full URL of the location. */
    override fun toString(): String = db.getUrl() + location.toString().let { if (it == "/") "" else it }

    companion object {
        @JvmStatic
        fun goOffline() {}

        @JvmStatic
        fun goOnline() {}
    }
}

/** Writes the database applies when this client disconnects (here: at FirebaseDatabase.goOffline()). */
class OnDisconnect internal constructor(private val db: FirebaseDatabase, private val location: Path) {
    fun setValue(value: Any?): Task<Void> = db.writeTask { db.onDisconnectPut(location) { db.write(location, value) } }

    fun setValue(value: Any?, priority: Any?): Task<Void> = setValue(value)

    fun removeValue(): Task<Void> = setValue(null)

    fun updateChildren(update: Map<String, Any?>): Task<Void> =
        db.writeTask { db.onDisconnectPut(location) { db.update(location, update) } }

    fun cancel(): Task<Void> = db.writeTask { db.onDisconnectCancel(location) }
}

/** Keys like the database's push ids: time first (so they sort by creation), then random characters. */
internal object PushIdGenerator {
    private const val CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
    private val random = SecureRandom()
    private var lastTime = 0L
    private val lastRandom = IntArray(12)

    @Synchronized
    fun next(): String {
        var now = System.currentTimeMillis()
        val duplicate = now == lastTime
        lastTime = now
        val timeChars = CharArray(8)
        for (i in 7 downTo 0) { timeChars[i] = CHARS[(now % 64).toInt()]; now /= 64 }
        if (!duplicate) {
            for (i in 0 until 12) lastRandom[i] = random.nextInt(64)
        } else {
            var i = 11
            while (i >= 0 && lastRandom[i] == 63) { lastRandom[i] = 0; i-- }
            if (i >= 0) lastRandom[i]++
        }
        val sb = StringBuilder(20).append(timeChars)
        for (i in 0 until 12) sb.append(CHARS[lastRandom[i]])
        return sb.toString()
    }
}
