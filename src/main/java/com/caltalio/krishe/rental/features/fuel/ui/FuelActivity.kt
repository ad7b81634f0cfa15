/*
 * Fuel screen showing a gauge of work and transport fuel, overall distance and area totals, and a
 * history of fuel notifications. As the FuelView of a FuelStatsPresenter, it binds its views with
 * ButterKnife, attaches itself and calls presenter.onCreate in onCreate, and detaches in
 * onDestroy. The presenter drives the screen through the show methods, and one reused snackbar
 * reports loading. Every view field and the presenter are used with !!, so they must be set before
 * their first use.
 */
package com.caltalio.krishe.rental.features.fuel.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import butterknife.BindView
import butterknife.ButterKnife
import com.caltalio.krishe.rental.DBModels.FuelNotifications
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.customviews.FuelGauge
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import java.util.Locale

class FuelActivity : FuelActivityBase(), FuelView {
    @kotlin.jvm.JvmField
    @BindView(R.id.recycler_view_fuel_history)
    var recyclerViewFuelHistory: RecyclerView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.fuel_gauge)
    var fuelGauge: FuelGauge? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.overall_kms)
    var overallKmsTv: TextView? = null
    @kotlin.jvm.JvmField
    @BindView(R.id.overall_acres)
    var overallAcresTv: TextView? = null
    private var historyAdapter: FuelHistoryAdapter? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.no_fuel_history)
    var noFuelHistory: TextView? = null
    private var loadingSnackbar: Snackbar? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.back_button)
    var backButton: ImageButton? = null

    @kotlin.jvm.JvmField
    @BindView(R.id.area_units)
    var areaUnitType: TextView? = null

    /**
     * Public and never assigned in this class, so it must be set from outside before onCreate
     * runs, or the !! calls there throw.
     */
    @kotlin.jvm.JvmField
    var presenter: FuelStatsPresenter<FuelView, FuelStatsModel>? = null

    private fun setupBackButton() {
        backButton!!.setOnClickListener { view: View? ->
            onBackClicked(
                view
            )
        }
    }

    private fun onBackClicked(view: View?) {
        onBackPressed()
    }

    /**
     * Returns the same constant that fetchFuelHistory passes as the source id.
     */
    override fun getFuelSourceType(): Int {
        return AppConstants.defaultSpanCount
    }

    override fun setGaugeAnimating(isAnimating: Boolean) {
        if (isAnimating) {
            fuelGauge!!.startLoadingAnimation()
        } else {
            fuelGauge!!.stopLoadingAnimation()
        }
    }

    override fun showOverallKms(valueMeters: Double) {
        // Converts metres to kilometres with one decimal; the English locale keeps the decimal
        // point a dot, so 12345.0 m shows as "12.3".
        overallKmsTv!!.text = String.format(Locale.ENGLISH, "%.1f", valueMeters / 1000)
    }

    override fun showOverallAcres(valueMetersSq: Double) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Square metres times acresPerSquareMeter times the stored conversion factor, which
        // defaults to 1 when unset, shown with one decimal; a factor of 2 doubles the shown
        // number.
        overallAcresTv!!.text=String.format(Locale.ENGLISH, "%.1f", (valueMetersSq * AppConstants.acresPerSquareMeter * prefs.getFloat("key_area_conversion_factor", 1f)))
        // The stored unit name, default "Acres", picks the label: Bigha and Guntha use upper-cased
        // resources, Hectare to Rai use resources as they are, and any other value is shown
        // upper-cased itself, so the default reads "ACRES".
        if (prefs.getString("key_unit_of_area", "Acres")
            == "Bigha"
        ) {
            areaUnitType!!.text =
                getString(R.string.bigha_area).uppercase(Locale.getDefault())
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Guntha"
        ) {
            areaUnitType!!.text =
                getString(R.string.guntha_area).uppercase(Locale.getDefault())
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Hectare"
        ) {
            areaUnitType!!.text =
                getString(R.string.hectare_area)
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Biswa"
        ) {
            areaUnitType!!.text =
                getString(R.string.biswa_area)
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Kathha"
        ) {
            areaUnitType!!.text =
                getString(R.string.kathha_area)
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Kila"
        ) {
            areaUnitType!!.text =
                getString(R.string.kila_area)
        } else if (prefs.getString("key_unit_of_area", "Acres")
            == "Rai"
        ) {
            areaUnitType!!.text =
                getString(R.string.rai_area)
        } else {
            areaUnitType!!.text =
                prefs.getString("key_unit_of_area", "Acres")
                    ?.uppercase(Locale.getDefault())
        }
    }

    fun showHistoryList() {
        recyclerViewFuelHistory!!.visibility = View.VISIBLE
        noFuelHistory!!.visibility = View.GONE
    }

    /**
     * Resets every display to zero; the empty list sends showFuelHistory into the empty state.
     */
    override fun clearFuelData() {
        showFuelHistory(ArrayList())
        showOverallAcres(0.0)
        showGaugeMainText(0.0)
        showOverallKms(0.0)
        showFuelGauge(0.0, 0.0)
    }

    override fun hideLoading() {
        // The snackbar exists only after showLoading has run once, so calling hideLoading earlier
        // does nothing.
        if (loadingSnackbar != null) {
            loadingSnackbar!!.dismiss()
        }
    }

    fun showEmptyState() {
        recyclerViewFuelHistory!!.visibility = View.GONE
        noFuelHistory!!.visibility = View.VISIBLE
    }

    override fun showGaugeMainText(litres: Double) {
        // Whole litres; "%.0f" rounds, so 12.6 shows as "13".
        fuelGauge!!.setMainText(String.format(Locale.ENGLISH, "%.0f", litres))
    }

    override fun showFuelGauge(workFuel: Double, transportFuel: Double) {
        // The gauge takes Float values, so both Doubles are narrowed.
        fuelGauge!!.setTransportFuel(transportFuel.toFloat())
        fuelGauge!!.setWorkFuel(workFuel.toFloat())
    }



    override fun showFuelHistory(historyFuelList: List<FuelNotifications?>?) {
        // A null or empty list shows the empty state. Otherwise each call builds a new adapter
        // over an ArrayList copy of the list, and a new layout manager.
        if (historyFuelList != null && historyFuelList.size > 0) {
            showHistoryList()
            historyAdapter = FuelHistoryAdapter(
                ArrayList(
                    historyFuelList as Collection<FuelNotifications>
                )
            )
            val layoutManager = LinearLayoutManager(applicationContext)
            recyclerViewFuelHistory!!.layoutManager = layoutManager
            recyclerViewFuelHistory!!.adapter = historyAdapter
        } else {
            showEmptyState()
        }
    }

    override fun fetchFuelHistory() {
        // Without a network connection no request is made; a message is shown and the gauge is set
        // animating.
        if (UtilityFunctions.isNetworkConnected(applicationContext)) {
            // Source id is defaultSpanCount and source type is 7; per FuelPresenter, both go to
            // the summary request as given.
            presenter!!.fetchFuelData(AppConstants.defaultSpanCount, 7)
        } else {
            showMessage(R.string.no_internet_snackbar)
            setGaugeAnimating(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fuel)
        // Binding must come before setupBackButton and any presenter callback, since the view
        // fields stay null until this runs.
        ButterKnife.bind(this)
        // The view is attached before presenter.onCreate so that the presenter can call back into
        // this activity straight away.
        presenter!!.attachView(this)
        setupBackButton()
        presenter!!.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter!!.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Analytics Log
        val bundle = Bundle()
        // Logs an event with an empty bundle each time the screen resumes.
        AnalyticsLogger.logEventWithBundle(this, bundle, "opened_fuel_section")
    }

    override fun showLoading(message: String) {
        // The snackbar is built once with the first message; later calls only show it again, so a
        // new message text is not applied.
        if (loadingSnackbar == null) {
            val view = findViewById<View>(android.R.id.content)
            loadingSnackbar = UiUtils.makeProgressSnackbar(view, applicationContext, message)
        }
        loadingSnackbar!!.show()
    }
}
