/*
 * On creation, builds a repository on viewModelScope and asks it for this channel's messages,
 * which starts a refresh and keeps the returned LiveData.
 */
package app.channel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

class ChannelViewModel(
    application: Application,
    val channelId: String,
    private val channelType: String
) : AndroidViewModel(application) {
    private val repository = FeedbackRepository(application, viewModelScope)
    val messages = repository.refreshMessages(
        channelId,
        channelType,
        application
    )
}
