/*
 * Turns security-alert, geofence and alert-setting API calls plus a local data source into
 * LiveData streams for the UI. Most reads build an anonymous NetworkCall whose hooks give the
 * remote call, a local query, a rule for whether API data should be written locally, and an insert
 * launched on an IO coroutine. Writes use NetworkCallPost with only the remote call and the
 * insert. Most methods pass one of the repository's MutableLiveData fields to make, so repeated
 * calls share that holder. A migration path moves geofences out of the default Realm into the
 * local data source and then sets a flag in UserPreferences.
 */
package com.caltalio.krishe.rental.features.security.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.krishe.rental.DBModels.GeoFenceTable
import com.caltalio.krishe.rental.DBModels.toGeofenceDetails
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.NetworkCall
import com.caltalio.krishe.rental.features.security.data.remote.NetworkCallPost
import com.caltalio.krishe.rental.features.security.data.remote.request.AlertSettingRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.request.CurfewSettingMetaData
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.BaseResponse
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import com.caltalio.krishe.rental.features.security.domain.SecurityRemoteDataSource
import app.remote2.UserPreferences
import common.areListsEqual
import com.caltalio.krishe.rental.features.security.domain.SecurityLocalDataSource
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resource.Resource
import retrofit2.Call

/**
 * The context is used only for the UserPreferences lookup after migration; all other storage and
 * network work goes through the two data sources.
 */
class SecurityRepository(
    private val context: Context,
    private val securityRemoteDataSource: SecurityRemoteDataSource,
    private val securityLocalDataSource: SecurityLocalDataSource,
) {

    /**
     * Every getAlertSummary call passes this same instance to make, whatever the userId.
     */
    var mutableDailySummary: MutableLiveData<Resource<List<DailyTractorSummary>>> =
        MutableLiveData()

    /**
     * Network-only: shouldUpdateLocalDb always returns false, and fetchFromDb and updateDb return
     * null, so these hooks never read or write a local copy of the summary.
     */
    fun getAlertSummary(userId: Long): LiveData<Resource<List<DailyTractorSummary>>> {
        return object : NetworkCall<List<DailyTractorSummary>>() {
            override fun apiCall(): Call<BaseResponse<List<DailyTractorSummary>>> =
                securityRemoteDataSource.getAlertsSummary(userId)

            override fun shouldUpdateLocalDb(
                dbData: List<DailyTractorSummary>?,
                apiData: List<DailyTractorSummary>?
            ): Boolean {
                return false
            }

            override fun fetchFromDb(): LiveData<List<DailyTractorSummary>>? {
                return null
            }

            override fun updateDb(data: List<DailyTractorSummary>?): Job? {
                return null
            }
        }.make(mutableDailySummary)
    }

    /**
     * Shared by every getSecurityAlerts call, whatever the device, day or page requested.
     */
    var stateSecurityAlerts: MutableLiveData<Resource<List<SecurityAlerts>>> =
        MutableLiveData()

    /**
     * Passed to make by postGeofenceDetails.
     */
    var saveGeofenceState: MutableLiveData<Resource<GeofenceDetails>> =
        MutableLiveData()

    /**
     * Passed to make by getAllGeofences.
     */
    var getAllGeofencesState: MutableLiveData<Resource<List<GeofenceDetails>>> =
        MutableLiveData()

    /**
     * Passed to make by getOverSpeedSecurityAlerts.
     */
    var mutableOverSpeedSecurityAlerts: MutableLiveData<Resource<List<SecurityAlerts>>> =
        MutableLiveData()

    /**
     * Typed Any to match the NetworkCallPost<Any> in postAlertSetting.
     */
    var stateAlertSetting: MutableLiveData<Resource<Any>> =
        MutableLiveData()

    /**
     * The request is fixed to today's date and the overspeeding alert type, and it sends no offset
     * or limit.
     */
    fun getOverSpeedSecurityAlerts(deviceId: Long): LiveData<Resource<List<SecurityAlerts>>> {
        val nc = object : NetworkCall<List<SecurityAlerts>>() {

            override fun apiCall(): Call<BaseResponse<List<SecurityAlerts>>> =
                securityRemoteDataSource.getDeviceSecurityAlerts(
                    SecurityAlertsRequestBody(
                        deviceId,
                        day = TimeUtils2.getTodayFormatted("yyyy-MM-dd"),
                        alertId = AlertType.TYPE_OVERSPEEDING
                    )
                )

            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                // Every API result is marked for writing without comparing it to stored rows,
                // unlike getSecurityAlerts.
                return true
            }

            override fun fetchFromDb(): LiveData<List<SecurityAlerts>>? {
                // Today's yyyy-MM-dd string is parsed back to its start of day, getNextDay derives
                // the end from that start, and both are passed to the query as .time milliseconds.
                val today = TimeUtils2.getTodayFormatted("yyyy-MM-dd")
                val start = TimeUtils2.parseDateStartOfDay("yyyy-MM-dd", today)
                val end = TimeUtils2.getNextDay(start)
                return securityLocalDataSource.getTodaysOverSpeedAlert(
                    deviceId,
                    start.time,
                    end.time
                )
            }

            override fun updateDb(data: List<SecurityAlerts>?): Job? {
                // The insert runs in a new IO-dispatcher scope that is not tied to any lifecycle;
                // a null list is skipped, and the Job is returned to NetworkCall.
                return CoroutineScope(Dispatchers.IO).launch {
                    data?.let {
                        securityLocalDataSource.insert(it)
                    }
                }
            }
        }
        return nc.make(mutableOverSpeedSecurityAlerts)
    }

    fun getSecurityAlerts(
        deviceId: Long,
        day: String,
        offset: Long,
        limit: Long
    ): LiveData<Resource<List<SecurityAlerts>>> {
        val nc = object : NetworkCall<List<SecurityAlerts>>() {

            override fun apiCall(): Call<BaseResponse<List<SecurityAlerts>>> =
                securityRemoteDataSource.getDeviceSecurityAlerts(
                    SecurityAlertsRequestBody(
                        deviceId,
                        day = day,
                        offset = offset,
                        limit = limit,
                    )
                )

            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                // Writes unless both lists are non-null and areListsEqual says they match. For
                // example, null DB data with 5 API rows writes, and two equal 5-row lists skip.
                // Null API data also returns true, and updateDb's null check then skips the
                // insert.
                return !(apiData != null && dbData != null && areListsEqual(dbData, apiData))
            }

            override fun fetchFromDb(): LiveData<List<SecurityAlerts>>? {
                // Reads the same offset/limit page that the API request asked for.
                return securityLocalDataSource.getAllFromDB(offset, deviceId, limit)
            }

            override fun updateDb(data: List<SecurityAlerts>?): Job? {
                return CoroutineScope(Dispatchers.IO).launch {
                    data?.let {
                        securityLocalDataSource.insert(it)
                    }
                }
            }
        }
        return nc.make(stateSecurityAlerts)
    }

    /**
     * The day default is worked out again on each call, so it is always the current date string.
     */
    fun getAlertsByType(
        type: Long,
        deviceId: Long,
        day: String = TimeUtils2.getTodayFormatted("yyyy-MM-dd"),
    ): LiveData<Resource<List<SecurityAlerts>>> {

        val nc = object : NetworkCall<List<SecurityAlerts>>() {

            override fun apiCall(): Call<BaseResponse<List<SecurityAlerts>>> =
                securityRemoteDataSource.getDeviceSecurityAlerts(
                    SecurityAlertsRequestBody(
                        deviceId,
                        day = day,
                        alertId = type,
                    )
                )

            override fun shouldUpdateLocalDb(
                dbData: List<SecurityAlerts>?,
                apiData: List<SecurityAlerts>?
            ): Boolean {
                // The same rule as getSecurityAlerts, written with a safe call: the write is
                // skipped only when both lists are non-null and equal.
                return !(apiData != null && dbData?.let { areListsEqual(it, apiData) } == true)
            }

            override fun fetchFromDb(): LiveData<List<SecurityAlerts>>? {
                return securityLocalDataSource.getAlertsByDay(type, deviceId, day)
            }

            override fun updateDb(data: List<SecurityAlerts>?): Job {
                return CoroutineScope(Dispatchers.IO).launch {
                    data?.let {
                        securityLocalDataSource.insert(it)
                    }
                }
            }
        }
        // Unlike the other NetworkCall methods here, make gets no shared holder.
        return nc.make()
    }

    /**
     * Local-only count; no network call is made.
     */
    fun getUnSeenCount(tractorId: Long): LiveData<Int> {
        return securityLocalDataSource.getUnseenCount(tractorId)
    }

    /**
     * day is a Long here, while getAlertsByType takes the day as a formatted string.
     */
    fun getUnSeenCountForDay(tractorId: Long, type: Long, day: Long): LiveData<Int> {
        return securityLocalDataSource.getUnseenCountForDay(tractorId, type, day)
    }

    fun getAlertsByTimeFromDB(
        type: Long,
        time: Long,
        rentalTractorId: Long,
        tillTimeEpoch: Long,
        offset: Long,
    ): LiveData<List<SecurityAlerts>> {

        // Arguments are reordered into the data source's (time, rentalTractorId, type,
        // tillTimeEpoch, offset) order, so keep the two in step when editing either one.
        return securityLocalDataSource.getFromDB(time, rentalTractorId, type, tillTimeEpoch, offset)
    }

    fun getAllAlertsFromDB(
        tractorId: Long, offset: Long, limit: Long
    ): LiveData<List<SecurityAlerts>> {

        // Local-only page read with the same argument order that getSecurityAlerts uses for its DB
        // fetch.
        return securityLocalDataSource.getAllFromDB(offset, tractorId, limit)
    }

    /**
     * tractorId is a String here, while the alert methods take a Long device id.
     */
    fun postGeofenceDetails(
        geofenceDetails: GeofenceDetails,
        tractorId: String
    ): LiveData<Resource<GeofenceDetails>> {
        val postGeofenceDetails = object : NetworkCallPost<GeofenceDetails>() {
            override fun apiCall(): Call<BaseResponse<GeofenceDetails>> =
                securityRemoteDataSource.updateGeofenceInfo(geofenceDetails, tractorId)

            // Only the geofence that the server returns is stored, through insertUpdateGeofence;
            // the geofenceDetails argument itself is never written locally.
            override fun updateDb(data: GeofenceDetails?): Job? {
                return CoroutineScope(Dispatchers.IO).launch {
                    data?.let {
                        securityLocalDataSource.insertUpdateGeofence(it)
                    }
                }
            }
        }
        return postGeofenceDetails.make(saveGeofenceState)
    }

    fun getAllGeofences(tractorId: String): LiveData<Resource<List<GeofenceDetails>>> {
        val nc = object : NetworkCall<List<GeofenceDetails>>() {
            override fun apiCall(): Call<BaseResponse<List<GeofenceDetails>>> =
                securityRemoteDataSource.getAllGeofences(tractorId)

            override fun shouldUpdateLocalDb(
                dbData: List<GeofenceDetails>?,
                apiData: List<GeofenceDetails>?
            ): Boolean {
                // Same null and equality rule as getAlertsByType, applied to geofence lists.
                return !(apiData != null && dbData?.let { areListsEqual(it, apiData) } == true)
            }

            override fun fetchFromDb(): LiveData<List<GeofenceDetails>>? {
                return securityLocalDataSource.getGeofences(tractorId)
            }

            override fun updateDb(data: List<GeofenceDetails>?): Job? {
                return CoroutineScope(Dispatchers.IO).launch {
                    data?.let {
                        // Inserts the whole list from the server in one call.
                        securityLocalDataSource.insertGeofences(data)
                    }
                }
            }
        }
        return nc.make(getAllGeofencesState)
    }

    fun updateAlert(data: SecurityAlerts) {
        // Local write only; the server is not told about the change.
        securityLocalDataSource.updateToDB(data)
    }
    // region Migration
    fun migrate4gData(tractorList: java.util.ArrayList<RentalTractor>) {
        // Collects detached copies of each tractor's Realm geofences. copyFromRealm keeps them
        // readable after use closes the Realm instance at the end of each loop pass.
        val geofenceList = java.util.ArrayList<GeoFenceTable>()
        tractorList.forEach {
            Realm.getDefaultInstance().use { realm ->
                val query = realm.where(GeoFenceTable::class.java)
                // Matches the tractor field against the tractor's simha_tractor id.
                query.equalTo("tractor", it.simha_tractor?.id)
                geofenceList.addAll(realm.copyFromRealm(query.findAll()))
            }
        }
        val geofenceDetails = geofenceList.map {
            // For each copied geofence, the rows with the same geo_id are deleted in a separate
            // synchronous transaction before the copy is converted. All Realm deletions therefore
            // finish before the IO insert below starts.
            Realm.getDefaultInstance().executeTransaction { realm ->
                realm.where(GeoFenceTable::class.java)
                    .equalTo("geo_id",it.geo_id)
                    .findAll()
                    .deleteAllFromRealm()
            }
            val g = it.toGeofenceDetails()
            g
        }
        // The insert receives the converted list only after every Realm deletion has run.
        CoroutineScope(Dispatchers.IO).launch {
            securityLocalDataSource.insertGeofences(geofenceDetails)
        }.invokeOnCompletion {
            UserPreferences.getInstance(context)
                .markSecurityDataMigrated(true)
        }
    }

    /**
     * Returns the Job, so callers can wait for the clear or cancel it.
     */
    fun nukeAlerts() = CoroutineScope(Dispatchers.IO).launch {
        securityLocalDataSource.nukeAlerts()
    }
    // endregion

    // region alert setting
    fun postAlertSetting(
        type: Long,
        deviceId: Long,
        enable: Boolean,
        startTime: String? = null,
        endTime: String? = null
    ): LiveData<Resource<Any>> {
        val alertSettingApi = object : NetworkCallPost<Any>() {
            override fun apiCall(): Call<BaseResponse<Any>> {
                return securityRemoteDataSource.updateAlertSettings(
                    AlertSettingRequestBody(
                        deviceId,
                        type,
                        enable
                    ).also {
                        // Curfew metadata is attached only when both times are given; if only one
                        // time is supplied, no metaData is sent.
                        if (startTime != null && endTime != null) {
                            it.metaData = CurfewSettingMetaData(
                                startTime, endTime
                            )
                        }
                    }
                )
            }

            // Launches an empty coroutine, so posting a setting changes no local state.
            override fun updateDb(data: Any?): Job? {
                return CoroutineScope(Dispatchers.IO)
                    .launch {
                    }
            }
        }
        // Every postAlertSetting call shares the stateAlertSetting holder, whatever the type or
        // device.
        return alertSettingApi.make(stateAlertSetting)
    }
    // endregion
}
