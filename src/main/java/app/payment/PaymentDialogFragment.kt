package app.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.caltalio.krishe.rental.features.home.data.remote.responses.RechargePlan
import com.krishe.rentalpartner.R

/**
 * Shows the chosen subscription plan for a tractor and opens the payment page returned by the
 * renewal request; once the page is opened the host starts polling the recharge status.
 */
class PaymentDialogFragment : DialogFragment() {

    /**
     * Host side: asked to poll the recharge status of the device after the payment page opened.
     */
    interface PaymentDialogListener {
        fun onPollTick(deviceId: Long)
    }

    private var listener: PaymentDialogListener? = null

    fun setPaymentListener(listener: PaymentDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_payment, container, false)
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val plan = args.getSerializable(ARG_PLAN) as RechargePlan?
        view.findViewById<TextView>(R.id.tv_payment_tractor).text =
            listOfNotNull(args.getString(ARG_MAKE), args.getString(ARG_MODEL)).joinToString(" ")
        view.findViewById<TextView>(R.id.tv_payment_plan).text = args.getString(ARG_PLAN_NAME)
        view.findViewById<TextView>(R.id.tv_payment_amount).text =
            getString(R.string.payment_amount, plan?.offerPrice ?: 0L)
        view.findViewById<Button>(R.id.btn_payment_pay).setOnClickListener { openPaymentPage() }
        view.findViewById<Button>(R.id.btn_payment_cancel).setOnClickListener { dismiss() }
        return view
    }

    private fun openPaymentPage() {
        val args = requireArguments()
        val link = args.getString(ARG_LINK)
        if (!link.isNullOrEmpty() && link != "null") {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
        listener?.onPollTick(args.getLong(ARG_DEVICE_ID))
        dismiss()
    }

    companion object {
        private const val ARG_DEVICE_ID = "device_id"
        private const val ARG_MODEL = "tractor_model"
        private const val ARG_MAKE = "tractor_make"
        private const val ARG_KEY = "tractor_key"
        private const val ARG_PLAN = "plan"
        private const val ARG_PLAN_NAME = "plan_name"
        private const val ARG_TRACTOR_ID = "tractor_id"
        private const val ARG_LINK = "payment_link"
        private const val ARG_IMAGE = "tractor_image"
        private const val ARG_RECHARGE_ID = "recharge_id"

        fun newInstance(
            deviceId: Long,
            tractorModel: String?,
            tractorMake: String?,
            tractorKey: String?,
            plan: RechargePlan,
            planName: String,
            tractorId: Long,
            paymentLink: String,
            tractorImage: String?,
            rechargeId: Long
        ): PaymentDialogFragment {
            val fragment = PaymentDialogFragment()
            fragment.arguments = Bundle().apply {
                putLong(ARG_DEVICE_ID, deviceId)
                putString(ARG_MODEL, tractorModel)
                putString(ARG_MAKE, tractorMake)
                putString(ARG_KEY, tractorKey)
                putSerializable(ARG_PLAN, plan)
                putString(ARG_PLAN_NAME, planName)
                putLong(ARG_TRACTOR_ID, tractorId)
                putString(ARG_LINK, paymentLink)
                putString(ARG_IMAGE, tractorImage)
                putLong(ARG_RECHARGE_ID, rechargeId)
            }
            return fragment
        }
    }
}
