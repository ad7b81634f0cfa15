/*
 * Builds an income transaction from form input and hands it to AddReceivedRepository, exposing the
 * repository's progress LiveData as apiStatus. The transaction date and timestamp default to the
 * time the view model was created and can be replaced through updateTransactionDate and
 * updateTransactionTs before addTransaction runs. channelId must be set before addTransaction, and
 * clearing the view model cancels the repository's scope.
 */
package app.accounting.addtaken

import accounting.people.db.PeopleDbRepository
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.helpers.PermissionHelper
import app.helpers.DateFormatter
import app.people.model.PeopleActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.Transaction
import com.caltalio.krishe.rental.features.accountingnew.data.models.WorkType
import app.remote.RequestState
import java.util.Calendar

class AddReceivedViewModel(application: Application) : AndroidViewModel(application) {

    private val calendar = Calendar.getInstance()
    private val uploadRepository = PeopleDbRepository(application, viewModelScope)
    private val addRepository = AddReceivedRepository(application, viewModelScope)
    /**
     * Date only, formatted "yyyy-MM-dd"; the timestamp below adds the time of day.
     */
    private var transactionDate: String = DateFormatter.formatNow("yyyy-MM-dd")
    private var transactionTs: String = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
    val apiStatus: LiveData<RequestState> = addRepository.progressStatus

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so callers
     * must set it before addTransaction.
     */
    lateinit var channelId: String

    fun addTransaction(
        amount: Int,
        description: String,
        imageUrl: String
    ) {
        val transaction = Transaction()
        val activity = PeopleActivity()
        transaction.apply {
            this.transactionTs = this@AddReceivedViewModel.transactionTs
            this.transactionDate = this@AddReceivedViewModel.transactionDate
            this.workType = WorkType.OTHERS.type
            this.type = "income"
            this.comments = description
            this.amount = amount
            this.imageUrl = imageUrl
        }
        activity.apply {
            this.activityType = ActivityType.TRANSACTION.type
            // activityTs is taken fresh at the moment of adding, unlike transactionTs, which may
            // have been set by the user.
            this.activityTs = DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
            this.activityId = PermissionHelper.timestampedChannelId(this@AddReceivedViewModel.channelId)
            this.channelId = this@AddReceivedViewModel.channelId
            this.transaction = transaction
        }
        addRepository.addActivity(activity)
        // Runs right after addActivity returns, which can be before the image upload and server
        // request have finished.
        uploadRepository.updateLastModified(channelId)
    }

    fun updateTransactionDate(date: String) {
        transactionDate = date
    }

    fun updateTransactionTs(date: String) {
        transactionTs = date
    }

    override fun onCleared() {
        super.onCleared()
        addRepository.cancelScope()
    }
}
