/*
 * Runs a background job that wraps an empty JSON array under "data", logs it and then refreshes
 * the account and tractor data from the server. The companion holds sync routines that other code
 * can also call directly: syncParameters pulls the auth parameters and tractors, syncTractors
 * refreshes stored tractors from device data, and syncImplements saves implements through the
 * database DAO. Results reach the UI only through the callbacks passed in; from this worker, that
 * is the single static callback kept in the companion. syncParameters and syncTractors both
 * rewrite the stored "tractor_arr" JSON, which is their shared state.
 */
package com.caltalio.krishe.rental.Services

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.content.Context
import android.preference.PreferenceManager
import androidx.core.content.edit
import androidx.work.Worker
import androidx.work.WorkerParameters
import api.ApiObserver
import com.caltalio.krishe.rental.AppDatabase
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.implement.data.remote.responses.UserAllImplementResponse
import com.caltalio.krishe.rental.features.login.ui.activities.LoginActivity
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.models.Tractor
import app.implement.dao.TractorImplementDao
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.remote2.ApiService
import app.remote2.AppConstants
import app.remote2.UserPreferences

/**
 * Worker whose job builds an empty log payload and then runs the parameter sync; the payload
 * itself is only logged. The sync reports to the callback registered with setUpdateCallback.
 */
class LoggingService(application: Context, private val parameters: WorkerParameters) : Worker(application, parameters) {
    private val context: Context

    init {
        context = application
    }

    /**
     * Builds {"data": [...]}, so an empty array gives {"data":[]}. A JSONException from put is
     * only printed, and the method still logs and then starts the parameter sync with whatever
     * callback is registered at that moment.
     */
    private fun uploadLogs(array: JSONArray, parameters: WorkerParameters) {
        val requestData = JSONObject()
        try {
            requestData.put("data", array)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Timber.d("Sending JSON Object to backend %s", requestData)
        syncParameters(context, updateCallback)
    }

    override fun doWork(): Result {
        // The work runs on a plain thread, so doWork returns success at once. WorkManager
        // therefore treats the job as finished before the sync completes or fails.
        Thread {
            Timber.d("Started Job in a new Thread")
            val dummyArray = JSONArray()
            uploadLogs(dummyArray, parameters)
        }.start()
        return Result.success()
    }

    companion object {
        /**
         * Told when this worker's background parameter sync has stored fresh data; the home screen
         * registers itself here to redraw.
         */
        private var updateCallback: SyncCallback? = null

        /**
         * Replaces any earlier callback. The field is static, so one registration serves every
         * worker instance, and passing null stops the notifications.
         */
        fun setUpdateCallback(context: Context, callback: SyncCallback?) {
            updateCallback = callback
        }

        /**
         * Stores the implements only when the response is marked successful and the list is
         * non-null and non-empty. A failed or empty response leaves the stored rows as they were.
         */
        private fun saveImplementList(tractorImplementDao: TractorImplementDao, userAllImplementResponse: UserAllImplementResponse) {
            if (userAllImplementResponse.isSuccessful) {
                val tractorImplementList = userAllImplementResponse.tractorImplementList
                if (tractorImplementList != null && tractorImplementList.isNotEmpty()) {
                    tractorImplementDao.insertAll(tractorImplementList)
                }
            }
        }

        private fun logImplementSyncResult(userAllImplementResponse: UserAllImplementResponse) {
            if (userAllImplementResponse.isSuccessful) {
                Timber.e("[NIGHTLY]: Implement sync successful")
            } else {
                Timber.e("[NIGHTLY]: Implement sync API response false")
            }
        }

        private fun logImplementSyncError(throwable: Throwable) {
            Timber.e("[NIGHTLY]: Implement sync some error occurred: %s", throwable.message)
        }

        /**
         * Copies fb_key from the tractors stored in the USER_DETAILS preferences onto the matching
         * new tractors, changing the elements of newArray in place. With no stored JSON (an empty
         * string) nothing changes. For example, a new tractor with device_pk 7 takes the fb_key of
         * the first stored entry whose simha_tractor has device_pk 7; the break stops at that
         * first match.
         */
        fun copyFbKeys(newArray: Array<Tractor>, context: Context) {
            val prefs = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
            val oldTractorJSON = prefs.getString("tractor_arr", "")
            val parser = Gson()
            if (oldTractorJSON != "") {
                // Tractor data stored in local
                val oldArray = parser.fromJson(oldTractorJSON, Array<RentalTractor>::class.java)

                // Check if pk exists, if yes and old tractor and new tractor pk same, carry over the fb_key, before adding new array to prefs

                for (tractor in newArray) {
                    for (rentalTractor in oldArray) {
                        if (rentalTractor.simha_tractor?.device_pk == tractor.device_pk) {
                            tractor.fb_key = rentalTractor.simha_tractor?.fb_key
                            break
                        }
                    }
                }
            }
        }

        /**
         * The one-element arrays carry the parsed status, tractor JSON and support number from
         * onNext into onComplete. The stored data is updated only if status was true and the
         * payload has tractors.
         */
        fun syncTractors(context: Context, callback: TractorSyncCallback?) {
            val success = booleanArrayOf(false)
            val data = arrayOfNulls<JSONArray>(1)
            val supportNumber = longArrayOf(0)
            ApiService.getDeviceDataParams(object : ApiObserver {
                override fun onNext(result: Any) {
                    val response = result as JSONObject
                    try {
                        success[0] = response.getBoolean("status")
                        data[0] = response.getJSONObject("data").getJSONArray("tractors")
                        // optLong gives 0 when support_no is absent, and 0 means the number is not
                        // saved below.
                        supportNumber[0] = response.getJSONObject("data").optLong("support_no")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onComplete() {
                    if (success[0]) {
                        val gson = Gson()
                        val userPrefs = UserPreferences.getInstance(context)
                        // An empty stored string makes Gson return null, so the fallback empty
                        // array is used and "[]" is written back.
                        val tractor_arr = gson.fromJson(userPrefs.getString("tractor_arr", ""), Array<RentalTractor>::class.java) ?: emptyArray<RentalTractor>()
                        // status is read before data, so if the data fields throw, success can be
                        // true while data[0] stays null. That null becomes the string "null",
                        // which Gson parses to null, and the guard below then skips the update.
                        val payloadList = gson.fromJson("${data[0]}", Array<Tractor>::class.java)

                        if (payloadList != null && payloadList.isNotEmpty()) {
                            for (rentalTractor in tractor_arr) {
                                if (rentalTractor.simha_tractor != null) {
                                    for (tractor in payloadList) {
                                        if (tractor.id == rentalTractor.simha_tractor?.id) {
                                            rentalTractor.simha_tractor = tractor
                                            break
                                        }
                                    }
                                }
                            }
                            // Each matched stored entry now points at the payload object itself,
                            // so the fb_key values copyFbKeys sets on payloadList also appear in
                            // tractor_arr. That is why this call must come before toJson.
                            copyFbKeys(payloadList, context)
                            val array = gson.toJson(tractor_arr)
                            userPrefs.putString("tractor_arr", array)
                            // Save support number
                            if (supportNumber[0] != 0L) {
                                val localPrefs = PreferenceManager.getDefaultSharedPreferences(context)
                                localPrefs.edit { putString("support_number", supportNumber[0].toString()) }
                            }
                            // Only a non-empty payload reaches this point, so the session data is
                            // saved and the caller notified just then.
                            LoginActivity.saveTractorData(userPrefs)
                            callback?.onTractorsSynced()
                        }
                    }
                }
            }, context)
        }

        fun syncImplements(context: Context) {
            val tractorImplementDao = AppDatabase.getDatabase(context.applicationContext).tractorImplementDao()

            // doOnNext sits before observeOn, so the DAO insert is not moved onto the main thread;
            // only the success and error logging run there. An error skips the insert and goes
            // straight to logImplementSyncError.
            ApiService.getUserAllImplement(context.applicationContext)
                    .doOnNext { userAllImplementResponse -> saveImplementList(tractorImplementDao, userAllImplementResponse) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ userAllImplementResponse -> logImplementSyncResult(userAllImplementResponse) }, { throwable -> logImplementSyncError(throwable) })
        }


        /**
         * For a successful non-dealer response, stores the tractors, name, birth date and support
         * number in UserPreferences. Dealer accounts and responses whose status is false leave the
         * stored data unchanged. The callback fires only when the stored tractor JSON actually
         * changes.
         */
        fun syncParameters(apiContext: Context, callback: SyncCallback?) {
            val ids = longArrayOf(0)
            val prefs = UserPreferences.getInstance(apiContext.applicationContext)
            ApiService.fetchAuthParams(object : ApiObserver {
                override fun onNext(result: Any) {
                    val response = result as JSONObject
                    val parser = Gson()
                    var name: String? = null
                    var bod: String? = null
                    var status = false
                    var isDealer = false
                    var tractorArray: Array<RentalTractor>? = null
                    try {
                        status = response.getBoolean("status")
                        val data = response.getJSONObject("data")
                        // getBoolean throws when is_dealer is missing. Because status is already
                        // set, the code below then sees status true, isDealer false and a null
                        // tractorArray, so it stores nothing.
                        val dealerStr = data.getBoolean("is_dealer")
                        isDealer = dealerStr
                        val hubStr = data.getBoolean("is_hub")
                        if (status && !isDealer) {
                            // A missing tractors key gives null, and Kotlin's toString() on null
                            // is "null". Gson parses that to a null array, which the checks below
                            // treat as no data.
                            val tractor: JSONArray? = data.optJSONArray("tractors")
                            tractorArray = parser.fromJson(tractor.toString(), Array<RentalTractor>::class.java)
                            bod = data.optString("dob")
                            data.getInt("id")
                            // optInt falls back to -1 when simha_uid is missing, and that -1 is
                            // stored in the preference as well.
                            AppConstants.lastPosition = data.optInt("simha_uid", -1)
                            UserPreferences.getInstance(apiContext).putInt("selected_user_simha_id", AppConstants.lastPosition)
                            data.optLong("phone")
                            name = data.optString("name")
                            ids[0] = data.optLong("support_no")
                        }
                    } catch (e: JSONException) {
                        Timber.e(e, "[PARAM SYNC] JSON Exception: %s", e.message)
                        e.printStackTrace()
                    }

                    if (status && !isDealer) {
                        Timber.e("[NIGHTLY]: Parameter sync successful")
                        if (tractorArray != null && tractorArray!!.isNotEmpty()) {
                            // If encryptTractorKeys returns false, use_encryption is switched off,
                            // but the array is still saved below.
                            val isEncrypted: Boolean = UtilityFunctions.encryptTractorKeys(tractorArray, apiContext.applicationContext)
                            if (!isEncrypted) {
                                Timber.e("Encryption Failed")
                                prefs.putBoolean("use_encryption", false)
                            }
                            val oldTractorArr = prefs.getString("tractor_arr", "")
                            // serializeNulls writes null fields explicitly. The exact string is
                            // compared with the previous value below, so identical data gives an
                            // identical string and no refresh.
                            val json = GsonBuilder().serializeNulls().create().toJson(tractorArray)
                            prefs.putString("tractor_arr", json)
                            // Save user name
                            if (name != null) {
                                // name is null here only if parsing threw before it was read.
                                // optString gives an empty string for an absent key, and that
                                // empty string is what gets stored.
                                prefs.putString("user_name", name)
                            }
                            // The birth date is converted from the yyyy-MM-dd pattern to the MMMM
                            // dd, yyyy pattern before storing.
                            bod = TimeUtils2.convertDateFormat(bod, "yyyy-MM-dd", "MMMM dd, yyyy")
                            prefs.putString("bod_user", bod)
                            // Save support number
                            if (ids[0] != 0L) {
                                prefs.putString("support_number", ids[0].toString())
                            }
                            // Refresh session only when something is changed
                            if (json != oldTractorArr) {
                                // Only a changed tractor JSON triggers saveTractorData and the
                                // callback; a new name, birth date or support number alone does
                                // not.
                                LoginActivity.saveTractorData(prefs)
                                callback?.onParametersSynced()
                            }
                        } else if (tractorArray != null && tractorArray!!.isEmpty()) {
                            // Save support number even if no tractors found
                            if (ids[0] != 0L) {
                                // The support number is still saved when the tractor list is
                                // empty, while a zero from a missing support_no is skipped.
                                prefs.putString("support_number", ids[0].toString())
                            }
                        }
                    }
                }
            }, apiContext)
        }
    }
}
