/*
 * Supplies four fixed feedback pages to a pager, creating a new fragment for each requested
 * position.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.feedback.fragments.FeedbackFragmentOne
import app.feedback.fragments.FeedbackFragmentThree
import app.feedback.fragments.FeedbackFragmentTwo
import com.caltalio.krishe.rental.customdialogs.CustomerFeedbackModule.RealtimeFeedback.ChildFragments.RealtimeFeedbackRootFragment

/**
 * The manager must be non-null; a null argument throws at construction.
 */
class RealtimeFeedbackPagerAdapter(fragmentManager: FragmentManager?):FragmentPagerAdapter(fragmentManager!!) {

    override fun getItem(position: Int): Fragment {
        // Positions 1 and 2 map to fragments Two and One, in that order. Any position outside 0 to
        // 3 falls back to the root fragment.
        return when(position){
            0-> RealtimeFeedbackRootFragment.newInstance()
            1-> FeedbackFragmentTwo.create()
            2-> FeedbackFragmentOne.create()
            3-> FeedbackFragmentThree.create()
            else-> RealtimeFeedbackRootFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return 4
    }

}
