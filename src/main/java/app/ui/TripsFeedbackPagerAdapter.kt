package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.trips.feedback.TripsAreaFeedbackFragment
import app.trips.feedback.TripsFuelFeedbackFragment
import app.trips.feedback.TripsTimeFeedbackFragment
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.TripsFeedback.ChildFragments.TripsFeedbackRootFragment

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class TripsFeedbackPagerAdapter(fm: FragmentManager?) :
    FragmentPagerAdapter(fm!!) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
       var fragment:Fragment = TripsFeedbackRootFragment()
        // Positions 0 to 3 each map to one feedback tab. Any other position falls back to the root
        // fragment set above.
        when (position) {
            0 ->   fragment=TripsFeedbackRootFragment()
            1 ->   fragment=TripsTimeFeedbackFragment()
            2 ->   fragment=TripsAreaFeedbackFragment()
            3 ->   fragment=TripsFuelFeedbackFragment()
        }
        return fragment
    }

    /**
     * This must equal the number of branches in getItem, or tabs will repeat or go missing.
     */
    override fun getCount(): Int {
        return 4
    }
}
