/*
 * Warns that the device was tampered with, in a non-cancelable dialog fragment that carries a
 * MapDataModel in its arguments. newInstance puts the model in a Bundle. onCreateView sets up the
 * window, inflates the layout and lets initView read the model, look up a stored tractor for the
 * message text and wire the three buttons. The left button dials a support number and the right
 * one opens DeviceTamperedActivity with the model; both then dismiss. onResume sets the width.
 */
package app.alertdialogs

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ActionButtonsBinding
import app.remote2.AppConstants
import app.remote2.PhoneUtils
import com.caltalio.krishe.rental.Utilities.UtilityFunctions as AppRoutes
import com.caltalio.krishe.rental.features.security.domain.models.MapDataModel
import com.caltalio.krishe.rental.features.security.ui.sub_screens.device_tampered.DeviceTamperedActivity
import com.krishe.rentalpartner.R

class TamperAlertDialog : DialogFragment() {
    private lateinit var binding: ActionButtonsBinding
    /**
     * Read from the arguments in initView and forwarded to the details screen; null until then.
     */
    var mapData: MapDataModel? = null
        private set

    private fun initView() {
        // Null when the fragment was not created through newInstance.
        mapData = requireArguments().getParcelable(KEY_ALERT_MODEL)

        val contextNotNull =  requireContext()
        val savedTractorId = AppRoutes.findStoredTractorById(AppConstants.defaultSpanCount, contextNotNull);
        // Null when no stored tractor is found; otherwise its make and model fill the placeholder
        // in the description string.
        val numberPlate = savedTractorId?.tractorMakeModel


        binding.labelText.text = String.format(getString(R.string.device_unplugged_desc),numberPlate)

        binding.iconImage.setOnClickListener {
            onCloseClick(it)
        }

        binding.leftButton.setOnClickListener {
            onCallSupportClick(it)
        }

        binding.rightButton.setOnClickListener {
            onDetailsClick(it)
        }
    }

    private fun configureWindow() {
        // Runs before inflation, because requestFeature must come before any window content.
        dialog!!.run {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(false)
                isCancelable = false
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                )
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCallSupportClick(view: View) {
        // Reads the number from the default shared preferences, falling back to a built-in default
        // when none is saved.
        val supportNumber = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("support_number", "5550100199").toString()
        PhoneUtils.dial(requireActivity(), supportNumber!!)
        dismiss()
    }

    private fun onDetailsClick(view: View) {
        val intent = Intent(requireActivity(), DeviceTamperedActivity::class.java)
        // Sent as the "data" extra; it is null if no model was passed in the arguments.
        intent.putExtra("data", mapData)
        requireContext().startActivity(intent)
        dismiss()
    }

    private fun setDialogSize() {
        dialog!!.window?.let { window ->
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            // Uses 95% of the display width, e.g. a 720 px display gives 684.
            val width = (size.x * 0.95).toInt()
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        configureWindow()
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_device_tampered, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, replacing the MATCH_PARENT width set in configureWindow.
        setDialogSize()
    }

    companion object Factory {
        private const val KEY_ALERT_MODEL = "tamper_alert_model_key"

        fun newInstance(mapDataModel: MapDataModel) =
            TamperAlertDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ALERT_MODEL, mapDataModel)
                }
            }
    }
}
