/*
 * Provides a form to create or edit a business card: name, profession, up to three phone numbers,
 * business name, location and selected services. onCreate runs its steps in order: it asks for
 * services to load, sets up the location client and geocoder, reads the service list and card type
 * from the intent, builds the views (which prefill from any card passed in), sets up the toolbar
 * and then observes save status. saveBusinessCard validates the fields, builds a new
 * BusinessCardDetails and hands it to BusinessCardViewModel.updateBusinessCard. On SUCCESS the
 * observer opens BusinessCardViewActivity with that card and finishes. The location row
 * reverse-geocodes a current fix into the location field, and back or up asks for confirmation
 * before leaving.
 */
package com.caltalio.krishe.rental.features.businessCards

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.cards.ActionDialogFragment
import resource.Resource
import app.databinding.ProfileFormBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.PhoneUtils
import app.remote2.UiUtils
import app.remote2.UserPreferences
import app.rental.tagfarm.TagFarmViewModel
import app.settings2.AreaConverter
import app.ui.adapters.ServiceSelectionAdapter
import businesscard.BusinessCardViews
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardDetails
import com.caltalio.krishe.rental.features.businessCards.data.models.BusinessCardType
import com.caltalio.krishe.rental.models.ServiceItem
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.krishe.rentalpartner.R
import java.io.IOException
import java.util.Locale
import logging.Logger

/**
 * Implements the adapter listener so the service list can report when the selection cap is hit.
 */
class EditBusinessCardActivity : EditBusinessCardActivityBase(),
    ServiceSelectionAdapter.ServiceSelectionListener {
    /**
     * Only used here to trigger loadServices; its results are not observed in this class.
     */
    val userViewModel: TagFarmViewModel by viewModels()
    val businessCardViewModel: BusinessCardViewModel by viewModels()

    lateinit var binding: ProfileFormBinding
    /**
     * Filled from the profession_types array in initViews; its first entry becomes the default
     * profession.
     */
    private val professionTypes: ArrayList<String> = ArrayList()
    /**
     * Set in getDataFromIntent before initViews reads it; a missing extra becomes the text "null"
     * through toString.
     */
    lateinit var businessCardType: String
    /**
     * Comes from the intent and is forwarded unchanged to the next activity on success;
     * populateCardDetails requires it non-null once the adapter exists.
     */
    var serviceList: ArrayList<ServiceItem>? = null
        private set
    /**
     * Set only when an existing non-default card is passed in; it chooses between showing that
     * card's services and pre-selecting rated ones.
     */
    var selectedServiceIds: ArrayList<Int>? = null
    var serviceAdapter: ServiceSelectionAdapter? = null
        private set
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var geocoder: Geocoder? = null
    private var loadingDialog: AlertDialog? = null
    var selectedProfession: String? = null
    /**
     * Holds the card from the intent until a save, when it is replaced by the newly built card so
     * the SUCCESS branch forwards what was saved.
     */
    var cardDetails: BusinessCardDetails? = null
        private set
    /**
     * Created lazily on the first back press and reused afterwards.
     */
    private var exitDialog: ActionDialogFragment? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_edit_business_card
        )

        userViewModel.loadServices(AppConstants.selectedIndex.toString())
        initLocationServices()
        // Must precede initViews, which reads businessCardType and, through populateCardDetails,
        // serviceList.
        getDataFromIntent()
        initViews()
        initToolbar()
        // Registered after the views exist, since status callbacks drive loadingDialog.
        initObserver()


    }

    fun initLocationServices() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        geocoder = Geocoder(this, Locale.getDefault())
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes toolbar up through onBackPressed so it shows the same exit confirmation as the
        // back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLimitReached() {
        // The 5 in this message matches the take(5) used when pre-selecting services.
        Toast.makeText(this, "You can select services up to 5 ", Toast.LENGTH_SHORT).show()
    }

    override fun onServiceToggled(serviceItem: ServiceItem, position: Int) {

    }

    /**
     * Overrides the defaults set earlier in initViews, but only for a card passed in that is not
     * the default card; otherwise it just picks what the service adapter shows.
     */
    fun populateCardDetails() {

        if (intent.hasExtra("business_card_details_args")) {
            cardDetails =
                intent.getSerializableExtra("business_card_details_args") as BusinessCardDetails
            // A null isDefaultCard counts as not default, so both null and false prefill the form.
            if (cardDetails?.isDefaultCard == null || cardDetails?.isDefaultCard == false) {
                cardDetails?.let {
                    binding.nameInput.setText(it.name.toString())
                    binding.professionInput.setText(it.metadata?.userTitle, false)
                    selectedProfession = it.metadata?.userTitle
                    // Fills one field per stored number, e.g. a two-number list fills the main
                    // field, reveals and fills extra one, and leaves extra two hidden.
                    it.phone?.let { phoneNumbers ->
                        if (phoneNumbers.size > 0) {
                            binding.phoneInput.setText(phoneNumbers.get(0).toString())
                        }
                        if (phoneNumbers.size > 1) {
                            binding.tilePhoneExtraOne.visible()
                            binding.etPhoneExtraOne.visible()
                            binding.etPhoneExtraOne.setText(phoneNumbers.get(1).toString())
                        }
                        if (phoneNumbers.size > 2) {
                            binding.tilePhoneExtraTwo.visible()
                            binding.etPhoneExtraTwo.visible()
                            binding.etPhoneExtraTwo.setText(phoneNumbers.get(2).toString())
                        }

                    }
                    binding.businessNameInput.setText(it.metadata?.serviceName)

                    // The address is copied only when it is non-empty, so a blank stored address
                    // keeps the field as it was.
                    it.metadata?.address.let { address ->
                        if (!address.isNullOrEmpty()) {
                            binding.locationInput.setText(it.metadata?.address)
                        }
                    }


                    selectedServiceIds = it.services
                }
            }

        }
        // With stored ids the adapter shows the whole list with those ids selected, and the
        // add-services button is hidden because the selection is already on screen.
        if (selectedServiceIds != null) {
            serviceAdapter?.setServices(
                serviceList!!,
                selectedServiceIds!!
            )
            binding.btnAddServices.gone()
        } else {
            // pre select first 5 services with rate
            if (serviceAdapter != null) {
                // Without stored ids, the first five rated services in list order are
                // pre-selected, e.g. eight services of which six have a rate give the first five
                // rated ones.
                val only5Services = serviceList!!.filter { serviceItem ->
                    serviceItem.rate != null
                }.take(5).toMutableList() as ArrayList<ServiceItem>
                serviceAdapter?.setServiceListWithRates(only5Services)

            }
        }
    }

    /**
     * Checks fields in this order and stops at the first failure, putting the error on that field;
     * nothing is sent until every check passes.
     */
    fun saveBusinessCard() {
        binding.apply {
            if (nameInput.text?.isEmpty() == true) {
                nameInput.error = getString(R.string.enter_name_please)
                return
            }
            if (selectedProfession == null) {
                professionInput.error = getString(R.string.select_profession)
                return
            }
            // The main number only has to parse as a Long; no length rule applies to it.
            if (phoneInput.text.toString().toLongOrNull() == null) {
                phoneInput.error = getString(R.string.please_enter_valid_number)
                return
            }
            // An extra number is checked only when its row is visible and it is non-empty; it must
            // then be exactly 10 characters with no symbol as judged by PhoneUtils.containsSymbol.
            // A visible but empty extra is simply skipped.
            if (tilePhoneExtraOne.visibility == View.VISIBLE && (etPhoneExtraOne.text?.toString()?.length ?: 0) > 0 && (etPhoneExtraOne.text == null || etPhoneExtraOne.text?.length != 10
                        || PhoneUtils.containsSymbol(etPhoneExtraOne.text.toString())
                        )
            ) {
                etPhoneExtraOne.error = getString(R.string.please_enter_valid_number)
                return
            }

            if (tilePhoneExtraTwo.visibility == View.VISIBLE && (etPhoneExtraTwo.text?.toString()?.length ?: 0) > 0 && (etPhoneExtraTwo.text == null || etPhoneExtraTwo.text?.length != 10
                        || PhoneUtils.containsSymbol(etPhoneExtraTwo.text.toString())
                        )
            ) {
                etPhoneExtraTwo.error = getString(R.string.please_enter_valid_number)
                return
            }
            if (businessNameInput.text?.isEmpty() == true) {
                businessNameInput.error = getString(R.string.please_enter_valid_business_name)
                return
            }
            // A fresh card is built from the form rather than editing the one passed in.
            val bizCardDetails = BusinessCardDetails()
            bizCardDetails.userId = AppConstants.selectedIndex
            bizCardDetails.name = binding.nameInput.text.toString()
            val phoneList = ArrayList<Long>()
            phoneList.add(binding.phoneInput.text.toString().toLong())

            // Same visibility and non-empty condition as the validation above, so only checked
            // extras are added, keeping the main number first.
            if (tilePhoneExtraOne.visibility == View.VISIBLE && etPhoneExtraOne.text.toString().length > 0) {
                phoneList.add(binding.etPhoneExtraOne.text.toString().toLong())
            }
            if (tilePhoneExtraTwo.visibility == View.VISIBLE && etPhoneExtraTwo.text.toString().length > 0) {
                phoneList.add(binding.etPhoneExtraTwo.text.toString().toLong())
            }
            bizCardDetails.phone = phoneList
            // Service ids come from whatever the adapter currently has selected.
            bizCardDetails.services = serviceAdapter?.getSelectedImplementIds()
            // MetaData takes profession, location text and business name in that order.
            bizCardDetails.metadata = BusinessCardDetails.MetaData(
                selectedProfession,
                binding.locationInput.text.toString(),
                binding.businessNameInput.text.toString()
            )
            // The variant id is derived from the card type string received in the intent.
            bizCardDetails.cardVariantId =
                BusinessCardType.getBusinessCardVariantId(businessCardType)
            // Clears the flag on the previous card object, then points cardDetails at the new
            // card, which the SUCCESS branch passes on.
            this@EditBusinessCardActivity.cardDetails?.isDefaultCard = null
            this@EditBusinessCardActivity.cardDetails = bizCardDetails
            // The outcome arrives asynchronously through updateStatus, handled in initObserver.
            businessCardViewModel.updateBusinessCard(bizCardDetails)
        }

    }

    fun getDataFromIntent() {
        // Both extras come from whichever screen opened this one, and BusinessCardViewActivity is
        // later started with the same keys.
        serviceList =
            intent.getParcelableArrayListExtra<ServiceItem>("business_card_service_list_args")
        businessCardType = intent.getStringExtra("business_card_type").toString()
    }

    fun initObserver() {
        // LOADING shows the progress dialog, SUCCESS and ERROR hide it; on ERROR the user stays on
        // the form and can save again.
        businessCardViewModel.updateStatus.observe(this) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    loadingDialog?.hide()

                    // Passes the newly saved card with the same type and service list, then finish
                    // removes the editor from the back stack.
                    val intent = Intent(this, BusinessCardViewActivity::class.java)
                    intent.putExtra("business_card_details_args", cardDetails)
                    intent.putExtra("business_card_type", businessCardType)
                    intent.putParcelableArrayListExtra(
                        "business_card_service_list_args",
                        serviceList
                    )
                    startActivity(intent)
                    finish()
                }

                Resource.ResourceStatus.LOADING -> {
                    loadingDialog?.show()
                }

                Resource.ResourceStatus.ERROR -> {
                    Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                    loadingDialog?.hide()
                }

            }
        }
    }

    fun initToolbar() {

        // Enables the home button, whose clicks reach onOptionsItemSelected as android.R.id.home.
        supportActionBar?.apply {
            this.title = getString(R.string.business_card)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Sets defaults first (name from preferences, first profession, phone from
     * AppConstants.pendingMessage) and calls populateCardDetails last so an existing card's values
     * win.
     */
    fun initViews() {


        serviceAdapter =
            ServiceSelectionAdapter(this, AreaConverter.getAreaUnitName(this@EditBusinessCardActivity))
        binding.servicesList.adapter = serviceAdapter
        loadingDialog = UiUtils.createProgressDialog(getString(R.string.label_loading), this)
        // The preview matches the card type and is bound only when a card came in with the intent.
        val cardView = BusinessCardViews.inflateCardLayoutByType(this, businessCardType)
        binding.topView.addView(cardView)
        binding.btnFarmerContact.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(
                this@EditBusinessCardActivity,
                "business_card_create_addphone_click"
            )
            // The first tap reveals extra phone one; the second reveals extra two and hides the
            // button, capping the form at three numbers.
            if (binding.tilePhoneExtraOne.visibility != View.VISIBLE) {
                binding.tilePhoneExtraOne.visible()
            } else if (binding.tilePhoneExtraTwo.visibility != View.VISIBLE) {
                binding.tilePhoneExtraTwo.visible()
                binding.btnFarmerContact.gone()
            }

        }
        binding.btnAddServices.setOnClickListener {
            // enable services
            serviceList?.let { services -> serviceAdapter?.setServiceListWithRates(services) }
            binding.btnAddServices.gone()
        }
        binding.fetchLocationLayout.setOnClickListener {
            // Without fine-location permission a tap only logs; no permission request is made
            // here.
            if (ContextCompat.checkSelfPermission(
                    this@EditBusinessCardActivity,
                    ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Logger.log("No location permission")
                return@setOnClickListener
            }
            val lm =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled: Boolean = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // With GPS off, the dialog offers the system location settings; setCancelable(false)
            // means it closes only through its buttons.
            if (!gpsEnabled) {
                AlertDialog.Builder(this@EditBusinessCardActivity)
                    .setMessage(getString(R.string.please_turn_on_your_gps))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.yes)) { paramDialogInterface, paramInt ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

                    }.setNegativeButton(getString(R.string.cancel)) { paramDialogInterface, paramInt ->
                        paramDialogInterface?.dismiss()
                    }.show()

            } else {
                // Stays visible until the success or failure listener hides it.
                loadingDialog?.show()
                val mFetchCurrentLocationTask: Task<Location>? =
                    fusedLocationClient?.getCurrentLocation(
                        LocationRequest.PRIORITY_HIGH_ACCURACY,
                        object : CancellationToken() {
                            override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                                return CancellationTokenSource().token
                            }

                            override fun isCancellationRequested(): Boolean {
                                return false
                            }
                        })
                mFetchCurrentLocationTask?.addOnSuccessListener(this@EditBusinessCardActivity) {
                    loadingDialog?.hide()
                    // A successful task can still give a null location, in which case only the
                    // dialog is hidden and the field stays unchanged.
                    it?.let { location ->
                        val latitude = location.latitude
                        val longitude = location.longitude
                        Logger.log(location.toString())

                        try {
                            // Asks for at most one address and joins its first line, locality,
                            // admin area and postal code with a comma and two spaces.
                            val list: MutableList<Address>? =
                                geocoder?.getFromLocation(latitude, longitude, 1)
                            val address =
                                list?.getOrNull(0)?.getAddressLine(0) + ",  " +
                                        list?.getOrNull(0)?.locality + ",  " +
                                        list?.getOrNull(0)?.adminArea + ",  " +
                                        list?.getOrNull(0)?.postalCode
                            binding.locationInput.setText(address)
                        } catch (ioException: IOException) {
                            ioException.printStackTrace()
                            Logger.logException(ioException)
                            Toast.makeText(
                                this@EditBusinessCardActivity,
                                ioException.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }?.addOnFailureListener {
                    loadingDialog?.hide()

                }

            }
        }

        // Appends to the list, so the profession list matches the resource array only because
        // initViews runs once per onCreate.
        professionTypes.apply {
            addAll(resources.getStringArray(R.array.profession_types))
        }

        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, professionTypes)
        adapter.setNotifyOnChange(true)

        binding.professionInput.setAdapter(adapter)
        // The main phone field starts with AppConstants.pendingMessage; populateCardDetails may
        // replace it.
        binding.phoneInput.setText(AppConstants.pendingMessage)
        // Focus listeners only log analytics; the two extra phone fields reuse the main phone's
        // event name.
        binding.nameInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                AnalyticsLogger.logEventWithUserId(
                    this@EditBusinessCardActivity,
                    "business_card_create_name_click"
                )
        }
        binding.phoneInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                AnalyticsLogger.logEventWithUserId(
                    this@EditBusinessCardActivity,
                    "business_card_create_phone_click"
                )
        }
        binding.etPhoneExtraOne.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                AnalyticsLogger.logEventWithUserId(
                    this@EditBusinessCardActivity,
                    "business_card_create_phone_click"
                )
        }
        binding.etPhoneExtraTwo.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus)
                AnalyticsLogger.logEventWithUserId(
                    this@EditBusinessCardActivity,
                    "business_card_create_phone_click"
                )
        }
        // Prefills the name from the stored user_name, with an empty string when none is saved.
        val userPreferences = UserPreferences.getInstance(this).getString("user_name", "")
        binding.nameInput.setText(userPreferences)
        // selectedProfession changes only when an item is picked from the dropdown, not when text
        // is typed.
        binding.professionInput.setOnItemClickListener { parent, view, position, id ->
            val selectedString =
                parent.getItemAtPosition(position) as String
            selectedProfession = selectedString
        }
        // Passing false sets the text without filtering the dropdown; both this line and the next
        // require a non-empty profession array.
        binding.professionInput.setText(professionTypes.get(0), false)
        selectedProfession = professionTypes.get(0)
        binding.saveButton.setOnClickListener {
            AnalyticsLogger.logEventWithUserId(
                this@EditBusinessCardActivity,
                "business_card_create_save_btn_click"
            )
            saveBusinessCard()
        }
        populateCardDetails()
        // Binds the preview to the incoming card; the !! assumes inflateCardLayoutByType returned
        // a view.
        cardDetails?.let { BusinessCardViews.bindCard(cardView!!, it, serviceList) }

    }

    /**
     * super.onBackPressed is not called, so leaving happens only through option one of the dialog.
     */
    override fun onBackPressed() {

        if (exitDialog == null) {
            exitDialog = ActionDialogFragment(object : ActionDialogFragment.ActionListener {
                override fun onOptionOne() {
                    finish()
                }

                // Options two and three run no code here.
                override fun onOptionTwo() {
                }

                override fun onOptionThree() {
                }
            })
        }
        exitDialog?.show(
            supportFragmentManager, ActionDialogFragment::class.java.name
        )
        // Logged every time the exit dialog is shown.
        AnalyticsLogger.logEventWithUserId(this, "business_card_exit_popup_loaded")

    }
}
