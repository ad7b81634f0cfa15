/*
 * Shows a bottom-anchored, non-cancelable feedback dialog whose content is a pager of feedback
 * pages, driven by a host activity that must implement TripsFeedbackListener. The host is captured
 * in onAttach and is told when the dialog starts, is cancelled or is dismissed. It may also supply
 * the WindowManager used to compute the window offset. Views are looked up in onViewCreated, and
 * onStart, which runs after it, builds the adapter, hooks page changes and wires the close button,
 * so the lateinit view fields must be set by then. As SettingsStore it keeps boolean flags in an
 * in-memory map and lets callers move the pager by page number.
 */
package app.feedback2

import app.ui.TripsFeedbackPagerAdapter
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
import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.TripsFeedback.ChildFragments.TripsFeedbackRootFragment
import com.caltalio.krishe.rental.customviews.NonSwipeableViewPager
import com.krishe.rentalpartner.R
import app.remote2.UiUtils
import app.settings.SettingsStore
import app.trips.feedback.TripsAreaFeedbackFragment
import app.trips.feedback.TripsFuelFeedbackFragment
import app.trips.feedback.TripsTimeFeedbackFragment
import java.util.Calendar
import java.util.HashMap

class TripsFeedbackDialog : DialogFragment(), SettingsStore {
    /**
     * Set from the host in onAttach and back to null in onDetach; the callbacks below read it with
     * !!, so they rely on the fragment being attached.
     */
    private var listener: TripsFeedbackListener? = null
    private lateinit var viewPager: NonSwipeableViewPager
    private lateinit var pagerAdapter: TripsFeedbackPagerAdapter

    private lateinit var closeButton: ImageButton

    /**
     * Backing map for setFlag and getFlags; a second write to the same key replaces the first, and
     * nothing here saves it to a Bundle.
     */
    private val stateMap = HashMap<String, Boolean>()

    companion object {}

    override fun getRetryLimit(): Int {
        return 0
    }

    /**
     * viewPager is assigned in onViewCreated, so calling this earlier throws on the lateinit
     * access.
     */
    override fun setRetryLimit(pageNumber: Int) {
        // This method sets the current item of viewPager
        this.viewPager.setCurrentItem(pageNumber, true)
    }

    override fun setSyncInterval(minutes: Int) {

    }

    /**
     * Writes into the same map getFlags returns, so a caller holding that map sees the new value
     * at once.
     */
    override fun setFlag(key: String, value: Boolean) {
        getFlags()[key] = value
    }

    override fun getFlags(): HashMap<String, Boolean> {
        return stateMap
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (dialog!!.window != null) {
            val windowParams = dialog!!.window!!.attributes

            // Metrics come from the host's WindowManager when it supplies one, otherwise from this
            // fragment's resources.
            val manager: WindowManager? = listener!!.getWindowManager3()


            val dm = DisplayMetrics()
            if (manager != null) {
                manager.defaultDisplay.getMetrics(dm)
            } else {
                dm.setTo(this@TripsFeedbackDialog.resources.displayMetrics)
            }

            windowParams.windowAnimations = R.style.FeedbackDialogStyle

            // The offset is 12.45% of the display height, truncated: 2000 px gives 249. When a
            // context exists, the value UiUtils.dpToPixels returns for 3 is subtracted before it
            // is stored in y.
            var yOffset = (dm.heightPixels * 0.1245).toInt()
            if (context != null) {
                val actualHeightOffset = yOffset - UiUtils.dpToPixels(3, requireContext()).toInt()
                windowParams.y = actualHeightOffset
            } else {
                windowParams.y = yOffset
            }
            // A dimAmount of 0 with FLAG_DIM_BEHIND set leaves the content behind the dialog
            // undarkened.
            windowParams.dimAmount = 0.0f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            dialog!!.window!!.attributes.windowAnimations = R.style.FeedbackDialogStyle

        }
    }

    /**
     * Fails fast, with a ClassCastException that names the context, when the host does not
     * implement TripsFeedbackListener, so the later !! reads of listener find a value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as TripsFeedbackListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "$context must implement TripsFeedbackFragmentListener"
            )
        }

    }

    /**
     * Cancel and dismiss each notify the host through onDialogDismissed.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener!!.onDialogDismissed()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            requireArguments().getString("date")
        } else {
            val defaultDate = Calendar.getInstance()
            TimeUtils2.formatCalendarDate(defaultDate)
        }
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FeedbackDialogStyle)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // requestFeature must run before content is set on the window, so it happens here, ahead
        // of the layout being attached.
        if (dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside touches won't close the dialog, leaving the close button as
            // the in-dialog way to close it.
            dialog!!.setCancelable(false)
            dialog!!.setCanceledOnTouchOutside(false)
        }

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.customer_feedback_container, container, false)

        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener=null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener!!.onDialogDismissed()

    }

    override fun onStart() {
        super.onStart()
        //This code will align the feedback dialog to stick with bottom of the screen
        if (dialog!!.window != null) {
            dialog!!.window!!.setGravity(Gravity.BOTTOM)
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            // Width fills the screen, and the height is 330 dp converted to pixels with the
            // dialog's own context.
            val height = UtilityFunctions.dpToPx(330f, dialog!!.context).toInt()
            dialog!!.window!!.setLayout(width, height)
        }
        listener!!.onDialogShown()

//        Once the pager properly initialize we are attaching the custom made adapter
        pagerAdapter = TripsFeedbackPagerAdapter(childFragmentManager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Finds the page's fragment by a tag built from the pager id and the current item.
                // A missing fragment is skipped, and a fragment of another type at that position
                // makes the cast throw ClassCastException.
                val f = childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:${viewPager.currentItem}")
                // Page 0 gets onPageShown and pages 1 to 3 (time, area, fuel) get restoreChecks;
                // any other position does nothing.
                when (position) {
                    0 -> {
                        if (f != null) {
                            val tripFragment = f as TripsFeedbackRootFragment

                            tripFragment.onPageShown()
                        }
                    }
                    1 -> {
                        if (f != null) {
                            val timeFragment = f as TripsTimeFeedbackFragment
                            timeFragment.restoreChecks()
                        }
                    }
                    2 -> {
                        if (f != null) {
                            val areaFragment = f as TripsAreaFeedbackFragment
                            areaFragment.restoreChecks()
                        }
                    }
                    3 -> {
                        if (f != null) {
                            val fuelFragment = f as TripsFuelFeedbackFragment
                            fuelFragment.restoreChecks()
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        //attaching the adapter to pager
        viewPager.setAdapter(pagerAdapter)
        // The host is notified before dismiss runs.
        closeButton.setOnClickListener { view ->
            listener!!.onDialogDismissed()
            dismiss()
        }
    }

    /**
     * Looks up the pager and the close button that setRetryLimit and onStart rely on; this runs
     * before onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.pager)
        closeButton = view.findViewById(R.id.close_popup_button)
    }
}
