/*
 * Shows a device's curfew alert settings and today's curfew alerts. Setup reads the device id,
 * enabled flag and stored start and end times from the launching intent. It then fills the switch
 * and time labels and starts observing the view model. Every change of the switch or of either
 * time sends the full current setting to the view model, whose save state is observed for toasts.
 * On back, the caller is told whether the user toggled the switch or opened a time picker.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.curfew

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.DashboardActivityBinding
import app.remote2.AnalyticsLogger
import app.security.SecurityAlertsAdapter
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.krishe.rentalpartner.R
import kotlin.properties.Delegates
import resource.Resource

class CurfewAlertsActivity : CurfewAlertsActivityBase() {
    private lateinit var binding: DashboardActivityBinding
    private val viewModel: CurfewAlertsViewModel by viewModels()
    private lateinit var adapter: SecurityAlertsAdapter

    /**
     * Becomes true once the switch is toggled, a time picker is opened or a save succeeds. It is
     * never reset, and onBackPressed passes it back as isAPIcallTriggered.
     */
    private var apiCallTriggered = false

    /**
     * The defaults of 21:00 and 04:00 match startHour/startMinute and endHour/endMinute below.
     * getDataFromIntent may replace both the text and the numbers.
     */
    private var startTimeText: String = TimeUtils2.formatTimeOfDay(21, 0).toString()
    private var endTimeText: String = TimeUtils2.formatTimeOfDay(4,0).toString()
    /**
     * Delegates.notNull makes reading these before getDataFromIntent assigns them throw
     * IllegalStateException, which is why onCreate calls it before initView and observeViewModel.
     */
    private var deviceId: Long by Delegates.notNull()
    private var isEnabled: Boolean by Delegates.notNull()
    private var startHour = 21
    private var startMinute = 0
    private var endHour = 4
    private var endMinute = 0

    companion object {
    }

    private fun initToolbar() {
        binding.textFooter.text = getString(R.string.curfew)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        binding.textTime.text = startTimeText
        binding.textSubtitle.text = endTimeText

        adapter = SecurityAlertsAdapter()
        binding.recyclerView.adapter = adapter

        // Set before the listener is attached, so restoring the stored state does not trigger a
        // save.
        binding.switchToggle.isChecked = isEnabled

        // Each toggle saves with the current time texts, and the time row is shown only while
        // curfew is on.
        binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            apiCallTriggered = true
            if(!isChecked) {
                AnalyticsLogger.logEventWithUserId(this, "curfew_turned_off")
            }
            viewModel.saveAlertSetting(
                deviceId = deviceId,
                curfewEnabled = isChecked,
                startTime = startTimeText,
                endTime = endTimeText
            )
            if(isChecked) binding.llCurfewAlertTime.visible()
            else binding.llCurfewAlertTime.gone()
        }

        binding.layoutBottom.setOnClickListener {
            // The picker opens at the last chosen or intent-parsed start time in 12-hour mode
            // (is24HourView false). On confirm, the label, text and numbers are updated before
            // saving, so the save carries the new start and the unchanged end.
            val picker = TimePickerDialog(
                this,
                { _, hour, minute ->
                    binding.textTime.text = TimeUtils2.formatTimeOfDay(hour, minute)
                    startTimeText = TimeUtils2.formatTimeOfDay(hour, minute).toString()
                    startHour = hour
                    startMinute = minute

                    viewModel.saveAlertSetting(
                        deviceId = deviceId,
                        curfewEnabled = binding.switchToggle.isChecked,
                        startTime = startTimeText,
                        endTime = endTimeText
                    )
                },
                startHour,
                startMinute,
                false
            )
            picker.setTitle("Select Start Time")
            picker.show()
            // Set as soon as the picker is shown, before any time is confirmed.
            apiCallTriggered = true
        }

        binding.layoutMiddle.setOnClickListener {
            // Mirrors the start picker for the end time; the save sends the current start text
            // with the new end.
            val picker = TimePickerDialog(
                this,
                { _, hour, minute ->
                    binding.textSubtitle.text = TimeUtils2.formatTimeOfDay(hour, minute)
                    endTimeText = TimeUtils2.formatTimeOfDay(hour, minute).toString()
                    endHour = hour
                    endMinute = minute

                    viewModel.saveAlertSetting(
                        deviceId = deviceId,
                        curfewEnabled = binding.switchToggle.isChecked,
                        startTime = startTimeText,
                        endTime = endTimeText
                    )
                },
                endHour,
                endMinute,
                false
            )
            picker.setTitle("Select End Time")
            picker.show()
            apiCallTriggered = true
        }
    }

    private fun observeViewModel() {
        // Today's date in yyyy-MM-dd form selects which day's curfew alerts are loaded for
        // deviceId.
        viewModel.getAlertsByDay(deviceId, TimeUtils2.todayDate("yyyy-MM-dd")).observe(this) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    binding.progressbar.gone()
                    binding.containerAlerts.visible()
                    val securityAlerts = resource.data
                    // Null data leaves amount null rather than zero.
                    binding.amount = securityAlerts?.size
                    adapter.differ.submitList(securityAlerts)
                }
                Resource.ResourceStatus.ERROR -> {

                }
                Resource.ResourceStatus.LOADING -> {
                    binding.containerNoAlerts.root.gone()
                }
            }
        }

        // Reports the outcome of saveAlertSetting calls; a success also marks apiCallTriggered.
        viewModel.alertSettingState.observe(this) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    apiCallTriggered = true
                    Toast.makeText(this, getString(R.string.save_success_settings), Toast.LENGTH_SHORT).show()
                }

                Resource.ResourceStatus.ERROR -> {
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }

                Resource.ResourceStatus.LOADING -> {
                }
            }
        }
    }

    fun getDataFromIntent() {
        // A missing id falls back to -1 and a missing flag to enabled.
        deviceId = intent.getLongExtra("devcie_id", -1L)
        isEnabled = intent.getBooleanExtra("is_enabled", true)

        val intentStartTime = intent.getStringExtra("curfew_start_time")
        // The text is taken as given even if parsing fails. If parseTime12h returns null, the hour
        // and minute keep their defaults, so the picker may open at a time that differs from the
        // label.
        intentStartTime?.apply {
            startTimeText = this
            val time = TimeUtils2.parseTime12h(this)
            time?.let {
                startMinute = it.minutes
                startHour = it.hours
            }
        }

        val intentEndTime = intent.getStringExtra("curfew_end_time")
        intentEndTime?.apply {
            endTimeText = this
            val time = TimeUtils2.parseTime12h(this)
            time?.let {
                endMinute = it.minutes
                endHour = it.hours
            }
        }
    }

    override fun onBackPressed() {
        // Returns RESULT_OK on every exit, with isAPIcallTriggered telling the caller whether
        // anything may have changed.
        val intent = Intent()
        intent.putExtra("isAPIcallTriggered", apiCallTriggered)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before initToolbar, and getDataFromIntent must run before initView
        // and observeViewModel, which read deviceId and isEnabled.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_curfew_alerts)
        initToolbar()
        getDataFromIntent()
        initView()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item takes the same path as back, so the result is set there too.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
