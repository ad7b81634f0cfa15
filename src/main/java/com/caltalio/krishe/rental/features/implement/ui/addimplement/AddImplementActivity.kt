/*
 * Onboarding screen where the user enters tractor implements and submits them or skips; both paths
 * can end at RegistrationLinkSimhaActivity. onCreate binds the layout, gets ImplementViewModel and
 * builds an ImplementAdapter over implementItems, then subscribes to three LiveData streams.
 * Status strings drive a progress snackbar, the models map goes to the adapter, and rows refill
 * the item list. Submit checks every adapter item before handing the list to the view model.
 */
package com.caltalio.krishe.rental.features.implement.ui.addimplement

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityAddImplementBinding
import app.implement.ui.ImplementAdapter
import app.implement.ui.ImplementViewModel
import app.remote2.AnalyticsLogger
import app.remote2.UiUtils
import com.caltalio.krishe.rental.activities.newscreens.RegistrationLinkSimhaActivity
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.krishe.rental.features.implement.data.remote.requests.AddImplementRequestItem
import com.google.android.material.snackbar.Snackbar
import com.krishe.rentalpartner.R
import logging.Logger
import java.util.Locale

class AddImplementActivity : BaseActivity() {
    private var adapter: ImplementAdapter? = null
    private lateinit var binding: ActivityAddImplementBinding
    private lateinit var viewModel: ImplementViewModel
    private var snackbar: Snackbar? = null
    /**
     * Passed to the adapter in onCreate and later cleared and refilled in place, so the adapter
     * sees new rows after notifyDataSetChanged.
     */
    private val implementItems = ArrayList<AddImplementRequestItem>()

    /**
     * Must run after viewModel and adapter are assigned, since the handlers dereference adapter
     * with !!.
     */
    private fun observeViewModel() {
        viewModel.getStatus().observe(this) { message ->
            handleStatusMessage(
                message
            )
        }
        viewModel.getImplementModels().observe(this) { implementModels ->
            bindImplementModels(
                implementModels
            )
        }
        viewModel.rows.observe(this) { items ->
            updateImplementList(
                items
            )
        }
    }

    /**
     * Null is ignored. Case-sensitive "loading" or "adding" shows progress; anything else hides
     * it. Example: "Implements added successfully" lowercases to contain "success" and contains
     * "added", so it logs the event and opens the next screen, while "Adding" with a capital A
     * skips the progress branch.
     */
    private fun handleStatusMessage(message: String?) {
        if (message != null) {
            if (!message.contains("loading") && !message.contains("adding")) {
                val lowerCase: String = message.lowercase(Locale.getDefault())
                if (lowerCase.contains("success")) {
                    hideLoading()
                    Logger.d("message: %s", message)
                    if (message.contains("added")) {
                        AnalyticsLogger.logEventWithUserId(
                            this,
                            "app_onboarding_implementadded"
                        )
                        startActivity(Intent(this, RegistrationLinkSimhaActivity::class.java))
                        return
                    }
                    return
                }
                // Messages without "success" only dismiss the snackbar; their text is not shown.
                hideLoading()
                return
            }
            showLoading(message)
        }
    }

    private fun bindImplementModels(implementModels: HashMap<String, List<String>>?) {
        // A null map from the view model throws here.
        adapter!!.setImplementMap(implementModels!!)
    }

    private fun updateImplementList(items: List<AddImplementRequestItem>?) {
        implementItems.clear()
        implementItems.addAll(items!!)
        adapter!!.notifyDataSetChanged()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun submitImplements(view: View?) {
        // Logs each item, then stops at the first one with a null type, model or name, or an empty
        // name; prices are not checked. Example: if the second of two items has name "", a toast
        // shows and nothing is submitted.
        for (item in adapter!!.implementItems) {
            val objArr = arrayOfNulls<Any>(6)
            objArr[0] = item.type
            objArr[1] = item.model
            objArr[2] = item.name
            objArr[3] = item.pricePerDay
            objArr[4] = item.pricePerHour
            objArr[5] = item.pricePerAcre
            Logger.i(
                "Implement Data: %s, %s, %s, %s, %s, %s",
                *objArr
            )
            if (item.type == null || item.model == null || item.name == null || item.name!!.length == 0) {
                Toast.makeText(this, "Please fill all the fields!", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Reached only when every item passed the check.
        viewModel.addImplements(adapter!!.implementItems)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSkipClicked(view: View?) {
        // Opens the next screen without submitting anything.
        AnalyticsLogger.logEventWithUserId(this, "app_skipaddimplement")
        startActivity(Intent(this, RegistrationLinkSimhaActivity::class.java))
    }

    override fun hideLoading() {
        // Local copy allows the smart cast; a missing or already hidden snackbar is left alone.
        val snackbar = snackbar
        if (snackbar == null || !snackbar.isShownOrQueued) {
            return
        }
        snackbar.dismiss()
    }

    /**
     * Back never leaves this screen; the user must skip or submit.
     */
    override fun onBackPressed() {
        Toast.makeText(this, "Please skip or enter details to add implements!!", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        binding = DataBindingUtil.setContentView<ActivityAddImplementBinding>(
            this,
            R.layout.activity_add_implement
        )
        binding.lifecycleOwner = this
        // Activity-scoped, so the same ViewModel is returned after a configuration change.
        viewModel = ViewModelProvider(this).get(ImplementViewModel::class.java)
        // Created before observeViewModel so the handlers find a non-null adapter.
        adapter = ImplementAdapter(implementItems)
        binding.viewModel = viewModel
        binding.adapter = adapter
        observeViewModel()
        binding.submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                submitImplements(view)
            }
        })
        binding.skipButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                onSkipClicked(view)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button gets the same toast before the default handling runs.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dismisses any current snackbar first, so "loading" then "adding implements" leaves only the
     * second one showing; the new one is stored for hideLoading.
     */
    public override fun showLoading(message: String) {
        hideLoading()
        val makeProgressSnackbar = UiUtils.makeProgressSnackbar(
            findViewById<View>(android.R.id.content), this, message
        )
        snackbar = makeProgressSnackbar
        makeProgressSnackbar!!.show()
    }
}
