/*
 * Shows a non-cancelable dialog summarising correction updates for the device of the currently
 * selected tractor. newInstance stores a CorrectionUpdates in the fragment arguments, and onStart
 * sizes the window and calls populateViews. populateViews reads that object back, finds the entry
 * for the device key, and fills either a multi-update summary or a single-update view chosen by
 * action and status. The view-farm button opens AllTripsActivity with the device pk, a tractor id
 * and the whole CorrectionUpdates. Contact support opens the dialer, and the close icon dismisses.
 */
package app.correction

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.AreaRequestedNotificationDialogBinding
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.fromHtmlCompat
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.caltalio.krishe.rental.features.home.data.remote.responses.CorrectionUpdates
import com.krishe.rentalpartner.R
import java.util.Locale
import logging.Logger

class CorrectionDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, which Android runs before onStart, so populateViews can rely on it
     * being set.
     */
    lateinit var binding: AreaRequestedNotificationDialogBinding
    /**
     * Set only in populateViews. onViewFarmClicked reads it, which is safe because its button
     * listener is attached in that same call.
     */
    lateinit var correctionUpdates: CorrectionUpdates

    companion object {
        /**
         * The bundle key must match the one read in populateViews. Keeping the object in the
         * arguments lets it survive fragment recreation, unlike a constructor parameter.
         */
        fun newInstance(correctionUpdates: CorrectionUpdates): CorrectionDialogFragment {
            val fragment = CorrectionDialogFragment()
            val args = Bundle()
            args.putSerializable("args_correction_updates", correctionUpdates)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container, so the root gets no parent layout params. The
        // window size is set in onStart instead.
        binding = AreaRequestedNotificationDialogBinding.inflate(inflater)
        binding.iconFirst.setOnClickListener { onCloseClicked(it) }
        return binding.root
    }


    override fun onStart() {
        super.onStart()

        // Replaces the window's default background with transparent, so only the inflated layout
        // draws.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        // Back presses and outside taps no longer dismiss the dialog. Only the close icon and the
        // view-farm action call dismiss.
        isCancelable = false
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Runs on every onStart, for example after returning from the dialer. The arguments are
        // re-read and views and listeners are re-applied each time.
        populateViews()
    }

    fun populateViews(){
        correctionUpdates =
            arguments?.getSerializable("args_correction_updates") as CorrectionUpdates
        // If any link in the chain is null, devicePk is null and the string key below becomes
        // "null".
        val devicePk = AppConstants.selectedTractor?.simha_tractor?.device_pk
        // The details map is keyed by the device pk as a string, and the size of the inner map is
        // the number of updates. For example, device_pk 42 uses key "42", and three entries give
        // count 3, which takes the multi-update branch.
        val count = correctionUpdates.details?.get("$devicePk")?.size
        if (count != null) {
            // With several updates, no per-action text is shown; the count goes into actionText
            // and tvCount, and contact support is hidden.
            if (count > 1) {
                binding.ivIcon.load(R.drawable.area_tool_correction_multiple)
                binding.ivStatus.load(R.drawable.ic_red_circle_gradient)
                binding.tvCount.visible()
                binding.actionText.text = getString(R.string.n_updates_on_your_farm_requests).format(count).fromHtmlCompat()
                // The count's own digits serve as the format string, so the result is the same
                // digits, for example "3".
                binding.tvCount.text = String.format(Locale.getDefault(),count.toString())
                binding.messageText.text = getString(R.string.please_contact_support_for_any_questions_or_clarification_on_the_rejection_of_this_request)
                binding.btnViewFarm.visible()
                binding.btnContactSupport.gone()
            } else{
                // Reached only when count is 0 or 1. With count 0 the map for this device is empty,
                // so there is no single update and the per-action views keep their layout
                // defaults.
                correctionUpdates.details?.get("$devicePk")?.values?.firstOrNull()?.let { singleData->

                    binding.tvCount.gone()
                    // Actions are compared case-sensitively. Any other action leaves the layout's
                    // default icon.
                    if (singleData.action == "modify") {
                        binding.ivIcon.load(R.drawable.ic_correction_modify)
                    } else if (singleData.action == "split") {
                        binding.ivIcon.load(R.drawable.ic_correction_split_area_tool)
                    } else if (singleData.action == "delete") {
                        binding.ivIcon.load(R.drawable.ic_correction_delete_area_tool)
                    }

                    // A status other than Rejected, Resolved or Computed leaves the status icon,
                    // message and buttons as the layout defines them.
                    if (singleData.correction_status == "Rejected") {
                        binding.ivStatus.load(R.drawable.ic_rejected_correction)
                        binding.btnViewFarm.visible()
                        binding.btnContactSupport.visible()
                        binding.messageText.text = getString(R.string.please_contact_support_for_any_questions_or_clarification_on_the_rejection_of_this_request)

                        if (singleData.action == "modify") {
                            binding.actionText.text =
                                (
                                        getString(R.string.your_modify_area_request_for_farm_1_has_been_rejected).format()
                                        ).fromHtmlCompat()
                        } else if (singleData.action == "split") {
                            binding.actionText.text = (
                                    getString(R.string.your_split_area_request_for_farm_1_has_been_rejected).format()
                                    ).fromHtmlCompat()
                        } else if (singleData.action == "delete") {
                            binding.actionText.text =
                                ( getString(R.string.your_delete_area_request_for_farm_1_has_been_rejected).format()
                                        ).fromHtmlCompat()
                        }
                    } else if (singleData.correction_status == "Resolved" || singleData.correction_status == "Computed") {
                        // Both "Resolved" and "Computed" are shown as an approved request.
                        binding.ivStatus.load(R.drawable.ic_accepted_correction)
                        binding.messageText.text = getString(R.string.you_can_view_the_farm_in_your_trips)
                        binding.btnViewFarm.visible()
                        binding.btnContactSupport.gone()

                        if (singleData.action == "modify") {
                            binding.actionText.text =
                                (
                                        getString(R.string.your_modify_area_request_for_farm_1_has_been_approved).format()
                                        ).fromHtmlCompat()
                        } else if (singleData.action == "split") {
                            binding.actionText.text = (
                                    getString(R.string.your_split_area_request_for_farm_1_has_been_approved).format()
                                    ).fromHtmlCompat()
                        } else if (singleData.action == "delete") {
                            binding.actionText.text =
                                ( getString(R.string.your_delete_area_request_for_farm_1_has_been_approved).format()
                                        ).fromHtmlCompat()
                        }
                    }
                }
            }

            // view farm
            binding.btnViewFarm.setOnClickListener {
                // Captures the devicePk computed in this call, which may be null.
                onViewFarmClicked(
                    devicePk,
                    it
                )
            }

            // contact support
            binding.btnContactSupport.setOnClickListener { onContactSupportClicked(it) }
        }else{
            // Reached when details is null or has no entry for the device. No button listeners are
            // attached, so only the close icon acts.
            Logger.log("null")
        }
    }

    private fun onViewFarmClicked(devicePk: Int?, it: View?) {
        // The analytics event is logged before navigation begins.
        AnalyticsLogger.logEvent("Popup_ViewUpdatedfarm_click", null, requireContext())

        val intent = Intent(
            context,
            AllTripsActivity::class.java
        )
        // The raw device pk and the tractor id looked up from it are sent under two different
        // extra keys.
        intent.putExtra(
            "simha_tractor_id",
            devicePk!!
        )
        val simhaTractor =
            UtilityFunctions.findTractorByDevicePk(devicePk, requireContext())


        intent.putExtra("intent_simha_tractor_id", simhaTractor!!.id)

        // Sends the whole CorrectionUpdates, not just this device's entry, together with a true
        // flag.
        intent.putExtra("intent_correction_updates",correctionUpdates)
        intent.putExtra("intent_is_correction_updates",true)
        startActivity(intent)
        // The dialog is dismissed right after the activity is started.
        dismiss()
    }

    private fun onContactSupportClicked(view: View?) {
        //call
        val callIntent =
            Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only pre-fills the dialer and places no call, so no call permission is
        // needed. The literal is used when the preference is absent.
        callIntent.data =
            Uri.parse(
                "tel:" + PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getString("support_number", "5550100123")
            )
        // The dialog stays open while the dialer is shown.
        startActivity(callIntent)
    }

    private fun onCloseClicked(view: View?) {
        // Besides view farm, this is the only way to close the dialog, since isCancelable is
        // false.
        dismiss()
    }
}
