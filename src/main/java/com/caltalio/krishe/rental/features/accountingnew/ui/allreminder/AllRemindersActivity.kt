/*
 * Shows the reminders of one channel in a list and opens the add/edit reminder screen from it.
 * onCreate reads the home intent and channel id from the launching Intent, builds a
 * ChannelViewModel for that channel, sets up views, then observes the messages LiveData. Each
 * non-null emission is handed to the adapter. A row tap opens the edit screen with that reminder,
 * and the add button opens it in create mode.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.allreminder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import adapters.AllRemindersAdapter
import app.channel.ChannelViewModel
import app.channel.ChannelViewModelFactory
import app.databinding.ToolbarListBinding
import app.helpers.AvatarDrawableGenerator
import app.people.model.PeopleReminder
import com.bumptech.glide.Glide
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ReminderHomeIntent
import com.caltalio.krishe.rental.features.accountingnew.ui.addeditreminder.AddEditReminderActivity
import com.krishe.rentalpartner.R

class AllRemindersActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ToolbarListBinding
    private lateinit var viewModel: ChannelViewModel
    private lateinit var adapter: AllRemindersAdapter
    private lateinit var reminderHomeIntent: ReminderHomeIntent

    /**
     * Runs only on row taps after onCreate, so reminderHomeIntent is already set; the channel id
     * comes from the tapped item, while the type comes from this screen's intent.
     */
    private val onReminderClick: (PeopleReminder) -> Unit = { item ->
        openAddEditReminder(
            isEdit = true,
            channelId = item.channelId,
            channelType = reminderHomeIntent.channelType,
            reminder = item
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ToolbarListBinding>(
            this, R.layout.activity_all_reminders
        )
        // Both extras are cast to non-null types, so callers must supply them or creation throws
        // here.
        reminderHomeIntent = intent.getSerializableExtra("intent_reminder_home") as ReminderHomeIntent
        val channelId =  intent.getSerializableExtra("intent_channel_id") as String
        // The factory keys the ViewModel to this channel id and type; the provider keeps the same
        // instance across configuration changes.
        viewModel = ViewModelProvider(
            this,
            ChannelViewModelFactory(
                application, channelId, reminderHomeIntent.channelType
            )
        )[ChannelViewModel::class.java]
        // initViews must run first because the observer calls the lateinit adapter.
        initViews()
        observeViewModel()
    }

    /**
     * The reminder extra is added only in edit mode, and a null channel id is left out entirely
     * rather than put as null.
     */
    private fun openAddEditReminder(
        isEdit: Boolean, channelId: String? = null,
        channelType: String?,
        reminder: PeopleReminder = PeopleReminder(),
    ) {
        startActivity(Intent(this, AddEditReminderActivity::class.java).apply {
            channelId?.let {
                putExtra("intent_channel_id", it)
            }
            putExtra("intent_channel_type", channelType)
            putExtra("intent_is_edit", isEdit)
            if (isEdit)
                putExtra("intent_reminder_activity", reminder)
        })
    }

    private fun observeViewModel() {
        // Tied to this activity's lifecycle; null values are skipped.
        viewModel.messages.observe(this) {
            if (it != null) {
                adapter.addList(it)
            }
        }
    }

    private fun initViews() {
        adapter = AllRemindersAdapter(onReminderClick)
        binding.itemList.adapter = adapter
        binding.addButton.setOnClickListener(this)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.summaryText.text = reminderHomeIntent.title
        binding.titleText.text = reminderHomeIntent.subTitle
        Glide.with(this).load(AvatarDrawableGenerator.generate(this, reminderHomeIntent.name)).into(binding.emptyImage)
    }

    override fun onClick(v: View?) {
        // Add mode takes the channel id from the ViewModel rather than from an item.
        when (v?.id) {
            R.id.fab_add_reminder -> {
                openAddEditReminder(
                    isEdit = false,
                    channelId = viewModel.channelId,
                    channelType = reminderHomeIntent.channelType
                )
            }
        }
    }

}
