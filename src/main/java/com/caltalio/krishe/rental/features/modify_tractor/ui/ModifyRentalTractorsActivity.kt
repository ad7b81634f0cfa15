/*
 * Shows the partner's rental tractors and lets the user add one or edit one through
 * TractorEditDialog. observeChanges wires four LiveData streams. A LOADING resource opens a shared
 * progress dialog, and ERROR hides it and shows a toast. SUCCESS of the models fetch replaces the
 * view model's make table, while SUCCESS of a list fetch or an update reloads saved tractors,
 * which reach the adapter's list through tractorsLiveData. addMode records whether the dialog was
 * opened to add or to edit, and onTractorSaved uses it to choose between posting a new item and
 * updating. addMode is kept across recreation through the instance state.
 */
package com.caltalio.krishe.rental.features.modify_tractor.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.caltalio.krishe.rental.features.modify_tractor.data.remote.requests.AddTractorRequestItem
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R
import listeners.ImplementClickListener
import app.remote2.AppConstants
import app.remote2.UiUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityModifyRentalTractorsBinding
import app.tractor.dialog.TractorEditDialog
import resource.Resource

@AndroidEntryPoint
class ModifyRentalTractorsActivity : ModifyRentalTractorsActivityHiltBase(),
    ImplementClickListener, TractorEditDialog.SaveListener {

    private var viewModel: ModifyRentalTractorViewModel? = null
    private lateinit var binding: ActivityModifyRentalTractorsBinding
    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private val tractors = mutableListOf<RentalTractor>()
    private var adapter: RentalTractorAdapter? = null
    /**
     * Created lazily on the first showLoading and reused for every later one.
     */
    private var loadingDialog: AlertDialog? = null

    private var addMode: Boolean = false

    private var tractorDialog: TractorEditDialog? = null

    override fun hideLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    private fun handleModelsState(resource: Resource<HashMap<String, ArrayList<String>>>) {

        when (resource.status) {
            Resource.ResourceStatus.LOADING -> showLoading(resource.message.toString())
            Resource.ResourceStatus.ERROR -> {
                hideLoading()
                Toast.makeText(
                    applicationContext,
                    resource.message, Toast.LENGTH_LONG
                ).show()
            }
            Resource.ResourceStatus.SUCCESS -> {
                hideLoading()
                // SUCCESS is assumed to carry data; a null value throws here. A dialog that is
                // already open keeps the map it was given.
                viewModel?.manufacturerModels = resource.data!!
            }


        }
    }

    private fun handleTractorsState(resource: Resource<ArrayList<RentalTractor>>) {
        when (resource.status) {
            Resource.ResourceStatus.LOADING -> showLoading(resource.message.toString())
            Resource.ResourceStatus.ERROR -> {
                hideLoading()
                Toast.makeText(
                    applicationContext,
                    resource.message, Toast.LENGTH_LONG
                ).show()
            }
            Resource.ResourceStatus.SUCCESS -> {
                hideLoading()
                // restoreSavedTractors sets a LiveData value, which must happen on the main
                // thread.
                runOnUiThread { viewModel?.restoreSavedTractors() }
            }
        }
    }

    private fun handleUpdateState(resource: Resource<RentalTractor>) {
        when (resource.status) {
            Resource.ResourceStatus.LOADING -> showLoading(resource.message.toString())
            Resource.ResourceStatus.ERROR -> {
                hideLoading()
                Toast.makeText(
                    applicationContext,
                    resource.message, Toast.LENGTH_LONG
                ).show()
            }
            Resource.ResourceStatus.SUCCESS -> {
                hideLoading()
                runOnUiThread { viewModel?.restoreSavedTractors() }
            }
        }
    }

    private fun observeChanges() {
        viewModel?.modelsLiveData?.observe(this) { response ->
            handleModelsState(response)
        }

        viewModel?.rentalTractorsLiveData?.observe(this) { response ->
            handleTractorsState(response)

        }
        viewModel?.tractorLiveData?.observe(this){ response ->
            handleUpdateState(response)
        }
        // tractorsLiveData is non-null, unlike the repository-backed streams observed above.
        viewModel!!.tractorsLiveData.observe(this) { updateTractorList(it) }

    }

    private fun updateTractorList(tractorslv: List<RentalTractor>?) {
        if (tractorslv != null) {
            // A null or empty list is ignored, so the rows shown before stay on screen.
            if (tractorslv.isNotEmpty()) {
                // Clearing and refilling the shared list, rather than replacing it, lets the
                // adapter see the new items before notifyDataSetChanged.
                tractors.clear()
                tractors.addAll(tractorslv)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onAddClicked(view: View) {
        // When showTutorial is set, adding is blocked; editing an existing row is not.
        if(AppConstants.showTutorial){
            Toast.makeText(this,resources.getString(R.string.please_contact_admin_to_add_a_tractor),Toast.LENGTH_SHORT).show()
        }else{
            showTractorDialog(null)
            // With addMode true, onTractorSaved posts a new item instead of updating one.
            addMode = true
        }

    }

    private fun showTractorDialog(rentalTractor: RentalTractor?) {
        // A null tractor opens the dialog for adding. Its make choices come from the map current
        // at this moment.
        tractorDialog = TractorEditDialog(rentalTractor, viewModel!!.manufacturerModels)
        tractorDialog!!.show(supportFragmentManager, tractorDialog!!.javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system rebuilds reports its save in the mode it was opened in.
        addMode = savedInstanceState?.getBoolean("add_mode") ?: false

        val title = getString(R.string.add_or_edit_tractor_settings)
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_rental_tractors)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(ModifyRentalTractorViewModel::class.java)
        adapter = RentalTractorAdapter(tractors, this)
        binding.adapter = adapter
        observeChanges()
        binding.btnAddTractor.setOnClickListener {onAddClicked(it)}

    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("add_mode", addMode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOtherClicked(view: View) {
        super.onOtherClicked(view)
    }

    override fun showLoading(message: String) {
        // Only the first call's message is passed to createProgressDialog. Later calls reshow that
        // same dialog without passing their own message.
        if (loadingDialog == null) {
            loadingDialog = UiUtils.createProgressDialog(message, this)
        }

        loadingDialog?.show()
    }


    override fun onItemClick(v: View, position: Int) {
        // Any tap on a row puts the screen into edit mode. If a dialog is already visible, the tap
        // is ignored so that a second sheet does not stack on top.
        addMode = false
        tractorDialog?.let {
            if(it.isVisible){
                return
            }
        }
        // position is the row index captured when the row was bound.
        showTractorDialog(tractors[position])

    }

    override fun onTractorSaved(tractorRequest: RentalTractor?) {


        // The add path copies make into manufacturer and the snake_case price fields into their
        // camelCase counterparts. It sends the result as a one-item list. A null tractorRequest
        // throws here, while the edit path below simply skips a null.
        if(addMode){
            val add_rental_tractor = AddTractorRequestItem().apply {
                with(tractorRequest) {
                    this@apply.manufacturer = this!!.make
                    this@apply.model = this.model
                    this@apply.name = this.name
                    this@apply.pricePerAcre = this.price_per_acre
                    this@apply.pricePerHour = this.price_per_hour
                    this@apply.pricePerDay = this.price_per_day
                }

            }
            viewModel!!.postTractorsDataToBackend(listOf(add_rental_tractor))

        }else{
            tractorRequest?.let {
                viewModel!!.updateRentalTractor(it)
            }
        }

    }


}
