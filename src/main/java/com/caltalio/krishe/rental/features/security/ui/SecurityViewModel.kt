package com.caltalio.krishe.rental.features.security.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.caltalio.krishe.rental.features.security.data.SecurityRepository
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.remote.request.SecurityAlertsRequestBody
import com.caltalio.krishe.rental.features.security.data.remote.response.DailyTractorSummary
import resource.Resource

/**
 * State of the security dashboard: the users' daily alert summary, the paged alert list of the
 * selected tractor and its unseen count, and the over-speed values handed to the sub-screen.
 */
class SecurityViewModel(private val repository: SecurityRepository) : ViewModel() {

    val daySummaryLiveData: LiveData<Resource<List<DailyTractorSummary>>> = repository.mutableDailySummary

    private val selectedRequest = MutableLiveData<SecurityAlertsRequestBody>()

    private val loadingLiveData = MediatorLiveData<Resource<List<SecurityAlerts>>>()

    private val alerts = MediatorLiveData<List<SecurityAlerts>>()

    private val unseenCount: LiveData<Int> = selectedRequest.switchMap { request ->
        repository.getUnSeenCount(request.deviceId)
    }

    private var speedThreshold = -1L

    private var topSpeed = -1

    init {
        // Each page request writes into the repository's one alerts holder; a finished page is
        // handed on as the list, every state as the progress.
        loadingLiveData.addSource(repository.stateSecurityAlerts) { state ->
            loadingLiveData.value = state
            if (state.status == Resource.ResourceStatus.SUCCESS && state.data != null) {
                alerts.value = state.data
            }
        }
    }

    fun fetchAlertSummary(userId: Int) {
        repository.getAlertSummary(userId.toLong())
    }

    fun getLoadingLiveData(): LiveData<Resource<List<SecurityAlerts>>> = loadingLiveData

    fun getAlerts(): LiveData<List<SecurityAlerts>> = alerts

    fun getSelectedRequest(): LiveData<SecurityAlertsRequestBody> = selectedRequest

    fun getUnseenCount(): LiveData<Int> = unseenCount

    /**
     * Selects the page to show; the screen observes the selection and fetches it.
     */
    fun requestAlerts(deviceId: Long, day: String, offset: Long, limit: Long) {
        selectedRequest.value = SecurityAlertsRequestBody(deviceId, day = day, limit = limit, offset = offset)
    }

    fun fetchSecurityAlerts(deviceId: Long, day: String, offset: Long, limit: Long) {
        repository.getSecurityAlerts(deviceId, day, offset, limit)
    }

    fun getSpeedThreshold(): Long = speedThreshold

    fun setSpeedThreshold(threshold: Long) {
        speedThreshold = threshold
    }

    fun getTopSpeed(): Int = topSpeed

    fun setSpeed(speed: Int) {
        topSpeed = speed
    }

    fun updateAlert(alert: SecurityAlerts) {
        repository.updateAlert(alert)
    }
}
