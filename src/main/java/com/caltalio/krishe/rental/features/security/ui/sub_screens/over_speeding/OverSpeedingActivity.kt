/*
 * Shows one device's over-speeding alerts and lets the user turn that alert type on or off.
 * onCreate reads the extras, then setupViews binds the header and switch and asks the view model
 * to load alerts, and observeChanges attaches the observers that receive the results.
 * handleAlertsState turns the loaded alerts into overSpeedList and hands it to the adapter, or
 * shows an empty header with the top speed instead. A switch change posts the new setting and sets
 * apiCallTriggered, which is returned to the caller when the screen closes; tapping a row opens
 * the map screen with the whole list.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.ItemHeaderBinding
import app.remote2.ImageLoader
import app.remote2.AnalyticsLogger
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.data.local.entities.toOverSpeedingModel
import com.caltalio.krishe.rental.features.security.ui.sub_screens.over_speeding.map.OverSpeedingMapActivity
import com.krishe.rentalpartner.R
import resource.Resource
import alerts.OverSpeedingModel
import kotlin.properties.Delegates

class OverSpeedingActivity : OverSpeedingActivityBase() {

    /**
     * These notNull delegates throw IllegalStateException if read before assignment, so
     * getDataFromIntent must run before setupViews or showEmptyState touch them.
     */
    private var deviceId by Delegates.notNull<Long>()
    /**
     * Filled in handleAlertsState; the same list object goes to the adapter and, through
     * onViewOnMapClick, to the map screen.
     */
    private var overSpeedList = ArrayList<OverSpeedingModel>()
    private lateinit var overSpeedAdapter: OverSpeedingAdapter
    private var isEnabled by Delegates.notNull<Boolean>()
    private var topSpeed by Delegates.notNull<Int>()
    private var thresholdSpeed by Delegates.notNull<Long>()
    /**
     * Becomes true on any switch change, even if the user later flips it back, and stays true for
     * the life of the screen.
     */
    private var apiCallTriggered: Boolean = false

    /**
     * The map screen receives the full list rather than just the tapped alert, so it can open at
     * the given position within it.
     */
    private val onViewOnMapClick: (OverSpeedingModel) -> Unit = {
        //log the over speed alert item clicked
        AnalyticsLogger.logContextEvent(this@OverSpeedingActivity, "overspeeding_viewonmap_click")
        val intent = Intent(this@OverSpeedingActivity, OverSpeedingMapActivity::class.java)
        intent.putExtra("over_speed_list", overSpeedList)
        intent.putExtra("list_index", it.id) // here id means the index of the list we are passing
        startActivity(intent)
    }

    private lateinit var binding: ItemHeaderBinding

    private val viewModel by viewModels<OverSpeedingViewModel>()

    private fun initToolbar() {
        title = getString(R.string.speed_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showAlertList() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.toolbar.root.visibility = View.GONE
    }

    /**
     * topSpeed is -1 when the extra is missing, so both 0 and -1 show the empty label; for example
     * topSpeed 72 hides the label and shows the count "72".
     */
    private fun showEmptyState() {
        binding.contentLayout.visibility = View.GONE
        binding.toolbar.root.visibility = View.VISIBLE
        if (topSpeed > 0) {
            binding.toolbar.emptyLabel.visibility = View.GONE
            binding.toolbar.countView.visibility = View.VISIBLE
            binding.toolbar.setCount(topSpeed.toString())
        } else {
            binding.toolbar.countView.visibility = View.GONE
            binding.toolbar.emptyLabel.visibility = View.VISIBLE
        }
    }

    /**
     * The load is requested before the adapter exists; its results reach handleAlertsState only
     * through the observer attached later in onCreate, and LiveData delivers to it once the
     * activity is started, by which point the adapter is set.
     */
    private fun setupViews() {
        binding.setTitle(thresholdSpeed.toString())
        viewModel.loadOverSpeedAlerts(deviceId)
        initToolbar()
        overSpeedAdapter = OverSpeedingAdapter(onViewOnMapClick)
        binding.itemsList.adapter = overSpeedAdapter
        // The checked state is set before the listener is attached, so showing the saved value
        // does not post an update.
        binding.enabledSwitch.isChecked = isEnabled
        binding.enabledSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            apiCallTriggered = true
            // track analytics event
            if (!isChecked) {
                AnalyticsLogger.logContextEvent(this@OverSpeedingActivity, "overspeeding_turned_off")
            }
            viewModel.updateAlertSetting(deviceId, isChecked)
        }
    }

    /**
     * For SUCCESS with a non-empty list, each alert is converted with its position, the header
     * count comes from the adapter and the icon from the first alert; a null or empty list falls
     * to the empty state. The spinner is shown only while LOADING and hidden after SUCCESS or
     * ERROR.
     */
    private fun handleAlertsState(resource: Resource<List<SecurityAlerts>>) {
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                val list = resource.data
                if (!list.isNullOrEmpty()) {
                    list.forEachIndexed { index, securityAlerts ->
                        overSpeedList.add(securityAlerts.toOverSpeedingModel(index))
                    }
                    showAlertList()
                    overSpeedAdapter.differ.submitList(overSpeedList)
                    binding.count = overSpeedAdapter.itemCount
                    // Index 0 exists here because the incoming list was non-empty and each of its
                    // elements was appended.
                    ImageLoader.loadUrl(binding.ivIcon, overSpeedList[0].iconUrl)
                } else {
                    showEmptyState()
                }
                binding.typeSpinner.visibility = View.GONE
            }
            Resource.ResourceStatus.ERROR -> {
                showEmptyState()
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
                binding.typeSpinner.visibility = View.GONE
            }
            Resource.ResourceStatus.LOADING -> {
                binding.typeSpinner.visibility = View.VISIBLE
            }
        }
    }

    /**
     * LOADING and any other status are ignored, so nothing is shown while the setting is being
     * saved.
     */
    private fun handleSettingResult(resource: Resource<Any>) {
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                Toast.makeText(this, getString(R.string.save_success_settings), Toast.LENGTH_SHORT)
                    .show()
            }
            Resource.ResourceStatus.ERROR -> {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                    .show()
            }
            else -> {}
        }
    }

    private fun observeChanges() {
        viewModel.alerts.observe(this) {
            handleAlertsState(it)
        }
        viewModel.alertSetting.observe(this) {
            handleSettingResult(it)
        }
    }

    /**
     * Missing extras fall back to device 0, enabled true, and -1 for both speeds.
     */
    fun getDataFromIntent() {
        deviceId = intent.getLongExtra("device_id", 0)
        isEnabled = intent.getBooleanExtra("is_enabled", true)
        topSpeed = intent.getIntExtra("top_speed", -1)
        thresholdSpeed = intent.getLongExtra("threshold_speed", -1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed so the result below is set on that
            // path too.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The result is always RESULT_OK; the caller tells whether the setting was changed only from
     * the isAPIcallTriggered flag.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("isAPIcallTriggered", apiCallTriggered)
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_over_speeding)
        getDataFromIntent()
        setupViews()
        observeChanges()
    }
}
