/*
 * Records two rpm feedback checks into a store owned by the parent fragment. onAttach takes the
 * parent as the SettingsStore callback and throws unless it is a RealtimeFeedbackDialog; onDetach
 * clears it. Each checkbox writes its own flag, "wrong_rpm" or "dash_rpm", straight to the store
 * with no local copy, and restoreFeedback reads both flags back into the boxes.
 */
package app.feedback.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.feedback.RealtimeFeedbackDialog
import app.settings.SettingsStore
import com.krishe.rentalpartner.R

class FeedbackFragmentTwo : Fragment() {

    private var wrongRpmCheckBox: AppCompatCheckBox? = null
    private var dashRpmCheckBox: AppCompatCheckBox? = null
    /**
     * Set in onAttach and cleared in onDetach. The listeners force it non-null, so they must not
     * fire while the fragment is detached.
     */
    private var callback: SettingsStore? = null

    private fun setListeners() {
        wrongRpmCheckBox!!.setOnCheckedChangeListener { compoundButton, isChecked -> onWrongRpmChanged(compoundButton, isChecked) }
        dashRpmCheckBox!!.setOnCheckedChangeListener { compoundButton, isChecked -> onDashRpmChanged(compoundButton, isChecked) }
    }

    /**
     * Each change is written to the store immediately rather than held until a Done press.
     */
    private fun onWrongRpmChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        callback!!.setFlag("wrong_rpm", isChecked)
    }

    private fun onDashRpmChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        callback!!.setFlag("dash_rpm", isChecked)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is RealtimeFeedbackDialog) {
            throw RuntimeException(
                "The Parent Fragment for " + javaClass.simpleName +
                        " Must implement " + SettingsStore::class.java.simpleName
            )
        } else {
            callback = parentFragment as SettingsStore
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_realtime_rpm, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wrongRpmCheckBox = view.findViewById(R.id.wrong_rpm)
        dashRpmCheckBox = view.findViewById(R.id.dash_rpm)

        val doneButton = view.findViewById<AppCompatButton>(R.id.done)

        setListeners()
    }

    companion object Factory{
        fun create(): FeedbackFragmentTwo {
            return FeedbackFragmentTwo()
                .apply {
                    this.arguments = Bundle()
                }
        }
    }

    /**
     * Needs an attached callback and a created view. An absent flag leaves its box as it is, and a
     * stored value that differs from the box fires the listener, which writes the same value back.
     */
    fun restoreFeedback() {
        val flags = callback?.getFlags()!!
        if (flags.containsKey("wrong_rpm"))
            wrongRpmCheckBox!!.isChecked = flags["wrong_rpm"]!!
        if (flags.containsKey("dash_rpm"))
            dashRpmCheckBox!!.isChecked = flags["dash_rpm"]!!
    }

}
