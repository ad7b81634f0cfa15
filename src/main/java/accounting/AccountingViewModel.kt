package accounting

import accounting.people.db.PeopleActivityDbRepository
import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.activities.PeopleRepository
import app.helpers.RequestIdGenerator
import app.people.model.PeopleChannel
import app.remote.RequestState
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary

/**
 * Ledger home: the people with their totals (Room), the overall totals, the fuel and servicing cost
 * badges, and the server refresh of people, fuel and servicing expenses started on creation.
 */
class AccountingViewModel(application: Application) : AndroidViewModel(application) {
    private val peopleRepository = PeopleRepository(application, viewModelScope)
    private val peopleStore = PeopleDbRepository(application, viewModelScope)
    private val activityStore = PeopleActivityDbRepository(application, viewModelScope)

    /** The demo video state: SUCCESSFUL carries the video URL in data. */
    val shareStatus: LiveData<RequestState> = peopleRepository.dataStatus
    val firstBadge: LiveData<Int?> = peopleStore.observeFuelCount()
    val secondBadge: LiveData<Int?> = peopleStore.observeServicingCount()
    val statusToast: LiveData<RequestState> = peopleRepository.insertStatus
    val listStatus: LiveData<RequestState> = peopleRepository.syncStatus
    val fuelCostStatus: LiveData<RequestState> = peopleRepository.fuelStatus
    val servicingCostStatus: LiveData<RequestState> = peopleRepository.farmStatus
    val peopleChannelList: LiveData<List<PeopleChannel>> = peopleRepository.getPeople()
    val peopleSummary: LiveData<PeopleSummary> = activityStore.observeTotalSummary()

    init {
        peopleRepository.updateAppData()
        peopleRepository.fetchFuelExpense()
        peopleRepository.fetchFarmExpense()
    }

    /**
     * Stores the picked contact as a new person (with the two welcome messages) and uploads it.
     */
    fun addContact(name: String, mobileNo: String) {
        val channel = PeopleChannel(
            channelId = RequestIdGenerator.createUniqueId(getApplication()),
            personName = name,
            personNumber = mobileNo,
            lastModified = System.currentTimeMillis()
        )
        peopleRepository.addPerson(arrayListOf(channel), false)
    }
}
