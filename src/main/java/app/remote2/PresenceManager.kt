package app.remote2

import android.content.Context
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.b_2
import com.google.firebase.database.c
import pd.h_2

/**
 * Tracks one presence node per rental tractor under "/status/" and keeps them alive while the
 * client reports connected. State is shared process-wide.
 */
object PresenceManager {

    /**
     * All refs below come from this single database instance, so goOnline/goOffline affect every
     * presence node at once.
     */
    private val database: c = c.c("https://presence-db.example/")
    private var connectionListener: h_2? = null
    private var successListener: OnSuccessListener<Void?>? = null
    private var failureListener: OnFailureListener? = null
    private val connectedRef: b_2 = database.g(".info/connected")

    val presenceListeners = HashMap<String, h_2>()
    val connectedSubject: xj.a<Boolean> = xj.a.G()
    val presenceRefs = ArrayList<b_2>()
    private var started: Boolean = false

    fun init(context: Context) {
        sm.Logger.log("[PRESENCE]: Init");
        // Tractors without simha_tractor are skipped; a present simha_tractor with a null fb_key
        // throws here.
        val rentalTractors = UtilityFunctions.loadRentalTractors(context)
        for (rentalTractor in rentalTractors) {
            if (rentalTractor.simha_tractor != null) {
                val dbReference =
                        UtilityFunctions.decryptSecureValue(rentalTractor.simha_tractor!!.fb_key!!, context)
                sm.Logger.log("[PRESENCE]: DB Reference: %s", dbReference);
                presenceRefs.add(database.g("/status/$dbReference"))
            }
        }
        // With no refs, no listener is attached and started stays false, so goOnline/goOffline do
        // nothing.
        if (presenceRefs.isEmpty()) {
            return
        }
        connectedRef.b(createConnectionListener(presenceRefs))
        started = true;
    }

    fun flush() {
        sm.Logger.log("[PRESENCE]: Flush Called");
        // Flush only tears down when init attached a listener; otherwise refs and listeners
        // gathered earlier are left in place.
        val listener = this.connectionListener
        if (listener != null) {
            for (ref in presenceRefs) {
                // Cancels each ref's pending disconnect operation before its value listener is
                // detached.
                ref.j().c()
                val r = presenceListeners[ref.h()]
                if (presenceListeners.containsKey(ref.h())) {
                    ref.e(r!!)
                }
            }
            connectedRef.e(listener)
            // Clearing refs lets a later init start from an empty list instead of appending
            // duplicates.
            presenceRefs.clear()
            presenceListeners.clear()
            this.connectionListener = null
            // Cached removal listeners are dropped so the next session builds them with fresh
            // paths.
            successListener = null
            failureListener = null
            started = false;
        }
    }

    val isStarted: Boolean
        get() = started

    private fun createConnectionListener(presenceRefs: ArrayList<b_2>): h_2 {
        // Built once and reused, so repeated init calls reattach the same listener until flush
        // clears it.
        if (connectionListener == null) {
            connectionListener = object : h_2 {
                override fun onDataChange(dataSnapshot: com.google.firebase.database.a) {
                    // A null value in the snapshot would fail this cast, so the connected flag
                    // must always hold a Boolean.
                    val connected = dataSnapshot.h(Boolean::class.java) as Boolean
                    sm.Logger.log(
                            "[PRESENCE]: Connected reference: %s", connected
                    )
                    if (connected) {
                        connectedSubject.b(true)
                        for (ref in presenceRefs) {
                            // A ref gets at most one value listener across reconnects, keyed by
                            // ref.h().
                            if (presenceListeners.containsKey(ref.h())) {
                                continue
                            }
                            sm.Logger.log(
                                    "[PRESENCE]: Attaching listener to presence reference: %s",
                                    ref.h()
                            )
                            val listener: h_2 = object : h_2 {
                                override fun onDataChange(dataSnapshot: com.google.firebase.database.a) {
                                    // A missing or non-positive value is written back as 1 so the
                                    // node always reads as present.
                                    if (dataSnapshot.g() == null || dataSnapshot.g() as Long <= 0L) {
                                        ref.k(1L);
                                    }
                                    // The disconnect operation is re-registered on every value
                                    // change, so it stays armed after each reconnect.
                                    val flush = ref.j().f(0)
                                    // Both listeners are cached on first use, so log lines always
                                    // carry the path of the first ref, not this one.
                                    flush.addOnFailureListener(removalFailureListener(ref.toString()))
                                            .addOnSuccessListener(removalSuccessListener(ref.toString()))
                                }

                                override fun onCancelled(databaseError: pd.a) {

                                }
                            }
                            ref.b(listener)
                            presenceListeners[ref.h()!!] = listener
                        }
                    } else {
                        sm.Logger.log("[PRESENCE]: Client is not connected")
                        connectedSubject.b(false)
                    }
                }

                override fun onCancelled(databaseError: pd.a) {
                    sm.Logger.log("[PRESENCE]: Listener was cancelled")
                    connectedSubject.b(false)
                }
            }
        }
        return connectionListener as h_2
    }

    /**
     * Returns the cached listener; databaseRefPath only takes effect on the first call after a
     * flush.
     */
    private fun createFailureListener(databaseRefPath: String): OnFailureListener {
        var r: OnFailureListener?
        if (this.failureListener == null) {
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
        sm.Logger.log("[PRESENCE]: Reference value successfully removed value %s", databaseRefPath)
    }

    private fun onRemovalFailed(
            databaseRefPath: String,
            e: Exception
    ) {
        sm.Logger.log("[PRESENCE]: Reference value removal failed %s", databaseRefPath)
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

    /**
     * No-op before init has attached a listener or after flush.
     */
    fun goOffline() {
        sm.Logger.log("[PRESENCE]: Invoked GO OFFLINE")
        if (started) {
            database.i()
        }
    }

    fun goOnline() {
        sm.Logger.log("[PRESENCE]: Invoked GO ONLINE")
        if (started) {
            database.j()
        }
    }

}
