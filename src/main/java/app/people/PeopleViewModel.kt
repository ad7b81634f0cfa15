/*
 * Holds the state for one person's channel screen: the channel id set through setChannelId and the
 * repositories that supply activities, summaries and request status. Activity and summary LiveData
 * are built on each call from the current channelId. setChannelId must therefore run before
 * getActivities, getChannelId or getPeopleSummary, or reading the lateinit property throws. The
 * three RequestState streams are taken once from the transaction and reminder repositories and
 * passed on unchanged. Every repository is handed viewModelScope.
 */
package app.people

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import accounting.people.db.PeopleActivityDbRepository
import app.accounting.AddActivityRepository
import app.accounting.addtaken.AddReceivedRepository
import app.activities.ActivityRepository
import app.helpers.DateFormatter
import app.people.model.PeopleActivity
import app.remote.RequestState
import com.caltalio.krishe.rental.features.accountingnew.data.models.PeopleSummary

class PeopleViewModel(application: Application) : AndroidViewModel(application) {
    private lateinit var channelId: String
    private var activityRepository: ActivityRepository =
        ActivityRepository(application, viewModelScope)
    private var peopleRepository: PeopleActivityDbRepository =
        PeopleActivityDbRepository(application, viewModelScope)
    private val transactionRepository = AddReceivedRepository(application, viewModelScope)
    private val reminderRepository = AddActivityRepository(application, viewModelScope)

    /**
     * activityFeed exposes the transaction repository's progressStatus, and transactionSummary
     * exposes its resultStatus.
     */
    private val activityFeed: LiveData<RequestState> = transactionRepository.progressStatus
    private val transactionSummary: LiveData<RequestState> = transactionRepository.resultStatus
    private val reminderFeed: LiveData<RequestState> = reminderRepository.status

    fun getActivities(): LiveData<List<PeopleActivity>> {
        // A null activityId asks fetchActivities for the latest entries; the result depends on the
        // channel id set at call time.
        return activityRepository.fetchActivities(channelId = channelId, activityId = null)
    }

    fun getChannelId(): String {
        return channelId
    }

    fun getTransactionSummary(): LiveData<RequestState> {
        return transactionSummary
    }

    fun getReminderFeed(): LiveData<RequestState> {
        return reminderFeed
    }

    fun getPeopleSummary(): LiveData<PeopleSummary> {
        return peopleRepository.observeSummaryByChannel(channelId)
    }

    fun getActivityFeed(): LiveData<RequestState> {
        return activityFeed
    }

    fun setChannelId(channelId: String) {
        this.channelId = channelId
    }

    init {
        DateFormatter.formatNow("yyyy-MM-dd")
        DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
    }
}
