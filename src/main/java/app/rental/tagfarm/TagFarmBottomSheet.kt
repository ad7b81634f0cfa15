package app.rental.tagfarm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BottomSheetSelectServiceBinding
import app.ratecard.RateCardActivity
import app.remote2.AppConstants
import app.settings2.AreaConverter
import app.ui.ServiceAdapter
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.order_value.ui.OrderValueInputActivity
import com.caltalio.krishe.rental.features.select_contact.ui.SelectContactActivity
import com.caltalio.krishe.rental.models.ContactInfo
import com.caltalio.krishe.rental.models.MarkerInformation
import com.caltalio.krishe.rental.models.ServiceItem
import com.caltalio.krishe.rental.models.TagFarmRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.krishe.rentalpartner.R
import java.util.Calendar
import java.util.Locale

/**
 * Tags a worked patch of the day trip map with the farmer's order: the service done (the user's
 * services), the farmer (SelectContactActivity), the order value (OrderValueInputActivity, result
 * code 199), saved through TagFarmViewModel.submitPatch; the farmer's OTP then confirms the tag
 * (OtpDialog → createTagRequest).
 */
class TagFarmBottomSheet : BottomSheetDialogFragment(), OtpDialog.OtpListener, ServiceAdapter.ServiceClickListener {

    lateinit var binding: BottomSheetSelectServiceBinding
    lateinit var viewModel: TagFarmViewModel
    private lateinit var serviceAdapter: ServiceAdapter
    private var markerInformation: MarkerInformation? = null
    private var deviceId = -1
    private var tripCalendar: Calendar = Calendar.getInstance()

    private val orderValueLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onOrderValueResult(it) }
    private val contactLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onContactResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectServiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        markerInformation = arguments?.getSerializable(ARG_MARKER) as MarkerInformation?
        deviceId = arguments?.getInt(ARG_DEVICE_ID, -1) ?: -1
        @Suppress("DEPRECATION")
        (arguments?.getSerializable(ARG_CALENDAR) as Calendar?)?.let { tripCalendar = it }
        viewModel = ViewModelProvider(this)[TagFarmViewModel::class.java]

        serviceAdapter = ServiceAdapter(this, AreaConverter.getAreaUnitName(requireContext()))
        binding.rvSelectServiceDone.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectServiceDone.adapter = serviceAdapter
        showPatch()

        binding.tvEditRateCard.setOnClickListener { startActivity(Intent(requireContext(), RateCardActivity::class.java)) }
        binding.btnFarmerContact.setOnClickListener {
            contactLauncher.launch(Intent(requireContext(), SelectContactActivity::class.java))
        }
        binding.btnEnterOrderValue.setOnClickListener { openOrderValue() }
        binding.btnSave.setOnClickListener { save() }
        binding.btnEnterOtp.setOnClickListener { showOtpDialog() }
        binding.btnEnterOtp.visibility = View.GONE

        viewModel.getServices().observe(viewLifecycleOwner) { services -> services?.let { serviceAdapter.updateServiceList(it) } }
        viewModel.tagFarmRequestData.observe(viewLifecycleOwner) { request -> showRequest(request) }
        viewModel.tagResponse.observe(viewLifecycleOwner) { response ->
            if (response != null && response.status) {
                Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.isEditable.observe(viewLifecycleOwner) { editable -> binding.btnSave.visibility = if (editable) View.VISIBLE else View.GONE }
        viewModel.isLoading.observe(viewLifecycleOwner) { loading -> binding.btnSave.isEnabled = loading != true }
        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        viewModel.loadServices(AppConstants.selectedIndex.toString())
        // A patch already tagged with an order shows that tag request.
        markerInformation?.order_ids?.let { Regex("\\d+").find(it) }?.let { viewModel.loadTagRequest(it.value.toLong()) }
    }

    private fun showPatch() {
        val info = markerInformation ?: return
        binding.tvTripDate.text = TimeUtils2.formatCalendarDate(tripCalendar)
        binding.tvArea.text = String.format(
            Locale.ENGLISH, "%.2f %s",
            AreaConverter.convertToStandard(requireContext(), info.area * AppConstants.acresPerSquareMeter),
            AreaConverter.getAreaUnitName(requireContext())
        )
        binding.tvTime.text = UtilityFunctions.formatDuration(info.duration, requireContext())
    }

    private fun showRequest(request: TagFarmRequest?) {
        request ?: return
        binding.tvSelectedServiceName.text = request.serviceName ?: ""
        binding.tvRatePerCard.text = request.ratePerAcre?.let { "₹${it.toInt()}" } ?: ""
        binding.tvSelectedFarmerName.text = request.farmerName ?: ""
        binding.tvSelectedFarmerNumber.text = request.farmerMobileNumber ?: ""
        val amount = viewModel.amountOfServiceInt
        binding.tvOrderValueInputName.text = amount?.let { "₹$it" } ?: ""
        binding.tvOrderValueReceivedInputName.text = request.receivedOrderValue?.let { "₹${it.toInt()}" } ?: ""
        binding.tvPendingAmountValue.text =
            if (amount == null) "" else "₹${amount - (request.receivedOrderValue?.toInt() ?: 0)}"
        // A request the server knows (saved, with its order id) is confirmed with the farmer's OTP, once.
        binding.btnEnterOtp.visibility = if (requestId() != null && !viewModel.hasFormOtp()) View.VISIBLE else View.GONE
    }

    override fun onServiceClick(serviceItem: ServiceItem, position: Int) {
        viewModel.selectService(serviceItem)
    }

    private fun openOrderValue() {
        val request = viewModel.tagFarmRequestData.value
        val intent = Intent(requireContext(), OrderValueInputActivity::class.java)
        intent.putExtra("rate_per_acre", request?.ratePerAcre ?: -1.0)
        intent.putExtra("total_acre", (markerInformation?.area ?: 0.0) * AppConstants.acresPerSquareMeter)
        intent.putExtra("rate_type", request?.rateType ?: "acre")
        intent.putExtra("order_value_intent_key", viewModel.amountOfServiceInt ?: 0)
        orderValueLauncher.launch(intent)
    }

    private fun onOrderValueResult(result: ActivityResult) {
        // OrderValueInputActivity answers with the code 199.
        val data = result.data
        if (result.resultCode == 199 && data != null) {
            viewModel.setAmounts(
                data.getIntExtra("order_value", 0).toDouble(),
                data.getIntExtra("received_order_value", 0).toDouble()
            )
        }
    }

    private fun onContactResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == SelectContactActivity.RESULT_CONTACT_PICKED && data != null) {
            @Suppress("DEPRECATION")
            val contact = data.getSerializableExtra("contact_details") as ContactInfo? ?: return
            viewModel.setFarmerDetails(contact.name, contact.mobileNo)
        }
    }

    private fun save() {
        if (viewModel.tagFarmRequestData.value == null) {
            Toast.makeText(requireContext(), R.string.tagfarm_select_service_first, Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.submitPatch(AppConstants.selectedIndex.toLong(), markerInformation, deviceId, tripCalendar)
    }

    private fun showOtpDialog() {
        val dialog = OtpDialog()
        dialog.listener = this
        dialog.show(childFragmentManager, "tag_farm_otp")
    }

    /** The saved request's id on the server: its order id, from the save's answer or the loaded request. */
    private fun requestId(): Long? =
        viewModel.tagResponse.value?.tagFarmRequest?.orderId ?: viewModel.tagFarmRequestData.value?.orderId

    override fun onOtpEntered(otp: String) {
        val requestId = requestId() ?: return
        viewModel.createTagRequest(otp.toInt(), requestId)
    }

    companion object {
        private const val ARG_MARKER = "marker_information"
        private const val ARG_DEVICE_ID = "device_id"
        private const val ARG_CALENDAR = "trip_calendar"

        /**
         * The sheet for the selected patch of the trip map, of the tractor's device on that day.
         */
        @JvmStatic
        fun newInstance(markerInformation: MarkerInformation, deviceId: Int, calendar: Calendar): TagFarmBottomSheet {
            val sheet = TagFarmBottomSheet()
            val args = Bundle()
            args.putSerializable(ARG_MARKER, markerInformation)
            args.putInt(ARG_DEVICE_ID, deviceId)
            args.putSerializable(ARG_CALENDAR, calendar)
            sheet.arguments = args
            return sheet
        }
    }
}
