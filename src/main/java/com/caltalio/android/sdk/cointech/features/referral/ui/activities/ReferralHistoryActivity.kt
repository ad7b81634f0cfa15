/*
 * Shows referral history from the launching Intent's extras: the list, the coin type, the coin
 * total and a WhatsApp reminder template. onCreate reads the extras first and returns early if
 * that failed, then fills the reward header, the RecyclerView and the toolbar. A tap on a row's
 * remind action fills the template with that lead's name and sends it to the lead's phone.
 * BaseActivity's connectivity callback shows or hides a no-internet overlay.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.databinding.DataBindingUtil

import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityReferralHistorySdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferralHistoryAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.openWalletActivity

import kotlin.properties.Delegates

class ReferralHistoryActivity : BaseActivity(), ReferralHistoryAdapter.ReferralHistoryClickListener {
    lateinit var binding: ActivityReferralHistorySdkBinding
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter
    lateinit var recentReferList: ArrayList<ReferralHistoryModel>
    lateinit var coinType: String
    /**
     * notNull throws IllegalStateException if read before getDataFromIntent assigns it.
     */
    var totalCoin: Int by Delegates.notNull()

    companion object {
        const val REFERRAL_HISTORY_LIST_KEY: String = "referral_history_key"
        const val COIN_TYPE_KEY: String = "coin_type_key"
        const val TOTAL_COIN_KEY: String = "total_coins_key"
        const val WHATSAPP_REMINDER_TEXT_KEY: String = "whatsapp_reminder_key"
    }
    var whatsAppReminderText = "Hello {lead_name}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referral_history_sdk)

        getDataFromIntent()
        // finish() does not end onCreate, so returning here keeps the later steps from reading
        // lateinit fields that were never set.
        if (isFinishing) return
        handleRewardDashBoardUi()
        initViews()
        initToolbar()

    }

    private fun initToolbar() {
        title = getString(R.string.referral_history)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleRewardDashBoardUi() {
        // Any coinType other than COIN or CASH leaves the icon and action row as the layout
        // defines them, but the total is still shown.
        if (this.coinType == "COIN") {
            binding.ivCoinType.load(R.drawable.ic_e_coin)
            binding.llActionUseThis.visibility = View.VISIBLE
            binding.llActionUseThis.setOnClickListener {
                openWalletActivity(this)
            }
        } else if (this.coinType == "CASH") {
            binding.ivCoinType.load(R.drawable.ic_rupee_coin)
            binding.llActionUseThis.visibility = View.GONE
        }

        // "%,d" adds the default locale's grouping, so 12345 shows as "12,345" in English locales.
        binding.tvCoinReward.text = String.format("%,d", totalCoin)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, and super is still called.
        if (item.itemId == android.R.id.home)
            finish()

        return super.onOptionsItemSelected(item)
    }

    fun getDataFromIntent() {
        try {
            // The list is read first and !! turns a missing list into an exception, so the fields
            // below stay unset and the catch runs.
            recentReferList = intent.getParcelableArrayListExtra(REFERRAL_HISTORY_LIST_KEY)!!
            coinType = intent.getStringExtra(COIN_TYPE_KEY).toString()
            // An absent total defaults to 0.
            totalCoin = intent.getIntExtra(TOTAL_COIN_KEY, 0)
            whatsAppReminderText = intent.getStringExtra(WHATSAPP_REMINDER_TEXT_KEY).toString()

        } catch (ex: Exception) {
            // Any failure while reading extras closes the screen, and onCreate stops through its
            // isFinishing check.
            finish()
        }
    }

    fun initViews() {
        // The activity passes itself as the adapter's click listener, which routes row taps to
        // onRemindClicked.
        referralHistoryAdapter = ReferralHistoryAdapter(this)
        binding.rcReferHistory.adapter = referralHistoryAdapter
        referralHistoryAdapter.updateList(recentReferList)
    }


    override fun onRemindClicked(position: Int, referralHistoryModel: ReferralHistoryModel) {
        super.onRemindClicked(position, referralHistoryModel)
        ReferAndEarnViewUtils.sendMessageOverWhatsapp(
            this,
            referralHistoryModel.personPhone.toString(), whatsAppReminderText.replace(
                "{lead_name}",
                referralHistoryModel.personName.toString()
            )
        )
    }

    override fun networkStateChanged(isConnected: Boolean) {
        when (isConnected) {
            true -> {
                binding.noInternetLayoutSdk.root.visibility = View.GONE
            }
            else -> {
                binding.noInternetLayoutSdk.root.visibility = View.VISIBLE
            }
        }
    }

}
