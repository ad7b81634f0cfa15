package com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.TripsFeedback.ChildFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import app.feedback2.TripsFeedbackDialog
import app.settings.SettingsStore
import butterknife.BindView
import butterknife.ButterKnife
import com.krishe.rentalpartner.R

/**
 * Lists the trip feedback categories; tapping one passes 1 (time), 2 (area) or 3 (fuel) to the
 * parent dialog through setRetryLimit, which turns its pager to that page. The category pages report
 * back through setTimeIssue, setAreaIssue and setFuelIssue.
 */
class TripsFeedbackRootFragment : Fragment() {

    @JvmField
    @BindView(R.id.container)
    var container: LinearLayout? = null

    @JvmField
    @BindView(R.id.fuel_arrow)
    var fuelArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.time_arrow)
    var timeArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.area_arrow)
    var areaArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.progress)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.fuel_fragment)
    var relativeLayoutFuelFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.time_fragment)
    var relativeLayoutTimeFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.area_fragment)
    var relativeLayoutAreaFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.submit_feedback)
    var submitFeedback: AppCompatButton? = null

    private var listener: SettingsStore? = null

    /**
     * The issue flags are shared by every instance, like the realtime variant's selections, and
     * are reset in onDetach.
     */
    companion object {
        private var timeIssue = false
        private var areaIssue = false
        private var fuelIssue = false

        fun setTimeIssue(issue: Boolean) {
            timeIssue = issue
        }

        fun setAreaIssue(issue: Boolean) {
            areaIssue = issue
        }

        fun setFuelIssue(issue: Boolean) {
            fuelIssue = issue
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment !is TripsFeedbackDialog) {
            throw RuntimeException("The Parent Fragment for ${TripsFeedbackRootFragment::class.java.simpleName} Must implement ${SettingsStore::class.java.simpleName}")
        }
        listener = parentFragment as SettingsStore
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_trips_root, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        timeIssue = false
        areaIssue = false
        fuelIssue = false
    }

    override fun onStart() {
        super.onStart()
        bindClickListeners()
        onPageShown()
    }

    private fun bindClickListeners() {
        relativeLayoutTimeFragment!!.setOnClickListener { listener!!.setRetryLimit(1) }
        timeArrow!!.setOnClickListener { listener!!.setRetryLimit(1) }
        relativeLayoutAreaFragment!!.setOnClickListener { listener!!.setRetryLimit(2) }
        areaArrow!!.setOnClickListener { listener!!.setRetryLimit(2) }
        relativeLayoutFuelFragment!!.setOnClickListener { listener!!.setRetryLimit(3) }
        fuelArrow!!.setOnClickListener { listener!!.setRetryLimit(3) }
    }

    private fun showIssue(icon: AppCompatImageButton?, issue: Boolean) {
        icon!!.setImageResource(if (issue) R.drawable.ic_check_circle else R.drawable.ic_cms_right_grey)
    }

    /**
     * Called by the parent each time this page is shown again, so the icons and the submit button
     * reflect what the category pages reported.
     */
    fun onPageShown() {
        showIssue(timeArrow, timeIssue)
        showIssue(areaArrow, areaIssue)
        showIssue(fuelArrow, fuelIssue)
        if (timeIssue || areaIssue || fuelIssue) {
            submitFeedback!!.isEnabled = true
            submitFeedback!!.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            submitFeedback!!.setTextColor(resources.getColor(R.color.white))
        } else {
            submitFeedback!!.isEnabled = false
            submitFeedback!!.setBackgroundColor(resources.getColor(R.color.quantum_white_hint_text))
            submitFeedback!!.setTextColor(resources.getColor(android.R.color.darker_gray))
        }
    }
}
