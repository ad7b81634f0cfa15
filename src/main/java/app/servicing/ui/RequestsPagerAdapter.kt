/*
 * Supplies request fragments to a ViewPager. The page count follows the size of titles, while
 * getItem maps position 0 to ActiveRequests, 1 to OngoingRequests and any later position to
 * CompletedRequests.
 */
package app.servicing.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.ActiveRequests
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.CompletedRequests
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.OngoingRequests

/**
 * fm is forced non-null, so passing null throws NullPointerException when the adapter is built.
 */
class RequestsPagerAdapter(fm: FragmentManager?, private val titles: ArrayList<String>) :
    FragmentPagerAdapter(fm!!) {

    override fun getCount(): Int = titles.size

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ActiveRequests()
            1 -> OngoingRequests()
            else -> CompletedRequests()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }
}
