/*
 * Fetches the dealer implements for AppConstants.selectedIndex and exposes them as LiveData, with
 * a separate status string tracking each request. Reading company sets status to "Loading..." and
 * checks connectivity. It then subscribes to ApiService.getUserImplements on the io scheduler and
 * delivers results on the main thread, where the two private handlers set status and fill the
 * returned LiveData. Subscriptions are collected in one CompositeDisposable that onCleared
 * disposes, which drops any request still in flight.
 */
package app.dealer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote2.ApiService
import app.remote2.AppConstants
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.models.RentalDealerImplement
import com.caltalio.krishe.rental.models.RentalDealerImplementResponse
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class DealerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as "init", then holds "Loading...", "No network!", "Success", the server's message or
     * a generic error text.
     */
    private val _res = MutableLiveData("init")
    val status: LiveData<String> = _res
    private fun handleDealerResponse(
        dealerImplementList: MutableLiveData<List<RentalDealerImplement>>,
        dealerImplementResponse: RentalDealerImplementResponse
    ) {
        // On an unsuccessful response the list LiveData is never set, so observers of company see
        // only the status change.
        if (dealerImplementResponse.isSuccessful) {
            _res.value = "Success"
            dealerImplementList.value = dealerImplementResponse.rentalDealerImplementList
        } else {
            _res.value = dealerImplementResponse.message
        }
    }

    private fun handleDealerError(throwable: Throwable) {
        Timber.d("error data: %s", throwable.message)
        _res.value = "Some error occurred"
    }

    /**
     * Loads the dealer implements; progress and errors are reported through [status].
     */
    val company: LiveData<List<RentalDealerImplement>>
        get() {
            // Each read of company starts a new request and returns a new LiveData, so an observer
            // of an earlier instance gets no later results.
            _res.value = "Loading..."
            val dealerImplementList = MutableLiveData<List<RentalDealerImplement>>()
            if (!UtilityFunctions.isNetworkConnected(getApplication())) {
                _res.value = "No network!"
            } else {
                // The request runs on io and results come back on the main thread, which the
                // handlers need because they assign LiveData.value directly.
                mSubscriptions.add(ApiService.getUserImplements(getApplication(), AppConstants.selectedIndex).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                                         .subscribe({ dealerImplementResponse: RentalDealerImplementResponse ->
                                                handleDealerResponse(dealerImplementList, dealerImplementResponse)
                                            }) { throwable: Throwable -> handleDealerError(throwable) })
            }
            return dealerImplementList
        }

    /**
     * Declared below company but initialized in the constructor, before any read of company can
     * run.
     */
    private val mSubscriptions = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        mSubscriptions.dispose()
    }
}
