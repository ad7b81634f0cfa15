/*
 * Shows a blocking dialog that lists recharge plans for one device. When the user picks a plan, it
 * asks the activity-scoped RechargeViewModel for a recharge and then opens a PaymentDialogFragment
 * with the returned payment link. newInstance packs the device, tractor and due-date data into
 * arguments, and onViewCreated copies them into fields. onResume fetches plans, and
 * observeViewModel routes three LiveData streams to the loading dialog, the plan adapter, the
 * status UI and the payment dialog. Status polling runs on a Timer that onPollTick starts;
 * onDismiss stops it, and so does a SUCCESSFUL status. The host activity may implement Callbacks
 * to receive pay and success events.
 */
package app.correction

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargeStatus
import com.caltalio.krishe.rental.features.home.ui.RechargeViewModel
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity
import com.krishe.rentalpartner.R

import resource.Resource
import app.databinding.DialogRechargePendingBinding
import app.payment.PaymentDialogFragment
import app.recharge.plans.RechargePlanAdapter
import app.remote2.AppConstants
import app.remote2.UiUtils
import app.remote2.fromHtmlCompat
import app.remote2.setLinkedText
import app.ui.BindingAdapters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class RechargeDialogFragment : DialogFragment(),
    RechargePlanAdapter.PlanSelectionListener,
    PaymentDialogFragment.PaymentDialogListener {

    private lateinit var binding: DialogRechargePendingBinding
    /**
     * Set only when the attaching context implements Callbacks, otherwise it stays null; onDetach
     * clears it again.
     */
    private var callbacks: Callbacks? = null
    private var loadingDialog: AlertDialog? = null
    var adapter: RechargePlanAdapter? = null
        private set

    /**
     * These tractor fields and deviceId are filled from the arguments in onViewCreated; until then
     * deviceId is -1.
     */
    var tractorMake: String? = null
    var tractorModel: String? = null
    var tractorKey: String? = null
    var tractorId: Long? = null
    var tractorImage: String? = null
    var deviceId: Long = -1

    /**
     * Set by onPlanSelected and cleared by the recharge request observer once the payment dialog
     * is open.
     */
    private var selectedPlan: RechargePlan? = null
    private var planSelected = false
    private var planName: String? = null

    /**
     * Scoped to the activity, so other fragments of the same activity share its LiveData, and the
     * latest values outlive this dialog.
     */
    lateinit var viewModel: RechargeViewModel
    lateinit var timer: Timer

    /**
     * Ten seconds between status requests.
     */
    private val pollIntervalMs = 10_000L
    private var paymentDialog: PaymentDialogFragment? = null

    interface Callbacks {
        fun onPayClicked(fragment: RechargeDialogFragment)
        fun onRechargeSuccess()
    }

    companion object {
        /**
         * Every key written here is read back in onViewCreated or isDueDatePassed, so key names
         * must change on both sides together.
         */
        fun newInstance(
            dueDate: String?,
            flag: Int,
            deviceId: Long,
            tractorModel: String?,
            tractorMake: String?,
            tractorKey: String?,
            tractorId: Long,
            tractorImage: String?
        ): RechargeDialogFragment {

            val fragment = RechargeDialogFragment()
            val b = Bundle()
            b.putString("DUE_DATE", dueDate)
            b.putInt("FLAG", flag)
            b.putLong("DEVICE_ID", deviceId)
            b.putString("rental_tractor_make", tractorMake)
            b.putString("rental_tractor_model", tractorModel)
            b.putString("rental_tractor_key", tractorKey)
            b.putLong("rental_tractor_id", tractorId)
            b.putString("rental_tractor_image", tractorImage)
            fragment.arguments = b
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement Callbacks throws ClassCastException here; the
            // exception is swallowed and callbacks stays null.
            callbacks = context as Callbacks
        } catch (_: ClassCastException) {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // requestFeature has to run before the dialog gets its content. Window has no
        // setCancelable, so the call inside apply reaches the fragment's setCancelable, which
        // blocks back-press dismissal.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCanceledOnTouchOutside(false)
            setCancelable(false)
        }

        binding = DialogRechargePendingBinding.inflate(inflater)

        viewModel = ViewModelProvider(requireActivity())[RechargeViewModel::class.java]
        // Built once per view and reused: showLoading and hideLoading only toggle it.
        loadingDialog = UiUtils.createProgressDialog(getString(R.string.label_loading), requireContext())

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    /**
     * Stops the Timer so status requests end once the dialog is gone, whichever path dismissed it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        stopPolling()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // Plans are fetched again on every resume; deviceId was already read from the arguments in
        // onViewCreated, which runs earlier.
        viewModel.getRechargePlans(deviceId)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window only takes full-screen size after super.onStart has shown it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RechargePlanAdapter(this)
        binding.rcPlans?.adapter = adapter

        // The support number comes from default shared preferences, with a fixed fallback, and is
        // formatted into the warning text.
        val supportNumber = PreferenceManager.getDefaultSharedPreferences(view.context)
            .getString("support_number", "5550100000")

        val msg = String.format(getString(R.string.recharge_over_warning), supportNumber)
        val description = fromHtmlCompat(msg)
        val clickableHtmlBuilder = SpannableString.valueOf(description)
        binding.tvWarningNote.setLinkedText(clickableHtmlBuilder)

        binding.cancelButton.setOnClickListener {
            // dismiss runs first, so onDismiss stops polling before the settings screen opens.
            dismiss()
            startActivity(Intent(requireActivity(), SettingsActivity::class.java))
        }

        binding.body.setOnClickListener {
            dismiss()
            startActivity(Intent(requireActivity(), SubscriptionDetailsActivity::class.java))
        }

        binding.confirmButton.setOnClickListener {
            // Hands this fragment to the host, which decides how payment begins.
            callbacks!!.onPayClicked(this)
        }

        // The confirm button is shown only when more than one recent campaign id exists; a null
        // list throws here.
        if (AppConstants.recentCampaignIds!!.size > 1) {
            binding.confirmButton.visibility = View.VISIBLE
        }

        // Bundle.getLong returns 0 for a missing key, so -1 remains only when there are no
        // arguments at all.
        arguments?.let { deviceId = it.getLong("DEVICE_ID") }

        tractorMake = arguments?.getString("rental_tractor_make")
        tractorModel = arguments?.getString("rental_tractor_model")
        tractorKey = arguments?.getString("rental_tractor_key")
        tractorId = arguments?.getLong("rental_tractor_id")
        tractorImage = arguments?.getString("rental_tractor_image")

        // Observers use this fragment as lifecycle owner, so updates stop once it is destroyed.
        observeViewModel()
        BindingAdapters.bindTractorImage(binding.ivTractor!!, tractorMake, tractorModel, tractorImage)

        // The tractor key and the raw DUE_DATE string fill the two placeholders of the expiry
        // warning.
        val subtitle = String.format(
            getString(R.string.warning_subscription_expiry),
            tractorKey,
            requireArguments().getString("DUE_DATE")
        )

        binding.tvWarningNote.text = fromHtmlCompat(subtitle)

        binding.llDisabledDevice.gone()
        binding.tvWarningNote.visible()
        binding.titleText.text = getString(R.string.available_plans)
        adapter?.chooseVisible = true
        adapter?.notifyDataSetChanged()

        binding.header.setOnClickListener {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val number = sharedPrefs.getString("subscription_support_number", "5550100000")

            val intent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                data = Uri.parse("tel:$number")
            }
            startActivity(intent)
        }
    }

    // True when the due date plus three months lies before today.
    fun isDueDatePassed(): Boolean {
        // Parses dates as year-month-day. Calendar.add then clamps a day of month that the target
        // month lacks down to that month's last day.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {

            val todayDate = Calendar.getInstance().time
            // A null or malformed DUE_DATE argument counts as not passed.
            val dhuDate = dateFormat.parse(requireArguments().getString("DUE_DATE") ?: return false)

            val dueDatePlus3 = Calendar.getInstance()
            dueDatePlus3.time = dhuDate
            dueDatePlus3.add(Calendar.MONTH, 3)

            // The parsed due date falls at midnight, while todayDate carries the current time. So
            // the result becomes true from the start of the day exactly three months after the due
            // date.
            dueDatePlus3.time.before(todayDate)
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    private fun updateStatusUi(status: RechargeStatus) {
        // FAILED shows the plan list together with the disabled-device notice. PENDING hides the
        // list and shows the action container. Any other or null status shows just the plan list.
        when (status.status) {
            "FAILED" -> {
                binding.llAvailablePlanText.visible()
                binding.actionContainer.visibility = View.GONE
                binding.llDisabledDevice.visibility = View.VISIBLE
                binding.rcPlans.visible()
            }

            "PENDING" -> {
                binding.llDisabledDevice.visibility = View.GONE
                binding.actionContainer.visibility = View.VISIBLE
                binding.rcPlans.visibility = View.GONE
                binding.llAvailablePlanText.gone()
            }

            "SUCCESSFUL" -> {
                // Polling stops before the success callback and dismissal, so no further status
                // request fires.
                stopPolling()
                callbacks?.onRechargeSuccess()
                dismiss()
            }

            else -> {
                binding.llAvailablePlanText.visible()
                binding.rcPlans.visible()
                binding.llDisabledDevice.visibility = View.GONE
                binding.actionContainer.visibility = View.GONE
            }
        }
    }

    // Requests the recharge status right away and then every pollIntervalMs.
    private fun startPolling(deviceId: Long) {
        // Each call cancels any earlier Timer before building a new one, so only one keeps running.
        stopPolling()
        timer = Timer()
        // First run has zero delay, then repeats every pollIntervalMs. Each run happens on the
        // Timer's own background thread, not on the main thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                viewModel.getRechargeStatus(deviceId)
            }
        }, 0, pollIntervalMs)
    }

    fun stopPolling() {
        // stopPolling can run before any Timer exists, for example on a dismissal with no polling
        // started. A cancelled Timer cannot be rescheduled, which is why startPolling builds a new
        // one.
        if (::timer.isInitialized) {
            timer.cancel()
        }
    }

    override fun onPollTick(deviceId: Long) {
        // Restarts polling for the given device; any Timer already running is replaced, not added.
        startPolling(deviceId)
    }

    fun showLoading() {
        // The isShowing checks keep show and hide from being repeated. hide keeps the dialog
        // object so it can be shown again.
        if (loadingDialog?.isShowing == false) loadingDialog?.show()
    }

    fun hideLoading() {
        if (loadingDialog?.isShowing == true) loadingDialog?.hide()
    }

    override fun onPlanSelected(plan: RechargePlan, planName: String) {
        planSelected = true
        this.planName = planName
        selectedPlan = plan

        // A recharge is requested only while the due date is less than three months past, and only
        // when a tractorId is known. The selection is stored either way.
        if (!isDueDatePassed()) {
            tractorId?.let { viewModel.requestRecharge(it, plan.planId) }
        }
    }

    fun observeViewModel() {

        // LOADING, SUCCESS and ERROR drive the shared loading dialog; a successful result with
        // null data leaves the adapter unchanged.
        viewModel.rechargePlansLiveData.observe(this) {
            when (it.status) {
                Resource.ResourceStatus.LOADING -> showLoading()
                Resource.ResourceStatus.SUCCESS -> {
                    hideLoading()
                    it.data?.apply {
                        adapter?.setPlans(it.data)
                    }
                }
                Resource.ResourceStatus.ERROR -> {
                    hideLoading()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        // Only successful status responses reach the UI; loading and error results from polling
        // are ignored.
        viewModel.rechargeStatusLiveData.observe(this) {
            when (it.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    it.data?.apply {
                        updateStatusUi(it.data)
                    }
                }
                else -> {}
            }
        }

        // Because the view model is activity-scoped, a new observer receives the last value again.
        // planSelected and selectedPlan are reset after use, so a replayed SUCCESS does not open a
        // second payment dialog.
        viewModel.rechargeRequestLiveData.observe(this) {
            when (it.status) {
                Resource.ResourceStatus.LOADING -> showLoading()
                Resource.ResourceStatus.SUCCESS -> {
                    hideLoading()
                    if (planSelected) {
                        if (selectedPlan != null) {
                            paymentDialog = PaymentDialogFragment.newInstance(
                                deviceId,
                                tractorModel,
                                tractorMake,
                                tractorKey,
                                selectedPlan!!,
                                planName!!,
                                tractorId!!,
                                it.data?.paymentLink.toString(),
                                tractorImage,
                                it.data?.rechargeId!!
                            )

                            paymentDialog?.setPaymentListener(this)
                            // Shown through childFragmentManager, so the payment dialog is nested
                            // in this fragment and reports back through setPaymentListener.
                            paymentDialog?.show(childFragmentManager, PaymentDialogFragment::class.java.name)
                            planSelected = false
                            selectedPlan = null
                            selectedPlan = null
                        }
                    }
                }

                Resource.ResourceStatus.ERROR -> {
                    hideLoading()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
}
