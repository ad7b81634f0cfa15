/*
 * Screen that loads the current SDK user's reward history and lists it. onCreate sets up the
 * toolbar and the adapter, then registers an observer on the view model's history LiveData, then
 * starts the request behind a progress dialog. The observer hides the dialog and then either
 * submits the transaction list or shows the response message as a toast.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsHistoryBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.data.RewardHistoryResponse
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.WalletViewModel

class RewardHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityRewardsHistoryBinding
    private val viewModel: WalletViewModel by viewModels()
    private lateinit var rewardsHistoryAdapter: RewardsHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewards_history)
        binding.customToolbar.setNavigationOnClickListener {
            goToBackActivity()
        }

        // This must run before observeChanges and the request, because the observer writes to the
        // lateinit rewardsHistoryAdapter.
        initView()

        observeChanges()
        getRewardsHistoryData()
    }

    private fun getRewardsHistoryData() {
        // The dialog stays up until the observer receives a response, whatever its outcome.
        showProgressDialog(this)
        val userId = CointechSdk.userID.toString()
        viewModel.getRewardsHistory(userId)
    }

    private fun observeChanges() {
        viewModel.apiResponseRewardHistory.observe(this) { response: RewardHistoryResponse? ->
            progressDialog.hideProgress()

            // A null response and a false status both take the toast branch, and the message may
            // itself be null. With status true but no data list, the list is left unchanged and no
            // toast appears.
            if (response != null && response.status) {
                response.data?.data?.let { rewardsHistoryAdapter.submitList(it) }
            } else {
                Toast.makeText(
                    this, response?.message, Toast.LENGTH_LONG
                ).show()
            }

        }
    }

    private fun goToBackActivity() {
        onBackPressed()
    }

    private fun initView() {
        rewardsHistoryAdapter = RewardsHistoryAdapter()
        binding.rvAllRewards.adapter = rewardsHistoryAdapter
    }

    companion object {
        /**
         * Because the dialog lives in the companion object, it is created lazily on first use and
         * shared by every instance of this activity.
         */
        private val progressDialog by lazy { CustomProgressDialog() }

        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(
                context, false
            )
        }
    }
}
