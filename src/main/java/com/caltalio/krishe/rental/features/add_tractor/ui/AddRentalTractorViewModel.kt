/*
 * Holds the add-tractor screen's state and forwards its work to TractorsRepository. Both result
 * fields are the repository's own LiveData, assigned once in init. The fetch and post methods only
 * launch repository calls on the IO dispatcher. The row list is derived from valueSelected, which
 * turns a count into that many blank request items.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.remote2.AppConstants
import app.repository.TractorsRepository
import resource.Resource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddRentalTractorViewModel(
    tractorRepo: TractorsRepository, application: Application
) : AndroidViewModel(application) {
    var tractorRepo: TractorsRepository = tractorRepo
        private set
    private val disposables = CompositeDisposable()

    // Define state variables, functions to fetch data and interact with repository
    val manufacturersResult: LiveData<Resource<HashMap<String, ArrayList<String>>>>
    val rentalTractorsResult: LiveData<Resource<ArrayList<RentalTractor>>>
    @JvmField
    var valueSelected: MutableLiveData<Int> = MutableLiveData<Int>(1)

    init {
        val manufacturersAndModels: HashMap<String, ArrayList<String>> =
            HashMap<String, ArrayList<String>>()
        val status: MutableLiveData<String> = MutableLiveData<String>("initializing")
        this.manufacturersResult = tractorRepo.makeAndModelLiveData
        this.rentalTractorsResult = tractorRepo.tractorListLiveData
    }

    fun fetchManufacturersModelList() {
        viewModelScope.launch(Dispatchers.IO) {
            tractorRepo.fetchMakeAndModelList()
        }
    }

    /**
     * Each read of this getter builds a new switchMap over valueSelected, and the activity reads
     * it once when it observes. A count of 3 yields three new blank AddTractorRequestItem objects.
     */
    val itemsLiveData: LiveData<List<AddTractorRequestItem>>
        get() = this.valueSelected.switchMap { value: Int ->
            switchItems(this, value)
        }


    /**
     * Returns a LiveData that already holds size blank items. A size of 0 or below gives an empty
     * list, because 1..size is then empty. Setting value directly needs the main thread, where
     * switchMap callbacks run.
     */
    private fun getItems2(size: Int): LiveData<List<AddTractorRequestItem>> {
        val liveData = MutableLiveData<List<AddTractorRequestItem>>()

        val items = ArrayList<AddTractorRequestItem>()
        for (i in 1..size) {
            val item = AddTractorRequestItem()
            items.add(item)
        }

        liveData.value = items
        return liveData
    }

    fun postTractorsDataToBackend(tractorItems: List<AddTractorRequestItem>) {
        // post the data to backend along with user id
        viewModelScope.launch(Dispatchers.IO) {
            // The call's return value is not read here.
            tractorRepo.addRentalTractor(AppConstants.selectedIndex, tractorItems)
        }
    }


    fun setValueSelected(value: Int) {
        // Setting value needs the main thread. Each new count makes itemsLiveData emit a fresh
        // blank list.
        this.valueSelected.value = value
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        private fun switchItems(
            viewModel: AddRentalTractorViewModel, value: Int
        ): LiveData<List<AddTractorRequestItem>> {
            return viewModel.getItems2(value)
        }
    }
}
