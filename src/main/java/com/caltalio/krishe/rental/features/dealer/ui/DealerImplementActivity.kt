package com.caltalio.krishe.rental.features.dealer.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.krishe.rentalpartner.R
import dealer.order.DealerImplementAdapter
import dealer.order.DealerImplementListViewModel

/**
 * The dealer's available implements to book (dealer home's add button, the bookings screen's add
 * button); a row's booking icon opens AddImplBookingActivityV2 with that implement.
 */
class DealerImplementActivity : BaseActivity() {
    private val implementList: MutableList<DealerImplement> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.available_implements))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setContentView(R.layout.activity_dealer_implement)
        val adapter = DealerImplementAdapter(implementList, true, null)
        val list = findViewById<RecyclerView>(R.id.rv_implements)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        ViewModelProvider(this).get(DealerImplementListViewModel::class.java).getDealerImplements().observe(this) {
            implementList.clear()
            implementList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
