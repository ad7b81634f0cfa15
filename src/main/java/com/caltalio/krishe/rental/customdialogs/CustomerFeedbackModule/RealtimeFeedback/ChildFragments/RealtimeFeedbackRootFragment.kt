/*
 * Child fragment of the feedback dialog that shows rpm, location and fuel rows; tapping a row or
 * its arrow passes 1, 2 or 3 to the parent's setRetryLimit. The location and fuel selection flags
 * live in the companion object and are shared by all instances. Other code sets them through the
 * update functions, and they are reset on detach. refreshArrows redraws the arrow icons from these
 * flags and turns the submit button on when either flag is set. The fragment must sit inside a
 * RealtimeFeedbackDialog. ButterKnife binds the views in onCreateView, and the click listeners are
 * attached in onStart.
 */
package com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments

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
import app.feedback.RealtimeFeedbackDialog
import app.settings.SettingsStore
import butterknife.BindView
import butterknife.ButterKnife
import com.krishe.rentalpartner.R

class RealtimeFeedbackRootFragment : Fragment() {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreateView, and later code uses
     * !! on them, so any method that touches them must run after the view exists.
     */
    @JvmField
    @BindView(R.id.container)
    var container: LinearLayout? = null

    @JvmField
    @BindView(R.id.fuel_arrow)
    var fuelArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.location_arrow)
    var locationArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.progress)
    var progressBar: ProgressBar? = null

    @JvmField
    @BindView(R.id.fuel_fragment)
    var relativeLayoutFuelFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.location_fragment)
    var relativeLayoutLocationFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rpm_fragment)
    var relativeLayoutRpmFragment: RelativeLayout? = null

    @JvmField
    @BindView(R.id.rpm_arrow)
    var rpmArrow: AppCompatImageButton? = null

    @JvmField
    @BindView(R.id.submit_feedback)
    var submitFeedback: AppCompatButton? = null

    /**
     * This holds the parent dialog as a SettingsStore from onAttach until onDetach, so a click
     * that arrives after detach would fail on the !! dereference.
     */
    private var listener: SettingsStore? = null
    companion object{
        /**
         * As companion fields, these flags outlive any single fragment view and keep their values
         * across view re-creation until onDetach resets them.
         */
        private var locationSelected = false
        private var fuelSelected = false

        fun newInstance(): RealtimeFeedbackRootFragment {
            val fragment = RealtimeFeedbackRootFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * The update functions only store the flag; the icons and submit button change only when
         * refreshArrows runs next.
         */
        fun updateFuelSelected(selected: Boolean){
            fuelSelected = selected
        }

        fun updateLocationSelected(selected: Boolean){
            locationSelected = selected
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching throws unless the parent is a RealtimeFeedbackDialog, and the cast below
        // relies on that dialog also being a SettingsStore.
        if (parentFragment !is RealtimeFeedbackDialog) {
            throw RuntimeException("The Parent Fragment for ${RealtimeFeedbackRootFragment::class.java.simpleName} Must implement ${SettingsStore::class.java.simpleName}")
        }
        listener = parentFragment as SettingsStore
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_realtime_root, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // Resetting here means the next instance starts with both arrows unchecked and submit
        // disabled.
        locationSelected = false
        fuelSelected = false
    }

    override fun onStart() {
        super.onStart()
        // Listeners are set again on every start, replacing earlier ones, and refreshArrows picks
        // up flag changes made while the fragment was stopped.
        bindClickListeners()
        refreshArrows()
    }

    private fun bindClickListeners(){
        // Each row and its arrow send the same value: rpm 1, location 2, fuel 3.
        relativeLayoutRpmFragment!!.setOnClickListener {
            listener!!.setRetryLimit(1)
        }
        rpmArrow!!.setOnClickListener {
            listener!!.setRetryLimit(1)
        }
        relativeLayoutLocationFragment!!.setOnClickListener {
            listener!!.setRetryLimit(2)
        }
        locationArrow!!.setOnClickListener {
            listener!!.setRetryLimit(2)
        }
        relativeLayoutFuelFragment!!.setOnClickListener {
            listener!!.setRetryLimit(3)
        }
        fuelArrow!!.setOnClickListener {
            listener!!.setRetryLimit(3)
        }
    }

    /**
     * Every mark call rechecks the submit button, so refreshArrows updates it twice, but the final
     * state depends only on the two flags.
     */
    private fun markChecked(icon: AppCompatImageButton?) {
        icon!!.setImageResource(R.drawable.ic_check_circle)
        updateSubmitButton()
    }

    private fun markUnchecked(icon: AppCompatImageButton?) {
        icon!!.setImageResource(R.drawable.ic_cms_right_grey)
        updateSubmitButton()
    }

    private fun updateSubmitButton() {
        // The rpm row is not considered here; for example, location false and fuel true still
        // enables submit.
        if (locationSelected || fuelSelected ) {
            submitFeedback!!.isEnabled = true
            submitFeedback!!.setBackgroundColor(resources.getColor(R.color.colorPrimary))
            submitFeedback!!.setTextColor(resources.getColor(R.color.white))
        } else {
            submitFeedback!!.isEnabled = false
            submitFeedback!!.setBackgroundColor(resources.getColor(R.color.quantum_white_hint_text))
            submitFeedback!!.setTextColor(resources.getColor(android.R.color.darker_gray))
        }
    }

    fun refreshArrows() {
        if (locationSelected) markChecked(locationArrow) else markUnchecked(locationArrow)
        if (fuelSelected) markChecked(fuelArrow) else markUnchecked(fuelArrow)
    }
}
