/*
 * Lists the dealer's implements and lets the user add or edit them through
 * ImplementDialogFragment. onCreate observes ImplementListViewModel and wraps the shared
 * implementList in a DealerImplementAdapter, with this activity as the row click listener. Each
 * emission refills that list and switches the empty-state view. The add button opens the dialog in
 * add mode with no implement. A row click opens it in edit mode with the implement at that
 * position. Rows are found by adapter position in implementList, so the list and the adapter must
 * stay in step.
 */
package com.caltalio.krishe.rental.features.dealer.ui.newui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityDealerImplementListBinding
import app.implement.ImplementDialogFragment
import app.rental.dealer.DealerImplementAdapter
import app.implement2.ImplementListViewModel
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R
import listeners.ImplementClickListener

class DealerImplementListActivity : BaseActivity(), ImplementClickListener {
    private lateinit var binding: ActivityDealerImplementListBinding
    private lateinit var viewModel: ImplementListViewModel
    private lateinit var adapter: DealerImplementAdapter
    private val implementList: MutableList<TractorImplement> = ArrayList<TractorImplement>()

    private fun onImplementsChanged(list: List<TractorImplement>?) {
        // On a null or empty emission the old rows are removed from the adapter and the
        // empty-state view is shown.
        if (list != null && list.size > 0) {
            this.binding.noImplementsView.setVisibility(View.GONE)
            implementList.clear()
            implementList.addAll(list)
            adapter.notifyDataSetChanged()
        } else {
            this.binding.noImplementsView.setVisibility(View.VISIBLE)
            implementList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun onAddClicked(view: View) {
        showImplementDialog(true, null)
    }

    /**
     * Add mode is always paired with a null implement and edit mode with an existing one. The
     * fragment is shown under its class's simple name as the tag.
     */
    private fun showImplementDialog(
        isAddMode: Boolean,
        implement: TractorImplement?,
    ) {
        val dialogFragment = ImplementDialogFragment(isAddMode, implement)
        val tag: String = ImplementDialogFragment::class.java.simpleName
        dialogFragment.show(supportFragmentManager, tag)
    }

    private fun observeChanges() {
        viewModel.getImplements().observe(this) { list -> this.onImplementsChanged(list) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_dealer_implement_list
        )
        viewModel = ViewModelProvider(this).get(ImplementListViewModel::class.java)
        // Observing before the adapter exists is fine, because LiveData delivers only after
        // onCreate returns and the activity starts, by which time adapter is assigned.
        observeChanges()
        adapter = DealerImplementAdapter(implementList, false, this)
        binding.setAdapter(adapter)
        setTitle(getString(R.string.add_or_edit_implement))
        binding.addImplementButton.setOnClickListener { view -> this.onAddClicked(view) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog receives the element object taken from implementList at the clicked adapter
     * position.
     */
    override fun onItemClick(view: View, position: Int) {
        showImplementDialog(false, implementList[position])
    }
}
