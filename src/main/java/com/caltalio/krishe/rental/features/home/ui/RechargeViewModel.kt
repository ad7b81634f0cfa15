/*
 * Exposes RechargeRepository's plan, status and request LiveData and starts each repository call
 * in a coroutine on the IO dispatcher. The fetch methods return nothing, so callers observe the
 * LiveData fields for results. The coroutines run in viewModelScope and are cancelled when the
 * ViewModel is cleared.
 */
package com.caltalio.krishe.rental.features.home.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeRequestResponse
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeStatus
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.recharge.RechargeRepository
import resource.Resource

class RechargeViewModel(val rechargeRepository: RechargeRepository) : ViewModel() {
    /**
     * These are the repository's own LiveData objects, so observers see whatever the repository
     * posts to them.
     */
    val rechargePlansLiveData: MutableLiveData<Resource<HashMap<String, RechargePlan>>> = rechargeRepository.planData
    val rechargeStatusLiveData: MutableLiveData<Resource<RechargeStatus>> = rechargeRepository.statusData
    val rechargeRequestLiveData: MutableLiveData<Resource<RechargeRequestResponse>> = rechargeRepository.requestData

    fun getRechargePlans(tractorId: Long) {
        // The IO dispatcher keeps the repository's network work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            rechargeRepository.fetchRechargePlans(tractorId)
        }
    }

    fun getRechargeStatus(tractorId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            rechargeRepository.fetchRechargeStatus(tractorId)
        }
    }

    fun requestRecharge(tractorId: Long, planID: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            rechargeRepository.requestRecharge(tractorId, planID)
        }
    }
}
