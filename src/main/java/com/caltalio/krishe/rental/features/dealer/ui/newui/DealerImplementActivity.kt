/*
 * Shows a list of tractor implements from ImplementListViewModel, with no click listener on the
 * rows. onCreate sets the title and up arrow, inflates the data-bound layout, gets the view model
 * and wraps the activity-owned implementList in a DealerImplementAdapter before it starts
 * observing. Each emission then clears and refills that same list and tells the adapter to redraw.
 */
package com.caltalio.krishe.rental.features.dealer.ui.newui

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityDealerImplementBinding
import app.rental.dealer.DealerImplementAdapter
import app.implement2.ImplementListViewModel
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R

class DealerImplementActivity: BaseActivity() {
    private lateinit var viewModel: ImplementListViewModel
    private lateinit var binding: ActivityDealerImplementBinding
    private lateinit var adapter: DealerImplementAdapter
    /**
     * The adapter keeps this exact list instance, so it is only ever cleared and refilled and
     * never reassigned.
     */
    private val implementList: MutableList<TractorImplement> = ArrayList<TractorImplement>()

    private fun updateImplementList(dealerImplements: List<TractorImplement>) {
        // Each emission is the whole stored list (the view model also refreshes it from the server).
        this.implementList.clear()
        this.implementList.addAll(dealerImplements as Collection<TractorImplement>)
        this.adapter.notifyDataSetChanged()
    }

    private fun observeChanges() {
       viewModel.getImplements().observe(this) {
           this.updateImplementList(it)
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.available_implements))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_dealer_implement
        )
        viewModel = ViewModelProvider(this).get(ImplementListViewModel::class.java)
        // LiveData delivers values only once the activity is started, so the adapter is in place
        // before updateImplementList first runs.
        this.adapter = DealerImplementAdapter(implementList, true, null)
        binding.setAdapter(adapter)
        observeChanges()

    }

    /**
     * The action-bar up arrow acts like back, and the call still falls through to super, which
     * supplies the return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
