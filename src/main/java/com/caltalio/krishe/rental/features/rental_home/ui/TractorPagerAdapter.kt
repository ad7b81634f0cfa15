package com.caltalio.krishe.rental.features.rental_home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.databinding.TractorInfoBinding
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor
import com.krishe.rentalpartner.R

/**
 * Pages through the user's tractors on the home screen, one item_tractor_page each. The UPI chip
 * on every page shows only while a UPI click listener is set.
 */
class TractorPagerAdapter(
    private val activity: Context,
    private val tractors: List<RentalTractor>
) : PagerAdapter() {

    private var upiClickListener: View.OnClickListener? = null
    private val pages = HashMap<Int, TractorInfoBinding>()

    override fun getCount(): Int = tractors.size

    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<TractorInfoBinding>(
            LayoutInflater.from(activity), R.layout.item_tractor_page, container, false
        )
        binding.setTractor(tractors[position])
        binding.executePendingBindings()
        bindUpiChip(binding)
        pages[position] = binding
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        pages.remove(position)
        container.removeView(any as View)
    }

    fun setUpiClickListener(listener: View.OnClickListener) {
        upiClickListener = listener
        pages.values.forEach { bindUpiChip(it) }
    }

    fun clearUpiClickListener() {
        upiClickListener = null
        pages.values.forEach { bindUpiChip(it) }
    }

    private fun bindUpiChip(binding: TractorInfoBinding) {
        binding.tractorChip.visibility = if (upiClickListener != null) View.VISIBLE else View.GONE
        binding.tractorChip.setOnClickListener(upiClickListener)
    }
}
