/*
 * Builds an expense transaction, wraps it in a transaction-type activity and hands it to
 * AddActivityRepository, which stores and syncs it and reports progress through apiStatus. After
 * submitting, it updates the channel's last-modified record through PeopleDbRepository. channelId
 * must be set before addExpense is called.
 */
package app.accounting

import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.helpers.DateFormatter
import app.helpers.PermissionHelper
import app.people.model.PeopleActivity
import app.remote.RequestState
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.caltalio.krishe.rental.features.accountingnew.data.models.WorkType

class ActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val notifier = PeopleDbRepository(application,viewModelScope)
    private val repository = AddActivityRepository(application,viewModelScope)
    val apiStatus: LiveData<RequestState> = repository.status
    lateinit var channelId : String
    /**
     * Both defaults are captured when the view model is created, not when addExpense runs, and
     * callers may overwrite them; activityTs, by contrast, is taken at call time.
     */
    var transactionDate: String = DateFormatter.formatNow("yyyy-MM-dd")
    var transactionTs: String = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")

    fun addExpense(amount: Int, description: String, imageUrl: String) {
        val transaction = Transaction()
        val activity = PeopleActivity()
        transaction.transactionTs = transactionTs
        transaction.transactionDate = transactionDate
        transaction.workType = WorkType.OTHERS.type
        transaction.type = "expense"
        transaction.comments = description
        transaction.amount = amount
        transaction.imageUrl = imageUrl
        activity.activityType = ActivityType.TRANSACTION.type
        activity.activityTs = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
        activity.activityId = PermissionHelper.timestampedChannelId(channelId)
        activity.channelId = channelId
        activity.transaction = transaction
        repository.submitActivity(activity)
        // Runs right after submitActivity returns, which may be before an image upload or server
        // sync has finished.
        notifier.updateLastModified(channelId)
    }

    override fun onCleared() {
        super.onCleared()
        repository.cancel()
    }
}
