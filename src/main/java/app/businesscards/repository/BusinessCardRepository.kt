package app.businesscards.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.caltalio.krishe.rental.data.api.ApiInterface
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import resource.Resource

/**
 * Business cards through the app server: `users/get_business_card/` lists the user's cards and
 * `users/add_business_card/` saves one. Results are posted to the two LiveData, loading first.
 */
class BusinessCardRepository(private val apiInterface: ApiInterface) {

    private val businessCards = MutableLiveData<Resource<ArrayList<BusinessCardDetails>>>()
    val businessCardsLiveData: LiveData<Resource<ArrayList<BusinessCardDetails>>> = businessCards

    private val operation = MutableLiveData<Resource<Any>>()
    val operationResult: LiveData<Resource<Any>> = operation

    suspend fun getBusinessCards(userId: Long) {
        businessCards.value = Resource.loading(null, null)
        try {
            val response = apiInterface.getBusinessCards(hashMapOf("user_id" to userId))
            val body = response.body()
            if (response.isSuccessful && body != null && body.isStatus) {
                businessCards.value = Resource.success(body.data ?: ArrayList(), body.message)
            } else {
                businessCards.value = Resource.error(null, body?.message ?: response.message())
            }
        } catch (e: Exception) {
            businessCards.value = Resource.error(null, e.message ?: e.toString())
        }
    }

    suspend fun updateBusinessCard(businessCardDetails: BusinessCardDetails) {
        operation.value = Resource.loading(null, null)
        try {
            val response = apiInterface.updateBusinessCard(businessCardDetails)
            val body = response.body()
            if (response.isSuccessful && body != null && body.isStatus) {
                operation.value = Resource.success(body.data ?: businessCardDetails, body.message)
            } else {
                operation.value = Resource.error(null, body?.message ?: response.message())
            }
        } catch (e: Exception) {
            operation.value = Resource.error(null, e.message ?: e.toString())
        }
    }
}
