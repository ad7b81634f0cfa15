/*
 * Shows one offer passed in through the intent and lets the user claim it for coins. onCreate
 * binds the layout, reads the offer and then fills the views, so the offer must be set before
 * initView runs. A claim tap sends the request through the view model, shows a loading dialog and
 * logs an analytics event. The result comes back through the observed apiResponse LiveData into
 * onClaimResponse, which hides the loading dialog and shows either a success dialog or a toast.
 */
package com.caltalio.krishe.rental.features.offer_details.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.krishe.rental.base.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.OfferClaimResponse
import com.caltalio.krishe.rental.models.wallet.Offer
import com.krishe.rentalpartner.R
import app.databinding.AboutOfferBaseBinding
import app.dialogs.LoadingDialogManager
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog
import app.remote2.AnalyticsLogger
import app.remote2.AppConstants
import app.remote2.ImageLoader
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.OfferDetailsViewModel

class OfferDetailsActivity : BaseActivity() {

    private val viewModel: OfferDetailsViewModel by viewModels()
    private val loadingDialog by lazy { LoadingDialogManager() }
    private lateinit var offer: Offer
    /**
     * Handed to the success dialog so the dialog can close this screen by invoking it.
     */
    private val finishAction: () -> Unit = {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details)
        binding.toolbar.setNavigationOnClickListener(::onBackClicked)
        // The extra must be present, because casting a missing one to the non-null Offer type
        // throws.
        offer = intent?.getSerializableExtra("intent_offer_item") as Offer
        initView()
        observeChanges()
    }

    private lateinit var binding: AboutOfferBaseBinding

    private fun initView() {
        binding.btnClaim.text = resources.getString(R.string.claim_with, offer.coins_required)
        val display = windowManager.defaultDisplay
        // Screen height in pixels, divided by 3 with integer division below, so a 2000-pixel
        // display gives a 666-pixel banner.
        val height = display.height
        // Banner takes a third of the screen height
        binding.ivOrderBanner.layoutParams.height = height / 3
        ImageLoader
                .loadUrl(binding.ivOrderBanner, offer.asset_detail_url)
        binding.webOfferDetails.loadUrl(offer.offer_details)
        binding.webTnc.loadUrl(offer.tnc)
        binding.btnClaim.setOnClickListener(::onClaimClicked)
        // The count is read from shared AppConstants once, when the views are first set up.
        binding.layoutCount.tvCount.text = AppConstants.pendingCount.toString()
    }

    private fun observeChanges() {
        viewModel.apiResponse.observe(this, ::onClaimResponse)
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun onBackClicked(view: View) {
        goToBackActivity()
    }

    private fun onClaimResponse(response:OfferClaimResponse?) {
        loadingDialog.hideLoading()
        // A null response only hides the loading dialog, while a non-null one without status true
        // shows its message as a toast.
        if (response?.status== true) {
            val dialog = OfferSuccessDialog(this,finishAction)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8CC0C0C0")))
            dialog.show()
        } else if (response != null) {
            Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
        }
    }

    private fun onClaimClicked(view: View) {
        // The request starts before the loading dialog appears, and its result arrives later
        // through apiResponse. The analytics event below is logged on every tap, whatever the
        // outcome of the claim.
        viewModel.submitClaim(AppConstants.selectedIndex, offer.offer_id)
        loadingDialog.showLoading(this, false)
        val bundle = Bundle()
        bundle.putInt("offerId", offer.offer_id)
        bundle.putInt("coinsUsed", offer.coins_required)
        AnalyticsLogger.logEvent("Game_Offers_Availoffer_Confirm_btn", bundle, this)
    }
}
