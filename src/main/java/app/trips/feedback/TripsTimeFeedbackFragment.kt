/*
 * Shows two checkboxes for a wrong patch time and a wrong total time in the trip feedback dialog.
 * Each change is stored in the parent's SettingsStore under "patch_time" or "total_time" and
 * mirrored in a local boolean. Done reports whether either one is set as the time issue on
 * TripsFeedbackRootFragment and sets the retry limit to 0. restoreChecks reloads both boxes from
 * the stored flags and needs the fragment attached with its view created.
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

class TripsTimeFeedbackFragment : Fragment() {

    /**
     * Non-null only between onAttach and onDetach, so a handler that fires outside that window
     * throws.
     */
    private var callback: SettingsStore? = null
    private var jobTimeBox: AppCompatCheckBox? = null
    private var totalTimeBox: AppCompatCheckBox? = null
    private var doneButton: AppCompatButton? = null
    /**
     * Local copies of the two checkboxes. They start false and change only through the listeners.
     */
    private var patchTime = false
    private var totalTime = false

    private fun bindListeners() {
        jobTimeBox!!.setOnCheckedChangeListener(::onPatchTimeChecked)
        totalTimeBox!!.setOnCheckedChangeListener(::onTotalTimeChecked)
        doneButton!!.setOnClickListener(::onDoneClicked)
    }

    private fun onPatchTimeChecked(buttonView: CompoundButton, checked: Boolean) {
        callback!!.setFlag("patch_time", checked)
        patchTime = checked
    }

    private fun onTotalTimeChecked(buttonView: CompoundButton, checked: Boolean) {
        callback!!.setFlag("total_time", checked)
        totalTime = checked
    }

    private fun onDoneClicked(view: View?) {
        // For example, patchTime=true with totalTime=false gives setTimeIssue(true). Only both
        // false yields false.
        TripsFeedbackRootFragment.Companion.setTimeIssue(patchTime || totalTime)
        callback!!.setRetryLimit(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any parent other than TripsFeedbackDialog is rejected with a RuntimeException.
        if (parentFragment !is TripsFeedbackDialog)
            throw RuntimeException("The Parent Fragment for ${TripsTimeFeedbackFragment::class.java.simpleName} Must implement ${SettingsStore::class.java.simpleName}")
        else
            callback = parentFragment as SettingsStore
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate layout for this fragment
        return inflater.inflate(R.layout.fragment_trips_time, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The job_time_wrong box drives patchTime, and the total_time_wrong box drives totalTime.
        jobTimeBox = view.findViewById(R.id.job_time_wrong)
        totalTimeBox = view.findViewById(R.id.total_time_wrong)
        doneButton = view.findViewById(R.id.done)
        bindListeners()
    }

    fun restoreChecks() {
        // Throws if detached or if the view is not yet created. Setting isChecked fires the
        // listeners when the state changes, so the stored flags and local fields stay in step.
        // Keys absent from the map leave their boxes as they are.
        callback?.getFlags()!!.let {

            if (it.containsKey("patch_time"))
                jobTimeBox!!.isChecked = it["patch_time"]!!

            if (it.containsKey("total_time"))
                totalTimeBox!!.isChecked = it["total_time"]!!
        }
    }
}
