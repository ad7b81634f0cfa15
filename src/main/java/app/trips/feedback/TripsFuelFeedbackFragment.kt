/*
 * Shows one fuel-consumption checkbox in the trip feedback dialog. Checking or unchecking it
 * writes the "fuel_consumed" flag to the parent's SettingsStore and keeps a local copy. The done
 * button sends that copy to TripsFeedbackRootFragment as the fuel issue and sets the store's retry
 * limit to 0. The store is held only between onAttach and onDetach, and the views exist only after
 * onViewCreated.
 */
package app.trips.feedback

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import app.feedback2.TripsFeedbackDialog
import app.settings.SettingsStore
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.TripsFeedback.ChildFragments.TripsFeedbackRootFragment
import com.krishe.rentalpartner.R

class TripsFuelFeedbackFragment : Fragment() {

    private var callback: SettingsStore? = null
    private var fuelBox: AppCompatCheckBox? = null
    private var doneButton: AppCompatButton? = null
    /**
     * Mirror of the checkbox. It is false until the listener runs and is not saved across
     * recreation.
     */
    private var fuelConsumed = false

    private fun bindListeners() {
        fuelBox!!.setOnCheckedChangeListener(::onFuelChecked)
        doneButton!!.setOnClickListener(::onDoneClicked)
    }

    private fun onFuelChecked(buttonView: CompoundButton, checked: Boolean) {
        callback!!.setFlag("fuel_consumed", checked)
        fuelConsumed = checked
    }

    private fun onDoneClicked(view: View?) {
        // Sends the last value the listener recorded rather than reading the checkbox again.
        TripsFeedbackRootFragment.Companion.setFuelIssue(fuelConsumed)
        callback!!.setRetryLimit(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any parent other than TripsFeedbackDialog is rejected with a RuntimeException before the
        // parent is used as the store.
        if (parentFragment !is TripsFeedbackDialog)
            throw RuntimeException("The Parent Fragment for ${TripsFuelFeedbackFragment::class.java.simpleName} Must implement ${SettingsStore::class.java.simpleName}")
        else
            callback = parentFragment as SettingsStore
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate layout for this fragment
        return inflater.inflate(R.layout.fragment_trips_fuel, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fuelBox = view.findViewById(R.id.fuel_consumed)
        doneButton = view.findViewById(R.id.done)
        bindListeners()
    }

    fun restoreChecks() {
        // Needs an attached fragment with its view created, because both the store and the
        // checkbox are forced with !!. Assigning isChecked triggers onFuelChecked when the value
        // changes, which rewrites the same flag and updates fuelConsumed.
        callback?.getFlags()!!.let {

            if (it.containsKey("fuel_consumed"))
                fuelBox!!.isChecked = it["fuel_consumed"]!!
        }
    }
}
