/*
 * Shows a location check in a feedback flow and records it in a store owned by the parent
 * fragment. onAttach takes the parent as the SettingsStore callback and throws unless it is a
 * RealtimeFeedbackDialog; onViewCreated then binds the checkbox and Done button and wires their
 * listeners. Toggling the box writes the "wrong_loc" flag and mirrors it in wrongLocChecked, and
 * Done reports that mirror to RealtimeFeedbackRootFragment and sets the retry limit to 0.
 * restoreFeedback reads the flag back, so it needs both an attached callback and a created view.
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
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment
import com.krishe.rentalpartner.R

class FeedbackFragmentOne : Fragment() {

    private var wrongLocCheckBox: AppCompatCheckBox? = null
    private var doneButton: AppCompatButton? = null
    private var callback: SettingsStore? = null

    /**
     * Local mirror of the checkbox, which starts false, so pressing Done before any toggle reports
     * no wrong location.
     */
    private var wrongLocChecked = false

    private fun setListeners() {
        wrongLocCheckBox!!.setOnCheckedChangeListener { compoundButton, isChecked -> onWrongLocChanged(compoundButton, isChecked) }
        doneButton!!.setOnClickListener { v -> onDoneClicked(v) }
    }

    private fun onWrongLocChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        callback!!.setFlag("wrong_loc", isChecked)
        wrongLocChecked = isChecked
    }

    private fun onDoneClicked(v: View?) {
        RealtimeFeedbackRootFragment.updateLocationSelected(wrongLocChecked)
        callback!!.setRetryLimit(0)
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
        return inflater.inflate(R.layout.fragment_realtime_location, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        this.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wrongLocCheckBox = view.findViewById(R.id.wrong_loc)
        doneButton = view.findViewById(R.id.done)

        setListeners()
    }

    companion object Factory{
        fun create(): FeedbackFragmentOne {
            return FeedbackFragmentOne()
                .apply {
                    this.arguments = Bundle()
                }
        }
    }

    /**
     * If the stored value differs from the box, setting isChecked fires onWrongLocChanged, which
     * writes the same flag back and updates wrongLocChecked.
     */
    fun restoreFeedback() {
        // Throws if called before onAttach or after onDetach, because the flags are forced
        // non-null.
        val flags = callback?.getFlags()!!
        if (flags.containsKey("wrong_loc"))
            wrongLocCheckBox!!.isChecked = flags["wrong_loc"]!!
    }

}
