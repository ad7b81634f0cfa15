/*
 * Shows the outcome of a renewal: the tractor name and new due date from the launching intent,
 * both in bold within a fixed message, with a Done button that closes the screen. The extra keys
 * match those SubscriptionRenewActivity puts.
 */
package com.caltalio.krishe.rental.features.subscription.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import app.mvp.BaseActivity2

import com.caltalio.krishe.rental.Utilities.DateUtils as TimeUtils2
import com.krishe.rentalpartner.R

class SubscriptionSuccessActivity : BaseActivity2() {
    private var resultDetailsView: TextView? = null
    private var doneButton: AppCompatButton? = null


    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle callbacks
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_result)
        resultDetailsView = findViewById(R.id.result_details)
        doneButton = findViewById(R.id.btn_done)
        if (null != intent) {
            // Reorders the due date from "yyyy-MM-dd" to "dd/MM/yyyy", putting the day first and
            // using slashes.
            val date = TimeUtils2.convertDateFormat(
                intent.getStringExtra(SUBSCRIPTION_DUE_DATE),
                "yyyy-MM-dd",
                "dd/MM/yyyy"
            )
            val tractorName = intent.getStringExtra(TRACTOR_NAME)
            // An empty name leaves the details text as the layout set it, while the Done button is
            // bound either way.
            if (tractorName != "") {
                showResultDetails(tractorName, date)
            }
            bindListeners()
        }
    }

    private fun showResultDetails(tractorName: String?, date: String?) {
        // construct the display message
        val message = ("<b>" + tractorName + "</b> "
                + getString(R.string.subscription_renewal_details)
                + " <b>" + date + "</b>")
        // Name and date are wrapped in b tags and rendered by Html.fromHtml, so any markup inside
        // them is rendered as well.
        resultDetailsView!!.text = Html.fromHtml(message)
    }

    private fun bindListeners() {
        doneButton!!.setOnClickListener { v: View? -> onDoneClick(v) }
    }

    private fun onDoneClick(view: View?) {
        finish()
    }

    companion object {
        private const val SUBSCRIPTION_DUE_DATE = "subscription_due_date"
        private const val TRACTOR_NAME = "tractor_name"
    }
}
