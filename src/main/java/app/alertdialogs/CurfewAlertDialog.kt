/*
 * Shows a curfew alert as a non-cancelable dialog fragment built from a CurfewAlertModel stored in
 * its arguments. newInstance puts the model in a Bundle. onCreateView configures the window,
 * inflates the layout and lets initView read the model back and fill the texts. onResume then sets
 * the final width. One icon dismisses the dialog, while the call button only forwards to listener,
 * which the host sets to react to it.
 */
package app.alertdialogs

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ContactActionsBinding
import app.remote2.AlertFormatter
import alerts.CurfewAlertModel
import com.krishe.rentalpartner.R

class CurfewAlertDialog : DialogFragment() {
    private lateinit var binding: ContactActionsBinding
    /**
     * Set only by initView from the arguments, so it stays null until the view has been created.
     */
    var alertModel: CurfewAlertModel? = null
        private set

    /**
     * Optional; when it is null, the call button does nothing.
     */
    var listener: CurfewAlertListener? = null

    private fun initView() {
        // Throws if the fragment was built without newInstance, because a missing argument cannot
        // be cast to the non-null model type.
        alertModel = requireArguments().getSerializable(KEY_ALERT_MODEL) as CurfewAlertModel

        alertModel!!.time.let {
            // Only entries 1 and 2 of the split result are shown, so the result must hold at least
            // three items.
            val times = AlertFormatter.splitDateTime(it)

            binding.valueText.text = String.format("%s", times[1])
            binding.detailText.text = String.format("%s", times[2])
        }

        binding.labelText.text = alertModel!!.description

        binding.shareIcon.setOnClickListener {
            dismissOnClick(it)
        }
        binding.callButton.setOnClickListener{
            // Does not dismiss; closing the dialog after confirmation is left to the listener.
            notifyConfirm(it)
        }

    }

    private fun configureWindow() {
        // Called before the layout is inflated, since requestFeature has to run before the window
        // gets any content.
        dialog!!.run {
            window?.run {
                requestFeature(Window.FEATURE_NO_TITLE)
                setCanceledOnTouchOutside(false)
                // Together with setCanceledOnTouchOutside(false), this stops back presses and
                // outside taps from closing the dialog.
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

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun notifyConfirm(view: View) {
        listener?.onConfirmed()
    }

    interface CurfewAlertListener {
        fun onConfirmed()
    }

    private fun setDialogSize() {
        dialog!!.window?.let { window ->
            val size = Point()
            window.windowManager.defaultDisplay.getSize(size)
            // Uses 95% of the display width, e.g. a 1080 px display gives 1026.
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
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_curfew_alert, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, after the window exists, and replaces the MATCH_PARENT width set in
        // configureWindow.
        setDialogSize()
    }

    companion object Factory {
        private const val KEY_ALERT_MODEL = "curfew_alert_model_key"

        fun newInstance(curfewAlertModel: CurfewAlertModel) =
            CurfewAlertDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ALERT_MODEL, curfewAlertModel)
                }
            }
    }
}
