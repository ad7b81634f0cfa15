/*
 * Shows the saved tractor implements from ImplementListViewModel in a data-bound list and opens
 * ImplementDialogFragment to add or edit one. The adapter keeps a reference to implementList, so
 * each LiveData update refills that same list in place and then notifies the adapter. The floating
 * button opens the dialog in add mode, and a row click opens it in edit mode for the row at that
 * position.
 */
package com.caltalio.krishe.rental.features.implement.ui.implement

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ViewModelFabBinding
import app.implement2.ImplementAdapter
import app.implement2.ImplementListViewModel
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.vo.TractorImplement
import com.krishe.rentalpartner.R
import listeners.ImplementClickListener
import ui.implement.ImplementDialogFragment

@Suppress("PrivatePropertyName", "RedundantVisibilityModifier")
class ImplementActivity : BaseActivity(), ImplementClickListener {

    private lateinit var viewModel: ImplementListViewModel
    private lateinit var binding: ViewModelFabBinding
    private lateinit var adapter: ImplementAdapter
    /**
     * This list is shared by reference with the adapter, so it must be cleared and refilled in
     * place, never reassigned.
     */
    private val implementList: MutableList<TractorImplement> = ArrayList()

    /**
     * A null or empty update clears the previous rows and shows the empty label.
     */
    private fun onImplementsChanged(list: List<TractorImplement>?) {
        // For example, three rows followed by an empty update leaves the list empty and the label
        // visible, and the adapter redraws with no rows.
        if (!list.isNullOrEmpty()) {
            binding.label.visibility = View.GONE
            implementList.clear()
            implementList.addAll(list)
            adapter.notifyDataSetChanged()
        } else {
            binding.label.visibility = View.VISIBLE
            implementList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    private fun onAddClicked(v: View) {
        showImplementDialog(true, null)
    }

    private fun showImplementDialog(add: Boolean, implement: TractorImplement?) {
        // A null implement becomes a fresh TractorImplement(), so the dialog always gets a
        // non-null object. In add mode that object is a blank one.
        val dialogFragment = ImplementDialogFragment.newInstance(add, implement ?: TractorImplement())
        dialogFragment.show(supportFragmentManager, dialogFragment::class.java.simpleName)
    }

    private fun observeChanges() {
        // A lifecycle-bound LiveData observer only receives values once the activity is started,
        // so the adapter created later in onCreate exists before onImplementsChanged runs.
        viewModel.getImplements().observe(this) { onImplementsChanged(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_implement)
        viewModel = ViewModelProvider(this).get(ImplementListViewModel::class.java)
        observeChanges()

        // The !! requires getSavedTractors() to return non-null here, or onCreate throws.
        adapter = ImplementAdapter(implementList, viewModel.getSavedTractors()!!, this)
        binding.viewModel = adapter

        // In tutorial mode the add button is hidden, so only existing rows can be opened, through
        // onItemClick.
        if (AppConstants.showTutorial) {
            binding.fab.visibility = View.GONE
            title = getString(R.string.add_implement_setting)
        } else {
            title = getString(R.string.add_or_edit_implement)
        }

        binding.fab.setOnClickListener { onAddClicked(it) }

        AnalyticsLogger.logEventWithUserId(this, "app_viewimplements")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(v: View, position: Int) {
        // The position indexes implementList, the same list the adapter displays.
        showImplementDialog(false, implementList[position])
    }
}
