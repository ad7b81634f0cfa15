/*
 * Lets a ViewModelProvider build ChannelViewModel with the application, channel id and channel
 * type, which the default factory cannot supply.
 */
package app.channel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChannelViewModelFactory(
    private val application: Application,
    private val channelId: String,
    private val channelType: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, since a
        // ChannelViewModel can be cast to it.
        if (modelClass.isAssignableFrom(ChannelViewModel::class.java)) {
            return ChannelViewModel(application, channelId, channelType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
