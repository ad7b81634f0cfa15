/*
 * Shows the user's reward wallet as a two-page pager, offers and claimed offers, under a header
 * with the coin balance. onCreate binds the layout, wires the click handlers, starts observing
 * WalletViewModel.apiResponse and builds the pager. Every onResume then shows a shared progress
 * dialog and asks the view model for all rewards of CointechSdk.userID. The observer hides that
 * dialog and either shows the balance or closes the screen with the response message.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.WalletResponse
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.faq.RewardsFAQActivity
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel
import com.caltalio.android.sdk.cointech.utils.Constants
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import java.io.Serializable
import java.util.ArrayList

class WalletActivity : BaseActivity() {
    companion object {
        /**
         * Kept in the companion object, so one listener is shared by all instances and stays set
         * until setWalletListener replaces it, for example with null.
         */
        private var walletListener: WalletRewardDeepLinking? = null

        fun getWalletListener(): WalletRewardDeepLinking? {
            return walletListener
        }

        fun setWalletListener(listener: WalletRewardDeepLinking?) {
            walletListener = listener
        }

        /**
         * One lazily created dialog is shared by every instance and by any outside caller of
         * showProgressDialog, and observeChanges hides that same dialog.
         */
        private val progressDialog: CustomProgressDialog by lazy { CustomProgressDialog() }

        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(context, false)
        }
    }

    private lateinit var binding: ActivityRewardsSdkBinding
    private val viewModel: WalletViewModel by viewModels()
    interface WalletRewardDeepLinking: Serializable{
        // The empty default body lets implementers leave this method out.
        fun onRewardDeepLinkingClicked(link:String?){}
    }
    /**
     * List order fixes the page indices: offers are page 0 and claimed offers page 1, which the
     * click handlers in initView and the cases in setUpViewPager rely on.
     */
    private fun getListOfFragment(): ArrayList<Fragment> {
        val list = ArrayList<Fragment>()
        val fragment= ClaimedOffersFragment.newInstance()
        list.add(OffersFragment.newInstance(0))
        list.add(fragment)
        return list
    }

    private fun getDataFromIntent() {
    }

    /**
     * Called from onResume, so the balance is fetched again each time the user returns, for
     * example from the FAQ or history screen.
     */
    private fun getRewardsData() {
        showProgressDialog(this)
        viewModel.getAllRewards(CointechSdk.userID.toString())
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        binding.clOffersContainer.setOnClickListener {
            binding.vpRewards.setCurrentItem(0)
        }
        binding.clClaimedOffersContainer.setOnClickListener {
            binding.vpRewards.setCurrentItem(1)
        }
        binding.btnFaq.setOnClickListener {
            TraclyticsTracker.logEvent("Game_offers_help_btn")
            startActivity(Intent(this, RewardsFAQActivity::class.java))
        }

        // The history button starts hidden, but its listener is still set, so it works again if
        // the button is shown.
        binding.btnHistory.gone()
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, RewardHistoryActivity::class.java))

        }
    }

    private fun observeChanges() {
        viewModel.apiResponse.observe(this) { response ->
            progressDialog.hideProgress()
            // A null response and a response with status false both take the failure branch.
            if (response != null && response.status) {
                binding.includeAvailableKrisheCoin.setAmount(response.data?.balance.toString())
                // Keeps the latest balance in a global field in Constants.
                Constants.WALLET_BALANCE = response.data!!.balance

            } else {
                Toast.makeText(this, response?.message, Toast.LENGTH_LONG).show()
                // On failure the toast is shown and this screen is closed.
                finish()
            }
        }
    }

    private fun setUpViewPager() {
        binding.vpRewards.adapter = ViewPagerAdapter(getListOfFragment(), this)
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        binding.vpRewards.offscreenPageLimit = 2
        // The pager does not save or restore its own state; each onCreate builds the pages from a
        // new fragment list.
        binding.vpRewards.isSaveEnabled = false
        binding.vpRewards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Page 0 activates the offers container and page 1 deactivates it, while tabno
                // lets the layout restyle the tabs. Any other position changes nothing.
                when (position) {
                    0 -> {
                        binding.tabno = 0
                        binding.clOffersContainer.isActivated = true
                        TraclyticsTracker.logEvent("Game_Offers_page")
                        return
                    }

                    1 -> {
                        binding.clOffersContainer.isActivated = false
                        binding.tabno = 1
                        TraclyticsTracker.logEvent("Game_clamied_page")
                        return
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_rewards_sdk
        )
        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        getDataFromIntent()
        initView()
        observeChanges()
        setUpViewPager()
    }

    override fun onResume() {
        super.onResume()
        getRewardsData()
    }

}
