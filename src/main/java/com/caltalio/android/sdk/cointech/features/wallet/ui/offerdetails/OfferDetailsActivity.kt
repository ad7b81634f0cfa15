/*
 * Shows one offer passed in through the launching intent and lets the user claim it with coins.
 * onCreate binds the layout and reads the Offer extra. It then fills the views and only after that
 * subscribes to the view model, so offer must be set before initView runs. A claim click sends the
 * user and offer ids to the view model and shows a progress dialog, which the observer hides on
 * every response. On success the response either opens its payment link and closes the screen or
 * shows a success dialog; on failure its message is toasted.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityOrderDetailsSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.Offer
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessSMSDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.OfferDetailsViewModel
import com.caltalio.android.sdk.cointech.utils.Constants
import com.caltalio.android.sdk.cointech.utils.loadImage
import com.caltalio.android.sdk.cointech.utils.openJotForm

class OfferDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderDetailsSdkBinding
    private lateinit var offer: Offer
    private val viewModel by viewModels<OfferDetailsViewModel>()
    private val progressDialog by lazy { CustomProgressDialog() }

    /**
     * Given to both success dialogs as their callback; when called, it closes this screen.
     */
    private val congratsDialogClick = {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details_sdk)
        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        // The cast requires the launching intent to carry this extra as an Offer.
        offer = intent?.getSerializableExtra("intent_offer_item") as Offer
        initView()
        observeChanges()
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        binding.btnClaim.text = resources.getString(R.string.claim_with, offer.coins_required)

        val height = windowManager.defaultDisplay.height
        // The banner takes a third of the display height, e.g. 1920 px gives 640 px.
        binding.ivOrderBanner.layoutParams.height = height / 3
        binding.ivOrderBanner.loadImage(offer.asset_detail_url)
        binding.wvAboutOffer.loadUrl(offer.offer_details)
        binding.wvTnc.loadUrl(offer.tnc)
        binding.btnClaim.setOnClickListener {
            // userID must parse as an Int before the claim can be sent.
            val userId = CointechSdk.userID.toInt()
            viewModel.submitClaim(userId, offer.offer_id)
            // The dialog stays up until the observer receives the response.
            progressDialog.showProgress(this, false)
        }

        // The balance is set once here and not updated by this screen.
        binding.itemBalance.btnWallet.text = Constants.WALLET_BALANCE.toString()
    }

    private fun observeChanges() {
        viewModel.apiResponse.observe(this) {
            progressDialog.hideProgress()
            if (it != null && it.status) {
                if (it.data?.payment_link.isNullOrEmpty()) {
                    // Without a payment link, the payment channel decides which success dialog is shown
                    if (it.data?.payment_via.equals("manual", true) || it.data?.payment_via.isNullOrEmpty()) {
                        val offerSuccessDialog = OfferSuccessDialog(this, congratsDialogClick)
                        offerSuccessDialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8CC0C0C0")))
                        offerSuccessDialog.show()
                    }
                    else if (it.data?.payment_via.equals("payments-manager", true)) {
                        val offerSuccessSMSDialog = OfferSuccessSMSDialog(this, congratsDialogClick)
                        offerSuccessSMSDialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#8CC0C0C0")))
                        offerSuccessSMSDialog.show()
                    }
                }
                else {
                    // The screen closes after handing off the link.
                    it.data?.payment_link?.let { paymentLink -> openJotForm(this, paymentLink) }
                    finish()
                }
            } else {
                // A null response only hides the progress dialog.
                it?.let {
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
