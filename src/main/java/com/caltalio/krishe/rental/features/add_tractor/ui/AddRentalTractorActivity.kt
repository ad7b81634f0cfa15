/*
 * Shows a screen where the user fills in one or more tractor rows and submits them. onCreate binds
 * the layout, creates the view model and an adapter over tractorItems, registers observers and
 * then requests the manufacturer list. Three LiveData streams drive the screen. The make-and-model
 * map feeds the adapter, the row list replaces the adapter's rows, and the submit result either
 * opens AddImplementActivity or shows an error toast. Both loading states share one progress
 * snackbar.
 */
package com.caltalio.krishe.rental.features.add_tractor.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddRentalTractorBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.UiUtils
import resource.Resource
import app.tractor.TractorRequestAdapter
import com.caltalio.krishe.rental.features.implement.ui.addimplement.AddImplementActivity
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import timber.log.Timber

class AddRentalTractorActivity : AddRentalTractorActivityBase() {
    private lateinit var binding: AddRentalTractorBinding
    private lateinit var viewModel: AddRentalTractorViewModel
    private var adapter: TractorRequestAdapter? = null
    /**
     * List handed to the adapter at creation; updateTractorList clears and refills this same
     * instance rather than replacing it.
     */
    private val tractorItems = ArrayList<AddTractorRequestItem>()
    /**
     * Progress snackbar currently shown, if any; showLoading replaces it and hideLoading dismisses
     * it.
     */
    private var snackbar: Snackbar? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_rental_tractor)

        // Lets LiveData-bound expressions in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this)

        viewModel = ViewModelProvider(this)[AddRentalTractorViewModel::class.java]
        // The adapter must exist before observeViewModel, because the manufacturer and row
        // handlers dereference it with !!.
        adapter = TractorRequestAdapter(tractorItems)

        binding.setViewModel(viewModel)
        binding.setAdapter(adapter)

        observeViewModel()

        // Validate and submit the tractor items on click
        binding.btnDelete.setOnClickListener { view: View? -> this.onSubmitClicked(view) }


        // Runs after the observers are registered, so its LOADING and later states reach
        // handleManufacturersState.
        viewModel.fetchManufacturersModelList()
    }

    private fun observeViewModel() {
        viewModel.manufacturersResult.observe(
            this
        ) { state -> AddRentalTractorActivity.handleManufacturersState(this, state) }

        viewModel.rentalTractorsResult.observe(
            this
        ) { state -> AddRentalTractorActivity.handleAddTractorState(this, state) }

        // Each new count from the view model produces a fresh list, which replaces all current
        // rows.
        viewModel.itemsLiveData.observe(
            this, Observer { items: List<AddTractorRequestItem> ->
                AddRentalTractorActivity.updateTractorList(
                    this, items
                )
            }
        )
    }

    /**
     * Checks rows in order and stops at the first one lacking a manufacturer, model or non-empty
     * name, showing a toast and posting nothing. For example, with two rows where the second has
     * name "", both rows are logged, the toast appears and postTractorsDataToBackend is never
     * called. Price fields are logged but not checked.
     */
    private fun onSubmitClicked(view: View?) {
        // Iterate over the adapter items and log each item for verification
        for (item in adapter!!.items) {
            Timber.d(
                "Tractor data: %s, %s, %s, %s, %s, %s",
                item.manufacturer,
                item.model,
                item.name,
                item.pricePerDay,
                item.pricePerHour,
                item.pricePerAcre
            )

            // Validate the fields and show a toast if any of them is empty
            if (item.manufacturer == null || item.model == null || item.name == null || item.name!!.isEmpty()) {
                Toast.makeText(this, "Please fill all the fields!", Toast.LENGTH_SHORT).show()
                return
            }
        }

        // Call the ViewModel to post the data
        viewModel.postTractorsDataToBackend(this.adapter!!.items)
    }

    /**
     * hideLoading runs first so an earlier snackbar is dismissed before its reference is
     * overwritten; otherwise it would stay on screen.
     */
    public override fun showLoading(message: String) {
        hideLoading()
        val contentView: View = findViewById(android.R.id.content)
        snackbar = UiUtils.makeProgressSnackbar(contentView, this, message)
        snackbar!!.show()
    }

    override fun hideLoading() {
        if (snackbar != null && snackbar!!.isShown)
            snackbar!!.dismiss()
    }

    companion object {
        private fun handleManufacturersState(
            activity: AddRentalTractorActivity,
            state: Resource<HashMap<String, ArrayList<String>>>
        ) {
            when (state.status) {
                Resource.ResourceStatus.LOADING -> activity.showLoading(
                    state.message.toString()
                )

                Resource.ResourceStatus.SUCCESS -> {
                    activity.hideLoading()
                    // The map from state.data goes straight to the adapter.
                    activity.adapter!!.setModelsByMaker(state.data)
                }

                Resource.ResourceStatus.ERROR -> {
                    activity.hideLoading()
                    Toast.makeText(
                        activity.applicationContext,
                        state.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        private fun handleAddTractorState(
            activity: AddRentalTractorActivity,
            state: Resource<ArrayList<RentalTractor>>
        ) {
            when (state.status) {
                Resource.ResourceStatus.LOADING -> activity.showLoading(state.message.toString())
                Resource.ResourceStatus.SUCCESS -> {
                    activity.hideLoading()
                    // Logs the onboarding event with two AppConstants values before starting
                    // AddImplementActivity. This activity is not finished, so it stays on the back
                    // stack.
                    val bundle = Bundle()
                    bundle.putString("index_user", AppConstants.pendingMessage)
                    bundle.putInt("selected_tractor", AppConstants.defaultSpanCount)
                    AnalyticsLogger.logEventWithBundle(
                        activity,
                        bundle,
                        "app_onboarding_tractoradded"
                    )
                    val intent = Intent(activity, AddImplementActivity::class.java)
                    activity.startActivity(intent)
                }

                Resource.ResourceStatus.ERROR -> {
                    activity.hideLoading()
                    Toast.makeText(
                        activity.applicationContext,
                        state.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        /**
         * Swaps in the new rows in place and redraws the whole list, so anything typed into the
         * earlier rows is dropped.
         */
        private fun updateTractorList(
            activity: AddRentalTractorActivity, items: List<AddTractorRequestItem>
        ) {
            activity.tractorItems.clear()
            activity.tractorItems.addAll(items)
            activity.adapter!!.notifyDataSetChanged()
        }
    }
}
