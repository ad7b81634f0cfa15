/*
 * Shows a bottom-anchored, non-cancelable dialog that holds a non-swipeable pager of feedback
 * pages, and tells its host activity when the dialog is shown and dismissed. The SettingsStore
 * members are implemented over the dialog's own page number, a map of boolean feedback flags and a
 * call that moves the pager. onViewCreated finds the pager and close button. onStart, which runs
 * after it, sizes the window, installs the page-change listener and adapter, and wires the close
 * button.
 */
package app.feedback

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import app.remote2.UiUtils
import app.settings.SettingsStore
import app.ui.RealtimeFeedbackPagerAdapter

import app.feedback.fragments.FeedbackFragmentOne
import app.feedback.fragments.FeedbackFragmentThree
import app.feedback.fragments.FeedbackFragmentTwo

import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment
import com.caltalio.krishe.rental.customviews.NonSwipeableViewPager
import com.krishe.rentalpartner.R

class RealtimeFeedbackDialog : DialogFragment(), SettingsStore {
    private var mListener: RealtimeFeedbackListener? = null
    private var closeButton: ImageButton? = null
    private var viewPager: NonSwipeableViewPager? = null
    private var page:Int = 0
    private val feedback = HashMap<String, Boolean>()
    /**
     * Returns the stored page number, which changes only through setSyncInterval and not when the
     * pager moves.
     */
    override fun getRetryLimit(): Int = page

    /**
     * Scrolls the pager with animation; it throws if called before onViewCreated has set
     * viewPager.
     */
    override fun setRetryLimit(pageNumber: Int) {
        viewPager!!.setCurrentItem(pageNumber,true)
    }
    override fun setSyncInterval(interval: Int) {
        page = interval
    }
    override fun setFlag(key: String, value: Boolean) {
        getFlags()[key] = value
    }
    override fun getFlags(): HashMap<String, Boolean> = feedback
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog!!.window != null) {
            val window = dialog!!.window
            val windowParams = window!!.attributes
            val manager = if (mListener == null) null else mListener!!.getWindowManager2()
            var metrics = DisplayMetrics()
            // Metrics come from the listener's WindowManager when a listener is attached, and
            // otherwise from the resources.
            if (manager != null) manager!!.defaultDisplay.getMetrics(metrics) else { metrics = resources.displayMetrics }
            windowParams.windowAnimations = R.style.FeedbackDialogStyle
            // For a 2000 px tall display, the offset is (2000 * 0.11494253).toInt() = 229 px.
            // Subtracting 3 dp, for example 9 px at density 3, gives y = 220, which with the
            // bottom gravity set in onStart lifts the dialog that far above the bottom edge.
            var y_Axis = (metrics.heightPixels * 0.11494253).toInt()
            if (context != null) y_Axis -= UiUtils.dpToPixels(3, requireContext()).toInt()
            windowParams.y = y_Axis
            // FLAG_DIM_BEHIND is set but the dim amount is zero, so the content behind is not
            // visibly darkened.
            windowParams.dimAmount = 0.0f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog!!.window!!.attributes.windowAnimations = R.style.FeedbackDialogStyle
        }
    }
    /**
     * The host context must implement RealtimeFeedbackListener; otherwise attaching fails with a
     * ClassCastException naming the context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as RealtimeFeedbackListener?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement RealtimeFeedbackFragmentListener"
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedbackDialogStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The window feature must be requested before content is added. With cancelling disabled,
        // neither back nor an outside touch closes the dialog, which leaves the close button.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
        }
        return inflater.inflate(
            R.layout.customer_feedback_container,
            container,
            false
        )
    }
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mListener!!.onDialogDismissed()
    }
    /**
     * The window is laid out full width and 330 dp tall at the bottom. The listener and adapter
     * are installed on every start, using the views found in onViewCreated.
     */
    override fun onStart() {
        super.onStart()
        if (dialog!!.window != null) {
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UtilityFunctions.dpToPx(330f, dialog!!.context).toInt()
            )
        }
        mListener!!.onDialogShown()
        val adapter = RealtimeFeedbackPagerAdapter(childFragmentManager)
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                // tag under which the pager adapter registers the fragment of the current page
                val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + viewPager!!.id + ":" + viewPager!!.currentItem)
                // Each position expects a specific fragment class, and the cast throws if another
                // class is found; a null lookup or a position above 3 does nothing.
                when (position) {
                    0 -> if (fragment != null) (fragment as RealtimeFeedbackRootFragment).refreshArrows()
                    1 -> if (fragment != null) (fragment as FeedbackFragmentTwo).restoreFeedback()
                    2 -> if (fragment != null) (fragment as FeedbackFragmentOne).restoreFeedback()
                    3 -> if (fragment != null) (fragment as FeedbackFragmentThree).restoreFeedback()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewPager!!.adapter = adapter
        closeButton!!.setOnClickListener(View.OnClickListener { view -> onCloseClicked(view) })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.pager)
        closeButton = view.findViewById(R.id.close_popup_button)
    }
    /**
     * dismiss leads to onDismiss, which tells the listener that the dialog is gone.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }
    companion object
}
