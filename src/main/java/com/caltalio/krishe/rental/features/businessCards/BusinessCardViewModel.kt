package com.caltalio.krishe.rental.features.businessCards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.businesscards.repository.BusinessCardRepository
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BusinessCardViewModel(val businessCardRepository: BusinessCardRepository) : ViewModel() {

    /**
     * Exposes the repository's LiveData directly, so results of getBusinessCards arrive here
     * rather than being returned.
     */
    var businessCards: LiveData<Resource<ArrayList<BusinessCardDetails>>> = businessCardRepository.businessCardsLiveData
        private set

    /**
     * Reports the outcome of updateBusinessCard; observers see whatever the repository last
     * posted.
     */
    var updateStatus: LiveData<Resource<Any>> = businessCardRepository.operationResult
        private set

    fun getBusinessCards(serviceId: Long) {
        // Launched in viewModelScope, so the call is cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            businessCardRepository.getBusinessCards(serviceId)
        }
    }


    /**
     * The home screen's business-card tip: the card list as an untyped resource, so the screen can
     * tell an empty list (open the gallery) from existing cards (open the card sheet).
     */
    @Suppress("UNCHECKED_CAST")
    val statusLiveData: LiveData<Resource<Any>>
        get() = businessCards as LiveData<Resource<Any>>

    fun loadBusinessCards(userId: Int) {
        getBusinessCards(userId.toLong())
    }

    fun updateBusinessCard(businessCardDetails: BusinessCardDetails) {
        viewModelScope.launch(Dispatchers.Main) {
            businessCardRepository.updateBusinessCard(businessCardDetails)
        }
    }


}
