/*
 * Supplies a list of fragments to a ViewPager2 and lets single pages be removed or the whole set
 * replaced. Each page's item id is its fragment's hashCode. pageIds caches those ids so
 * containsItem can tell FragmentStateAdapter which pages still exist after a change.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(fragmentList: ArrayList<Fragment>, fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val mainFragmentList = ArrayList<Fragment>()
    private var pageIds: List<Long>

    init {
        mainFragmentList.addAll(fragmentList)
        // pageIds must be rebuilt whenever mainFragmentList changes, as every mutator below does.
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
    }

    override fun containsItem(itemId: Long): Boolean {
        return pageIds.contains(itemId)
    }

    override fun getItemCount(): Int {
        return mainFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return mainFragmentList[position]
    }

    override fun getItemId(position: Int): Long {
        return mainFragmentList[position].hashCode().toLong()
    }

    fun notifyItemRemoved(fragment: Fragment) {
        // The index is taken before removal. A fragment that is not in the list gives -1, removes
        // nothing and sends no notification.
        val foundElementIndex = mainFragmentList.indexOf(fragment)
        mainFragmentList.remove(fragment)
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
        if (foundElementIndex >= 0) {
            notifyItemRemoved(foundElementIndex)
        }
    }

    fun postValues(fragmentList: ArrayList<Fragment>) {
        mainFragmentList.clear()
        mainFragmentList.addAll(fragmentList)
        pageIds = mainFragmentList.map { it.hashCode().toLong() }
        // This is a full refresh. Old pages whose ids are missing from the rebuilt pageIds are
        // reported as gone through containsItem.
        notifyDataSetChanged()
    }
}
