/*
 * Shows the dealer's implements in a list backed by a view model's LiveData. Each observed result
 * replaces the contents of implementList in place, and the adapter, which holds that same list, is
 * then told to redraw. The add button opens the implement form dialog in add mode, while tapping a
 * row opens it in edit mode for the implement at that position.
 */
package com.caltalio.krishe.rental.features.dealer.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityDealerImplementListBinding
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement
import com.krishe.rentalpartner.R
import dealer.implement.ui.ImplementFormDialog
import dealer.order.DealerImplementAdapter
import dealer.order.DealerImplementSyncViewModel

import listeners.ImplementClickListener

class DealerImplementListActivity:BaseActivity(), ImplementClickListener {
    private lateinit var viewModel: DealerImplementSyncViewModel
    private lateinit var adapter: DealerImplementAdapter
    /**
     * The adapter is built with this exact list instance, so updates must change its contents
     * rather than assign a new list.
     */
    private val implementList = ArrayList<DealerImplement>()
    private lateinit var binding: ActivityDealerImplementListBinding

    private fun updateImplementList(list: List<DealerImplement?>?) {
        // A null or empty result clears the previous rows and shows the empty view.
        if (list != null && list.isNotEmpty()) {
            binding.noImplementsView.visibility = View.GONE
            implementList.clear()
            // Null entries are dropped, so adapter positions match the indices that onItemClick
            // reads from implementList.
            implementList.addAll(list.filterNotNull())
            adapter.notifyDataSetChanged()
        } else {
            implementList.clear()
            adapter.notifyDataSetChanged()
            binding.noImplementsView.visibility = View.VISIBLE
        }
    }

    private fun onAddClicked(view: View) {
        // Add mode with no implement, so the form opens empty.
        showImplementDialog(true, null)
    }


    private fun showImplementDialog(isAdd: Boolean, implement: DealerImplement?) {
        ImplementFormDialog(isAdd,implement)
            .show(supportFragmentManager,ImplementFormDialog::class.java.simpleName)
    }

    private fun observeChanges() {
        viewModel.getDealerImplements().observe(this,
        Observer{
            l->
            updateImplementList(l)
        })
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if(supportActionBar!=null){
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dealer_implement_list)
        viewModel = ViewModelProvider(this).get(DealerImplementSyncViewModel::class.java)
        // LiveData delivers only once the activity is started, so the observer does not run before
        // the adapter is assigned below.
        observeChanges()
        // Passing this as the listener routes row taps to onItemClick.
        adapter = DealerImplementAdapter(implementList, false,this)
        binding.setAdapter(adapter)
        title = getString(R.string.add_or_edit_implement)
        binding.addImplementButton.setOnClickListener {
            v->
            onAddClicked(v)
        }

    }

    override fun onItemClick(v: View, position: Int) {
        // The position indexes implementList, the list the adapter is showing.
        showImplementDialog(false, implementList[position])
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in onCreate triggers back navigation, and the call still falls
        // through to the superclass.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onOtherClicked(v: View) {
        super.onOtherClicked(v)
    }


}
