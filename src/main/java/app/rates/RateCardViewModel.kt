package app.rates

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote2.ApiService
import com.caltalio.krishe.rental.models.GenericAPIResponse
import com.caltalio.krishe.rental.models.ServiceItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View Model for rate cards.
 * Interfaces with the backend to update and clear rates.
 */
class RateCardViewModel(
    applicationContext: Application,
) : AndroidViewModel(applicationContext) {

    private val rateCards = MutableLiveData<ArrayList<ServiceItem>>()
    private val isLoading = MutableLiveData<Boolean>()

    private val errorMessage = MutableLiveData<String>()
    private val rateUpdated = MutableLiveData<Boolean>()
    private val rateCleared = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()
    /**
     * Clear an existing rate on the backend.
     * @param implementId The implement card to clear
     * @param userId The user id
     */
    fun clearRate(implementId: Int, userId: Long) {
        // Looked up before the request is sent, so the change lands on the item present at call
        // time even if the list is replaced meanwhile.
        val existingItem =
            rateCards.value?.firstOrNull { it.implementId == implementId }
        // Requests are added to one shared container, so several clear or update calls can be in
        // flight at once.
        disposables.add(
            ApiService.deleteImplement(
                getApplication(),
                userId.toInt(),
                implementId.toLong()
            )
                .doOnSuccess { response: GenericAPIResponse ->
                    rateCleared.postValue(response.isSuccessful)
                    // Failure responses only post a generic message; the cached list stays
                    // untouched so the screen still shows the backend's last known state.
                    if (response.isSuccessful) {
                        // Mutates the item held inside the current list, so reposting that same
                        // list is what notifies observers of the change.
                        existingItem?.rate = null
                        rateCards.postValue(getRateCards().value)
                    } else {
                        errorMessage.postValue("Error occurred")
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnError { e ->
                    errorMessage.postValue(e.localizedMessage)
                    // Only the error path resets loading here; success leaves the loading flag as
                    // it was.
                    isLoading.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                // The result is already handled above; the subscriber does nothing
                .subscribe { _, _ -> { } }
        )
    }
    /**
     * Filter the rate cards to keep only the ones with a rate already set
     */
    fun getItemsWithRate(): ArrayList<ServiceItem> {
        // Throws when no rate cards have been set yet, since the value is asserted non-null; a
        // blank rate string counts as no rate.
        return ArrayList(rateCards.value!!.filter { it.rate.isNullOrEmpty().not() })
    }
    /**
     * Filter the rate cards to keep only the ones with no rate
     */
    fun getItemsWithoutRate(): ArrayList<ServiceItem> {
        return ArrayList(rateCards.value!!.filter { it.rate.isNullOrEmpty() })
    }
    /**
     * Get rate cards
     * @return LiveData of the rate cards
     */
    fun getRateCards(): LiveData<ArrayList<ServiceItem>> = rateCards
    /**
     * Set rate cards
     * @param rateCardsList ArrayList<ServiceItem>
     */
    fun setRateCards(rateCardsList: ArrayList<ServiceItem>) {
        // postValue is safe from background threads, but observers see the list on a later
        // main-thread pass, not right away.
        rateCards.postValue(rateCardsList)
    }

    /**
     * Update the rate of a rate card.
     * @param implementId The rate card to update
     * @param rate The rate value
     * @param userId The user ID
     * @param rateType The type of rate
     */
    fun updateRate(implementId: Int, rate: Double, userId: Long, rateType: String) {
        val existingItem =
            getRateCards().value?.firstOrNull { it.implementId == implementId }
        val updateRequest = RateUpdateRequest(
            implementId = implementId, rate = rate, userId = userId, rateType = rateType,
        )
        disposables.add(
            ApiService.updateImplement(getApplication(), updateRequest)
                .doOnSuccess { response: GenericAPIResponse ->
                    rateUpdated.postValue(response.isSuccessful)
                    if (response.isSuccessful) {
                        // The rate is stored as the Double's string form, so 250.0 becomes "250.0"
                        // rather than "250".
                        existingItem?.rate = rate.toString()
                        existingItem?.rateType = rateType
                        rateCards.postValue(getRateCards().value)
                    } else {
                        errorMessage.postValue("Error occurred")
                    }
                }
                .subscribeOn(Schedulers.io())
                .doOnError { e ->
                    errorMessage.postValue(e.localizedMessage)
                    isLoading.postValue(false)
                }
                .observeOn(AndroidSchedulers.mainThread())
                // The result is already handled above; the subscriber does nothing
                .subscribe { _, _ -> { } }
        )
    }
}
