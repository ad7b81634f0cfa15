/*
 * Keeps a presence flag for each tractor in Firebase Realtime Database under /status/ plus its
 * decrypted key. init builds one reference for each stored rental tractor that has a
 * simha_tractor, and if any exist it listens to .info/connected. On every connect it emits true on
 * connectedSubject and attaches at most one value listener per reference. That listener sets the
 * value to 1 when it is missing or not positive, and registers a server-side onDisconnect write of
 * 0. flush cancels those writes, detaches all listeners and resets state so init or reconnect can
 * start over.
 */
package app.remote2

import logging.Logger
import android.content.Context
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.rxjava3.subjects.BehaviorSubject

object PresenceManager {

    /**
     * One database object backs every reference here, so goOffline and goOnline switch the
     * connection for all of them at once.
     */
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance("https://presence-db.example/")
    /**
     * Cached connection listener. flush treats a non-null value as the sign that init attached it.
     */
    private var connectionListener: ValueEventListener? = null
    /**
     * The success and failure listeners are built once and shared by every reference until flush
     * clears them.
     */
    private var successListener: OnSuccessListener<Void?>? = null
    private var failureListener: OnFailureListener? = null
    /**
     * .info/connected is the client's built-in path that reports true or false for its link to the
     * server.
     */
    private val connectedRef: DatabaseReference = database.getReference(".info/connected")

    /**
     * Keyed by ref.key, the last path segment, so it records which references already have a
     * listener.
     */
    val presenceListeners = HashMap<String, ValueEventListener>()
    /**
     * A BehaviorSubject replays the latest connection state to new subscribers; it holds no value
     * until the first callback.
     */
    val connectedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val presenceRefs = ArrayList<DatabaseReference>()
    /**
     * True only once init has attached the connection listener.
     */
    private var started: Boolean = false

    private var appContext: Context? = null

    fun init(context: Context) {
        // The application context is kept for reconnect so that no activity is held. The passed
        // context is the fallback if it is null.
        appContext = context.applicationContext ?: context
        Logger.log("[PRESENCE]: Init");
        val rentalTractors = UtilityFunctions.loadRentalTractors(context)
        for (rentalTractor in rentalTractors) {
            // Tractors without a simha_tractor are skipped; a null fb_key throws at the !!.
            if (rentalTractor.simha_tractor != null) {
                val dbReference =
                        UtilityFunctions.decryptSecureValue(rentalTractor.simha_tractor!!.fb_key!!, context)
                Logger.log("[PRESENCE]: DB Reference: %s", dbReference);
                presenceRefs.add(database.getReference("/status/$dbReference"))
            }
        }
        // With no references nothing is attached and started stays false, but appContext is
        // already stored for a later reconnect.
        if (presenceRefs.isEmpty()) {
            return
        }
        connectedRef.addValueEventListener(createConnectionListener(presenceRefs))
        started = true;
    }

    fun flush() {
        Logger.log("[PRESENCE]: Flush Called");
        // If init never attached a listener there is nothing to undo, and flush does nothing.
        val listener = this.connectionListener
        if (listener != null) {
            for (ref in presenceRefs) {
                // Cancels the pending server write of 0, so a later disconnect no longer marks
                // this tractor as offline.
                ref.onDisconnect().cancel()
                val valueListener = presenceListeners[ref.key!!]
                // References only get listeners once the client is connected, so some may have
                // none to remove.
                if (presenceListeners.containsKey(ref.key!!)) {
                    ref.removeEventListener(valueListener!!)
                }
            }
            connectedRef.removeEventListener(listener)
            presenceRefs.clear()
            presenceListeners.clear()
            // Clearing the cached listeners lets the next init build fresh ones.
            this.connectionListener = null
            successListener = null
            failureListener = null
            started = false;
        }
    }

    val isStarted: Boolean
        get() = started

    /**
     * The list passed in is the shared presenceRefs itself, so the listener sees later additions
     * and flush's clear.
     */
    private fun createConnectionListener(presenceRefs: ArrayList<DatabaseReference>): ValueEventListener {
        if (connectionListener == null) {
            connectionListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // The cast throws if the snapshot holds no Boolean.
                    val connected = dataSnapshot.getValue(Boolean::class.java) as Boolean
                    Logger.log(
                            "[PRESENCE]: Connected reference: %s", connected
                    )
                    if (connected) {
                        connectedSubject.onNext(true)
                        for (ref in presenceRefs) {
                            // A ref gets at most one value listener across reconnects, keyed by
                            // ref.key.
                            if (presenceListeners.containsKey(ref.key!!)) {
                                continue
                            }
                            Logger.log(
                                    "[PRESENCE]: Attaching listener to presence reference: %s",
                                    ref.key
                            )
                            val listener: ValueEventListener = object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    // Example: a stored value of null or 0 is replaced with 1,
                                    // while 3 is left alone. The write fires this listener again,
                                    // which then finds 1 and only re-registers the disconnect
                                    // write.
                                    if (dataSnapshot.value == null || dataSnapshot.value as Long <= 0L) {
                                        ref.setValue(1L);
                                    }
                                    // Re-registered on each change. The server writes 0 to this
                                    // reference when the client's connection drops.
                                    val flush = ref.onDisconnect().setValue(0)
                                    flush.addOnFailureListener(removalFailureListener(ref.toString()))
                                            .addOnSuccessListener(removalSuccessListener(ref.toString()))
                                }

                                override fun onCancelled(databaseError: DatabaseError) {

                                }
                            }
                            ref.addValueEventListener(listener)
                            presenceListeners[ref.key!!] = listener
                        }
                    } else {
                        Logger.log("[PRESENCE]: Client is not connected")
                        connectedSubject.onNext(false)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Logger.log("[PRESENCE]: Listener was cancelled")
                    connectedSubject.onNext(false)
                }
            }
        }
        return connectionListener as ValueEventListener
    }

    private fun createFailureListener(databaseRefPath: String): OnFailureListener {
        var r: OnFailureListener?
        if (this.failureListener == null) {
            // Built on the first call only; later calls return this instance unchanged, whatever
            // path they pass.
            this.failureListener = OnFailureListener { e: Exception -> onRemovalFailed(databaseRefPath, e)
            }
        }
        r = this.failureListener
        return r!!
    }

    private fun removalFailureListener(databaseRefPath: String): OnFailureListener {
        return createFailureListener(databaseRefPath)
    }

    private fun removalSuccessListener(databaseRefPath: String): OnSuccessListener<Void?> {
        return createSuccessListener(databaseRefPath)
    }

    private fun onRemovalSucceeded(
            databaseRefPath: String,
            unused: Void?
    ) {
        Logger.log("[PRESENCE]: Reference value successfully removed value %s", databaseRefPath)
    }

    private fun onRemovalFailed(
            databaseRefPath: String,
            e: Exception
    ) {
        Logger.log("[PRESENCE]: Reference value removal failed %s", databaseRefPath)
    }

    private fun createSuccessListener(databaseRefPath: String): OnSuccessListener<Void?> {
        var r: OnSuccessListener<Void?>?
        if (successListener == null) {
            successListener = OnSuccessListener { v: Void? ->
                onRemovalSucceeded(
                        databaseRefPath,
                        v
                )
            }
        }
        r = this.successListener
        return r!!
    }

    /** Starts presence again for the stored tractors after a flush (e.g. on a tractor change). */
    fun reconnect() {
        // Does nothing if init has never run, since there is no stored context.
        val context = appContext ?: return
        init(context)
    }

    fun goOffline() {
        Logger.log("[PRESENCE]: Invoked GO OFFLINE")
        // Before init has started presence, going offline or online is ignored.
        if (started) {
            database.goOffline()
        }
    }

    fun goOnline() {
        Logger.log("[PRESENCE]: Invoked GO ONLINE")
        if (started) {
            database.goOnline()
        }
    }

}
