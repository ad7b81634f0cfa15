/*
 * Passes the over-speeding screen's requests to SecurityRepository and exposes the repository's
 * LiveData as is. The load and update calls return nothing, and results reach the activity only
 * through its observers on alerts and alertSetting.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caltalio.krishe.rental.features.security.data.SecurityRepository
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import resource.Resource

class OverSpeedingViewModel(private val repository: SecurityRepository) : ViewModel() {
    /**
     * This is the repository's own MutableLiveData instance, not a copy made per view model.
     */
    val alerts: MutableLiveData<Resource<List<SecurityAlerts>>> = repository.mutableOverSpeedSecurityAlerts
    val alertSetting: LiveData<Resource<Any>> = repository.stateAlertSetting

    fun updateAlertSetting(deviceId: Long, alertSetting: Boolean) {
        // The alert type is always TYPE_OVERSPEEDING; only the device and the on/off value come
        // from the caller.
        repository.postAlertSetting(AlertType.TYPE_OVERSPEEDING, deviceId, alertSetting)
    }

    fun loadOverSpeedAlerts(deviceId: Long) {
        repository.getOverSpeedSecurityAlerts(deviceId)
    }
}
