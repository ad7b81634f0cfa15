/*
 * Shows a tractor's two geofence slots and today's security alerts for one device. From here the
 * user can open the add/edit screen for either slot, switch each geofence live or off, and open an
 * alert on a map. onCreate reads the tractor id, sets up the adapter and click listeners,
 * subscribes to the view model's streams and then requests the geofences. The geofence result
 * fills viewModel.geofence1 and geofence2, which the click handlers and switch toggles later read
 * and change in place. A toggle saves through the view model and sets a flag that is returned to
 * the caller on back.
 */
package com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.alerts_list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.security.data.local.entities.GeofenceDetails
import com.caltalio.krishe.rental.features.security.data.local.entities.SecurityAlerts
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.add.AddGeofenceActivity
import com.caltalio.krishe.rental.features.security.ui.sub_screens.geofence.map.GeofenceMapActivity
import com.krishe.rentalpartner.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.BalloonAnimation
import app.databinding.HomeBaseBinding
import app.remote2.AnalyticsLogger
import resource.Resource

class GeofenceAlertsActivity : GeofenceAlertsActivityBase() {

    private val viewModel: GeofenceAlertsViewModel by viewModels()
    private lateinit var binding: HomeBaseBinding
    private lateinit var adapter: GeofenceAlertsAdapter
    /**
     * Set once in onCreate from the "tractor_id" extra. The later `!!` uses rely on onCreate
     * having returned early when it was null.
     */
    private var tractorId: String? = null
    /**
     * Becomes true on the first switch toggle and is never reset. onBackPressed returns it as
     * "isAPIcallTriggered" so the caller can tell that a save was attempted.
     */
    private var isApiCallTriggered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence_alerts)
        title = getString(R.string.geofence_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tractorId = intent.getStringExtra("tractor_id")
        // Without a tractor id the screen toasts and finishes before initView, so the adapter and
        // listeners are never set up and no geofence load runs.
        if (tractorId == null) {
            showInvalidDataAndFinish()
            return
        }

        // Must run before observeViewModel, because the alerts observer calls adapter.submitList
        // and adapter is lateinit.
        initView()
        observeViewModel()

        // Load geofences for the tractor
        viewModel.loadGeofences(tractorId!!)
    }

    private fun observeViewModel() {
        // The "device_id" extra must be present and hold a numeric string, for example "1024"
        // becomes 1024L for the alerts query.
        val deviceId = intent.getStringExtra("device_id")

        // Observe alerts list
        viewModel.loadAlertsForDay(deviceId!!.toLong(), TimeUtils2.getTodayFormatted("yyyy-MM-dd"))
            .observe(this) { result ->
                when (result.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        binding.progressbar.gone()
                        binding.containerAlerts.visible()
                        // The cast list is cached so the adapter's click callback can pass every
                        // alert to the map screen along with the tapped position.
                        viewModel.alertsList = result.data as ArrayList<SecurityAlerts>
                        // The layout's selectedIndex variable receives the alert count, so three
                        // alerts set it to 3.
                        binding.selectedIndex = result.data.size

                        adapter.submitList(result.data)
                    }


                    Resource.ResourceStatus.LOADING -> {
                        // Only the no-alerts container is hidden while loading. The progress bar
                        // and alerts container change only in the SUCCESS branch.
                        binding.containerNoAlerts.root.gone()
                    }

                    else -> {}
                }
            }

        // Observe geofence list
        viewModel.allGeofencesState.observe(this) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    val geofences = result.data
                    // A successful but null list shows the error toast. An empty list, or a list
                    // with a single entry, leaves the screen unchanged.
                    if (geofences != null && geofences.isNotEmpty()) {
                        if (geofences.size >= 2) {
                            // Both slots are kept on the view model so the click handlers and
                            // toggles work on the same objects that were bound.
                            viewModel.geofence1 = geofences[0]
                            viewModel.geofence2 = geofences[1]

                            // isDefaultGeofence marks a placeholder slot. For example, [real,
                            // placeholder] shows only group 1. The first two branches switch the
                            // groups, while the last two switch between the geofence cards and the
                            // add-location cards.
                            when {
                                // First geofence added, second one is default placeholder
                                !geofences[0].isDefaultGeofence && geofences[1].isDefaultGeofence -> {
                                    binding.run {
                                        groupGeofence1Set.visible()
                                        groupGeofence2Set.gone()
                                        bindGeofences(geofences[0], geofences[1])
                                    }
                                }
                                // Only second geofence added, first is default placeholder
                                geofences[0].isDefaultGeofence && !geofences[1].isDefaultGeofence -> {
                                    binding.run {
                                        groupGeofence1Set.gone()
                                        groupGeofence2Set.visible()
                                        bindGeofences(geofences[0], geofences[1])
                                    }
                                }
                                // Both are default placeholders
                                geofences[0].isDefaultGeofence && geofences[1].isDefaultGeofence -> {
                                    binding.run {
                                        cvGeofence1.gone()
                                        cvGeofence2.gone()
                                        cvAddLocation1.visible()
                                        cvAddLocation2.visible()
                                    }
                                    // The tooltip appears only when both slots are placeholders,
                                    // anchored under the first add-location card.
                                    showAddLocationTooltip()
                                }
                                // Both added
                                else -> {
                                    binding.run {
                                        cvGeofence1.visible()
                                        cvGeofence2.visible()
                                        cvAddLocation1.gone()
                                        cvAddLocation2.gone()
                                        bindGeofences(geofences[0], geofences[1])
                                    }
                                }
                            }
                        }
                    } else if (geofences == null) {
                        Toast.makeText(
                            this,
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // An ERROR result gives the same toast as a null SUCCESS list. The geofence views
                // keep their previous state.
                Resource.ResourceStatus.ERROR -> Toast.makeText(
                    this,
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()

                else -> {}
            }
        }

        // Only a successful save is reported. Loading and error states of the save are ignored
        // here.
        viewModel.saveGeofenceState.observe(this) { result ->
            when (result.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    Toast.makeText(this, getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    private fun showAddLocationTooltip() {
        // post queues the tooltip behind the pending layout pass, so the anchor card has been
        // measured before the balloon aligns to it.
        binding.cvAddLocation1.post {
                showTooltip()
        }
    }

    private fun showTooltip() {
        // The later setWidth(190) replaces the earlier width value on the builder. The balloon
        // dismisses itself after 5000 ms and is tied to this activity's lifecycle.
        val balloon = Balloon.Builder(this)
            .setArrowSize(10)
            .setArrowOrientation(ArrowOrientation.TOP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowPosition(0.5f)
            .setWidth(Int.MIN_VALUE)
            .setHeight(90)
            .setMargin(5)
            .setTextSize(12f)
            .setCornerRadius(4f)
            .setAlpha(0.9f)
            .setWidth(190)
            .setText(getString(R.string.tooltip_geofence_add))
            .setTextColor(ContextCompat.getColor(this, R.color.white))
            .setTextIsHtml(true)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .setAutoDismissDuration(5000L)
            .build()

        balloon.showAlignBottom(binding.cvAddLocation1)

    }

    private fun initView() {
        // The callback receives the tapped row's position. The map screen gets the whole cached
        // alert list plus that position, so it can focus on that alert.
        adapter = GeofenceAlertsAdapter { position ->
            AnalyticsLogger.logEventWithUserId(this, "geofence_viewonmap_click")

            startActivity(Intent(this, GeofenceMapActivity::class.java).run {
                putParcelableArrayListExtra("data", viewModel.alertsList)
                putExtra("position", position)
            })
        }
        binding.recyclerView.adapter = adapter

        binding.run {
           // The add-location cards forward to the matching geofence card's click, so both routes
           // open AddGeofenceActivity for the same slot.
           cvAddLocation1.setOnClickListener {
               cvGeofence1.performClick()
           }
           cvAddLocation2.setOnClickListener {
               cvGeofence2.performClick()
           }
           cvGeofence1.setOnClickListener { onGeofence1Click(it) }
           cvGeofence2.setOnClickListener { onGeofence2Click(it) }
        }

    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val addGeofenceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onAddGeofenceResult(it)
        }

    private fun onAddGeofenceResult(result: ActivityResult) {
        // A reload happens only when the result is RESULT_OK and its intent carries
        // isAPIcallTriggered set to true. With RESULT_OK the result intent is expected to be
        // non-null.
        if (result.resultCode == RESULT_OK) {
            if (result.data!!.getBooleanExtra("isAPIcallTriggered", false)) {
                viewModel.loadGeofences(tractorId!!)
            }
        }
    }

    private fun onGeofence1Click(it: View) {
        // Sends the slot's current GeofenceDetails and the tractor id, so the add screen edits
        // that exact slot.
        addGeofenceLauncher.launch(Intent(this, AddGeofenceActivity::class.java).apply {
            putExtra("data", viewModel.geofence1)
            putExtra("tractor_id", tractorId)
        })
    }

    private fun onGeofence2Click(it: View) {
        addGeofenceLauncher.launch(Intent(this, AddGeofenceActivity::class.java).apply {
            putExtra("data", viewModel.geofence2)
            putExtra("tractor_id", tractorId)
        })
    }

    private fun showInvalidDataAndFinish() {
        Toast.makeText(this, getString(R.string.invalid_data), Toast.LENGTH_LONG).show()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The Up button goes through onBackPressed so the result intent is always set before
            // the screen closes.
            onBackPressed(); true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        var intent = Intent().apply {
            putExtra("isAPIcallTriggered", isApiCallTriggered)
        }

        // The result is always RESULT_OK. Its flag is false unless a switch was toggled on this
        // screen.
        setResult(RESULT_OK, intent)

        super.onBackPressed()
    }

    private fun bindGeofences(
        firstDetails: GeofenceDetails,
        secondDetails: GeofenceDetails?
    ) {
        // Called with the "geofence_added" key each time geofences are bound, including the
        // one-slot cases.
        UtilityFunctions.setSurviveLogout("geofence_added",this)
        binding.textFirst.text = firstDetails.name
        // The radius is converted to a string and inserted into the value_km format, for example a
        // radius of 2.5 puts "2.5" into that text.
        binding.textFourth.text = String.format(getString(R.string.value_km), firstDetails.radius.toString())
        // Checked states are set before the listeners below are attached, so on the first bind
        // these assignments trigger no save.
        binding.switchFirst.isChecked = firstDetails.isLive
        // When the second details are null, the second row's texts and switch keep whatever they
        // showed before.
        if (secondDetails != null) {
            binding.textSecond.text = secondDetails.name
            binding.textFifth.text = String.format(getString(R.string.value_km), secondDetails.radius.toString())
            binding.switchSecond.isChecked = secondDetails.isLive
        }

        // Each bind replaces the switch listeners, so there is only one listener per switch.
        binding.switchFirst.setOnCheckedChangeListener { compoundButton, isChecked ->
            onGeofence1Toggled(compoundButton, isChecked)
        }
        binding.switchSecond.setOnCheckedChangeListener { compoundButton, isChecked ->
            onGeofence2Toggled(compoundButton, isChecked)
        }
    }

    private fun onGeofence2Toggled(compoundButton: CompoundButton, isChecked: Boolean) {
        // Marks that a save was requested so onBackPressed reports it to the caller.
        isApiCallTriggered = true
        if(!isChecked){
            AnalyticsLogger.logEventWithUserId(this, "geofence_turned_off")
        }
        // apply changes isLive on the view model's own geofence2 object and passes that same
        // object to saveGeofence with the tractor id.
        viewModel.saveGeofence(
            viewModel.geofence2.apply {
                isLive = isChecked
            }, tractorId!!
        )
    }

    private fun onGeofence1Toggled(compoundButton: CompoundButton, isChecked: Boolean) {
        isApiCallTriggered = true
        // Analytics records only the switch-off direction. Turning a geofence on logs nothing.
        if(!isChecked){
            AnalyticsLogger.logEventWithUserId(this, "geofence_turned_off")
        }
        // Same flow as the second slot: geofence1 is changed in place and then saved with the
        // tractor id.
        viewModel.saveGeofence(
            viewModel.geofence1.apply {
                isLive = isChecked
            }, tractorId!!
        )
    }
}
