/*
 * Connects the curfew screen to the security repository and fixes every request to
 * AlertType.TYPE_CURFEW. Saves go through saveAlertSetting and return nothing. Their outcome
 * arrives through alertSettingState, while alert lists come back as LiveData from getAlertsByDay.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.caltalio.krishe.rental.features.security.data.SecurityRepository
import com.caltalio.krishe.rental.features.security.data.local.entities.AlertType
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import resource.Resource

class CurfewAlertsViewModel(
    private val securityRepository: SecurityRepository
) : ViewModel() {

    // Save alert setting for curfew type
    fun saveAlertSetting(
        deviceId: Long,
        curfewEnabled: Boolean,
        startTime: String,
        endTime: String
    ) {
        // Curfew alerts use AlertType.TYPE_CURFEW, the same type as when fetching.
        securityRepository.postAlertSetting(
            type = AlertType.TYPE_CURFEW,
            deviceId = deviceId,
            enable = curfewEnabled,
            startTime = startTime,
            endTime = endTime
        )
    }

    // Fetch alerts for a specific date
    fun getAlertsByDay(
        deviceId: Long,
        day: String
    ): LiveData<Resource<List<SecurityAlerts>>> = securityRepository.getAlertsByType(
        type = AlertType.TYPE_CURFEW,
        deviceId = deviceId,
        day = day
    )

    /**
     * Read straight from the repository rather than held here, so the activity observes whatever
     * the repository posts after each saveAlertSetting call.
     */
    val alertSettingState = securityRepository.stateAlertSetting
}
