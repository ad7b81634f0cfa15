/*
 * Shows two checkboxes for area problems on a trip and reports them to the parent dialog. Each
 * checkbox change is written to the parent's SettingsStore under a string key and mirrored in a
 * local boolean. Pressing done combines both booleans into one area issue on
 * TripsFeedbackRootFragment and sets the store's retry limit to 0. The store is held only between
 * onAttach and onDetach, and the views exist only after onViewCreated, so the listeners and
 * restoreChecks need both.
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

class TripsAreaFeedbackFragment : Fragment() {

    /**
     * The parent dialog used as a SettingsStore. It is non-null only from onAttach until onDetach,
     * and every handler dereferences it with !!.
     */
    private var callback: SettingsStore? = null
    private var missingJobBox: AppCompatCheckBox? = null
    private var areaBox: AppCompatCheckBox? = null
    private var doneButton: AppCompatButton? = null
    /**
     * Local mirrors of the two checkboxes. They start false, change only through the listeners and
     * are not kept in the saved instance state.
     */
    private var missingPatch = false
    private var area = false

    private fun bindListeners() {
        missingJobBox!!.setOnCheckedChangeListener(::onMissingPatchChecked)
        areaBox!!.setOnCheckedChangeListener(::onAreaChecked)
        doneButton!!.setOnClickListener(::onDoneClicked)
    }

    private fun onMissingPatchChecked(buttonView: CompoundButton, checked: Boolean) {
        callback!!.setFlag("missing_patch", checked)
        missingPatch = checked
    }

    private fun onAreaChecked(buttonView: CompoundButton, checked: Boolean) {
        callback!!.setFlag("area", checked)
        area = checked
    }

    private fun onDoneClicked(view: View?) {
        // Reports one combined flag. For example, missingPatch=false with area=true gives
        // setAreaIssue(true), and only both false gives false.
        TripsFeedbackRootFragment.Companion.setAreaIssue(missingPatch || area)
        callback!!.setRetryLimit(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any parent other than TripsFeedbackDialog is rejected with a RuntimeException; otherwise
        // the parent is used as the SettingsStore.
        if (parentFragment !is TripsFeedbackDialog)
            throw RuntimeException("The Parent Fragment for ${TripsAreaFeedbackFragment::class.java.simpleName} Must implement ${SettingsStore::class.java.simpleName}")
        else
            callback = parentFragment as SettingsStore
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate layout for this fragment
        return inflater.inflate(R.layout.fragment_trips_area, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        missingJobBox = view.findViewById(R.id.missing_job)
        areaBox = view.findViewById(R.id.area_mismatch)
        doneButton = view.findViewById(R.id.done)
        bindListeners()
    }

    fun restoreChecks() {
        // Throws if called while detached or before the view exists. Assigning isChecked fires the
        // change listener when the state differs, so restored values are written back to the store
        // and copied into the local fields. A key missing from the map leaves its box unchanged.
        callback?.getFlags()!!.let {

            if (it.containsKey("missing_patch"))
                missingJobBox!!.isChecked = it["missing_patch"]!!

            if (it.containsKey("area"))
                areaBox!!.isChecked = it["area"]!!
        }
    }
}
