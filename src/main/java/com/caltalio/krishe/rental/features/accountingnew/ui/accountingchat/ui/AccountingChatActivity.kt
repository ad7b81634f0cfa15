/*
 * Shows the ledger screen for one person, a PeopleChannel passed in the launching intent, and
 * routes the user to trips, editing, reminders, adding given or taken amounts, a screenshot share
 * or the dialer. onCreate reads the channel, gives its id to PeopleViewModel, then builds the list
 * and starts observing LiveData. Feeds from the view model fill the activity list, the give and
 * receive shimmer, status toasts and the totals row. Taps on list items go through two lambda
 * fields that are also handed to the adapter, so list rows and this screen share one navigation
 * path.
 */
package com.caltalio.krishe.rental.features.accountingnew.ui.accountingchat.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.accountingnew.data.models.ActivityType
import com.caltalio.krishe.rental.features.accountingnew.data.models.ReminderHomeIntent
import com.caltalio.krishe.rental.features.accountingnew.data.models.WorkType
import com.caltalio.krishe.rental.features.accountingnew.ui.addeditreminder.AddEditReminderActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addgiven.AddGivenActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.addtaken.AddTakenActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.allreminder.AllRemindersActivity
import com.caltalio.krishe.rental.features.accountingnew.ui.editactivity.EditPeopleActivity
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity
import com.krishe.rentalpartner.R
import databinding.AccountingChatBinding
import decoration.ActivityItemDecoration
import app.people.model.PeopleActivity
import app.people.model.PeopleChannel
import app.people.model.PeopleReminder
import app.remote2.AlertFormatter
import app.helpers.UiHelper
import app.helpers.WhatsAppShareHelper
import app.people.PeopleActivityAdapter
import app.people.PeopleViewModel
import app.remote.RequestState
import java.util.Locale

class AccountingChatActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: AccountingChatBinding
    private lateinit var viewModel: PeopleViewModel
    private lateinit var peopleActivityAdapter: PeopleActivityAdapter
    /**
     * Stays 0 until onCreate, which sets -1 when the extra is missing; it is only forwarded to
     * TripsActivity.
     */
    private var tractorId: Int = 0
    /**
     * Assigned only when the channel extra exists; any read before that throws, so onCreate
     * returns early without it.
     */
    private lateinit var peopleChannel: PeopleChannel
    /**
     * Filled from the channel in onCreate and passed whole to AllRemindersActivity.
     */
    private var reminderHomeIntent = ReminderHomeIntent()
    /**
     * Does nothing unless both patchId and the transaction's tripDate are non-null; it is called
     * from activityClickHandler and also given to the adapter.
     */
    private val tripNavigationHandler: (PeopleActivity) -> Unit = { peopleActivity: PeopleActivity ->
        if (peopleActivity.patchId != null && peopleActivity.transaction.tripDate != null) {
            val intent = Intent(this@AccountingChatActivity, TripsActivity::class.java)
            intent.putExtra("simha_tractor_id", tractorId)
            // Safe to force here because the condition above already checked patchId.
            val patchId = peopleActivity.patchId!!
            // The trip date is converted from yyyy-MM-dd form into dd-MMM-yyyy form before it goes
            // into the tag info.
            val tripDate = AlertFormatter.reformatDate(
                peopleActivity.transaction.tripDate!!,
                "yyyy-MM-dd",
                "dd-MMM-yyyy"
            )
            // Only the trip date and patchId vary; every other positional argument of
            // TagUnTagTripsInfo is a constant.
            intent.putExtra(
                "intent_tag_info", TagUnTagTripsInfo(
                    0.0, tripDate, "", "", "", true, "", null, null, patchId, true, false, "",
                    0L, null, false, false, "", "", "", null, null, null, true, "", false, false, false
                )
            )
            startActivity(intent)
        }
    }
    /**
     * Activity types other than the two matched below fall through the when and the tap does
     * nothing.
     */
    private val activityClickHandler: (peopleActivity: PeopleActivity) -> Unit = { peopleActivity ->
        when (peopleActivity.activityType) {
            ActivityType.TRANSACTION.type -> {
                // Case and surrounding spaces are ignored on both sides, so a patch-tagging
                // transaction with a patchId opens trips; any other transaction opens the editor.
                if (peopleActivity.transaction.workType.trim()
                        .lowercase(Locale.ROOT) == WorkType.PATCH_TAGGING.type.trim()
                        .lowercase(Locale.ROOT) && peopleActivity.patchId != null
                ) {
                    tripNavigationHandler(peopleActivity)
                } else {
                    val intent = Intent(this@AccountingChatActivity, EditPeopleActivity::class.java)
                    // The editor gets the view model's channel id, which onCreate set from the
                    // same PeopleChannel.
                    intent.putExtra("intent_channel_id", viewModel.getChannelId())
                    intent.putExtra("transaction", peopleActivity)
                    startActivity(intent)
                }
            }

            ActivityType.REMINDER.type -> {
                val intent =
                    Intent(this@AccountingChatActivity, AddEditReminderActivity::class.java)
                intent.putExtra("intent_channel_id", peopleActivity.channelId)
                intent.putExtra("intent_is_edit", true)
                intent.putExtra("intent_channel_type", "people")
                // Only activityId and reminder are copied into a new PeopleReminder for the edit
                // screen.
                intent.putExtra(
                    "intent_reminder_activity",
                    PeopleReminder().apply {
                        activityId = peopleActivity.activityId
                        reminder = peopleActivity.reminder
                    }
                )
                startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accounting_chat)
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this)[PeopleViewModel::class.java]
        if (intent.hasExtra("intent_people_channel")) {
            tractorId = intent.getIntExtra("simha_tractor_id", -1)
            // The extra must be a PeopleChannel; anything else fails the cast.
            peopleChannel = intent.getSerializableExtra("intent_people_channel") as PeopleChannel
            binding.peopleChannel = peopleChannel
            // Must run before any click, because the give, receive, reminder and edit intents all
            // read getChannelId.
            viewModel.setChannelId(peopleChannel.channelId)
            reminderHomeIntent.name = peopleChannel.personName
            reminderHomeIntent.title = peopleChannel.personName
            reminderHomeIntent.subTitle = peopleChannel.personNumber
            reminderHomeIntent.channelType = "people"
        } else {
            // Without the channel extra the screen starts finishing and onCreate stops here,
            // since initView needs peopleChannel.
            onBackPressed()
            return
        }
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }
        // initView must come before observeViewModel, since the observers use the lateinit adapter
        // it creates.
        initView()
        observeViewModel()
    }

    private fun initView(){
        // Both click lambdas are passed in, so taps inside rows use the same navigation as this
        // screen.
        peopleActivityAdapter = PeopleActivityAdapter(this,peopleChannel, activityClickHandler, tripNavigationHandler)
        binding.peopleActivities.addItemDecoration(ActivityItemDecoration(peopleActivityAdapter))
        binding.peopleActivities.adapter = peopleActivityAdapter
        (binding.peopleActivities.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.iv3Dot.setOnClickListener(this)
        binding.btnGive.setOnClickListener(this)
        binding.btnReceive.setOnClickListener(this)
        binding.ivAddReminder.setOnClickListener(this)
        binding.btnViewAll.setOnClickListener(this)
        binding.ivWhatsappBtn.setOnClickListener(this)
        binding.ivCallBtn.setOnClickListener(this)
    }

    private fun observeViewModel(){
        viewModel.getTransactionSummary().observe(this) { summary -> }
        viewModel.getActivities().observe(this) { events ->
            if (events != null) {
                // A null list is ignored and the current list stays shown.
                peopleActivityAdapter.submitList(events)
                if (events.isNotEmpty()) {
                    // Jumps to the last item, so the newest entry is visible; with 5 events it
                    // scrolls to position 4.
                    binding.peopleActivities.scrollToPosition(events.size - 1)
                }
                // Counts only transaction entries; for example, 3 expenses and 0 incomes keep the
                // receive shimmer running and stop the give shimmer.
                val expenseCount = events.count {
                    it.activityType == "transaction" && it.transaction.type == "expense"
                }
                val incomeCount =
                    events.count {
                        it.activityType == "transaction" && it.transaction.type == "income"
                    }
                if (expenseCount == 0) {
                    binding.shimmerViewContainerGive.showShimmer(true)
                } else {
                    binding.shimmerViewContainerGive.hideShimmer()
                }

                if (incomeCount == 0) {
                    binding.shimmerViewContainerReceive.showShimmer(true)
                } else {
                    binding.shimmerViewContainerReceive.hideShimmer()
                }
            }
        }
        // Success and failure each show a short toast; loading or other states show nothing.
        viewModel.getReminderFeed().observe(this) { status ->
            when (status) {
                RequestState.SUCCESSFUL -> {
                    Toast.makeText(
                        this,
                        getString(R.string.added_amount_to_be_taken),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                RequestState.ERROR, RequestState.UNSUCCESSFUL -> Toast.makeText(
                    this, getString(R.string.unable_to_add_amount), Toast.LENGTH_SHORT
                ).show()

                else -> {}
            }
        }

        // Works like the reminder feed above, with its own success message.
        viewModel.getActivityFeed().observe(this){ status ->
            when (status) {
                RequestState.SUCCESSFUL -> {
                    Toast.makeText(
                        this,
                        getString(R.string.added_amount_to_be_given),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                RequestState.ERROR, RequestState.UNSUCCESSFUL -> Toast.makeText(
                    this, getString(R.string.unable_to_add_amount), Toast.LENGTH_SHORT
                ).show()

                else -> {}
            }
        }

        // When UiHelper.hasTotals accepts the summary, the adapter also receives it and the totals
        // row is filled; otherwise the row is GONE and takes no space.
        viewModel.getPeopleSummary().observe(this){ peopleSummary ->
            if(UiHelper.hasTotals(peopleSummary)){
                peopleActivityAdapter.setPeopleSummary(peopleSummary)
                binding.layoutTotal.visibility = View.VISIBLE
                UiHelper.bindTotal(peopleSummary, binding.tvTotal, binding.tvNetIncomeMessage,
                    binding.ivTotalIcon,binding.tvExpense, binding.tvSell)
            }else{
                binding.layoutTotal.visibility = View.GONE
            }
        }
    }


    /**
     * Views whose ids match no branch are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_whatsapp_btn -> {
                // Passes the root view and the person's number to the share helper.
                WhatsAppShareHelper.shareScreenshot(this, binding.root, peopleChannel.personNumber)
            }
            R.id.iv_call_btn -> {
                // The number must be exactly 10 characters, so a number with a country code prefix
                // shows the toast instead.
                if (peopleChannel.personNumber.isNotEmpty() && peopleChannel.personNumber.length == 10) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:" + peopleChannel.personNumber)
                    startActivity(dialIntent)
                } else
                    Toast.makeText(this, "Contact not found", Toast.LENGTH_SHORT).show()
            }
            R.id.btn_give -> {
                val intent = Intent(this, AddGivenActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.getChannelId())
                startActivity(intent)
            }
            R.id.btn_receive -> {
                val intent = Intent(this, AddTakenActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.getChannelId())
                startActivity(intent)
            }
            R.id.iv_add_reminder -> {
                // The reminder list receives both the channel id and the ReminderHomeIntent filled
                // in onCreate.
                val intent = Intent(this, AllRemindersActivity::class.java)
                intent.putExtra("intent_channel_id", viewModel.getChannelId())
                intent.putExtra("intent_reminder_home", reminderHomeIntent)
                startActivity(intent)
            }
        }
    }
}
