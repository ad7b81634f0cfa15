/*
 * Creates ReminderViewModel with the channel id, edit flag and scheduling flag that a no-argument
 * ViewModel factory cannot supply. The constructor stores the four values and create passes them
 * on to a new model. A request for any class that ReminderViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package app.reminder

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModelFactory for ReminderViewModel which provided channelId along with context
 */
class ReminderViewModelFactory : ViewModelProvider.Factory {
    private val application: Application
    private val channelId: String
    private val isEditMode: Boolean
    private val isScheduledPosting: Boolean

    constructor(
        application: Application,
        channelId: String,
        isEditMode: Boolean,
        isScheduledPosting: Boolean
    ) {
        this.application = application
        this.channelId = channelId
        this.isEditMode = isEditMode
        this.isScheduledPosting = isScheduledPosting
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for ReminderViewModel itself and for any supertype such as ViewModel.
        if (modelClass.isAssignableFrom(
                ReminderViewModel::class.java
            )
        ) {
            // The cast to T is backed only by the isAssignableFrom test above.
            @Suppress("UNCHECKED_CAST")
            return ReminderViewModel(
                application,
                channelId,
                isEditMode,
                isScheduledPosting
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
