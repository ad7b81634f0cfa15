/*
 * Shows a rewards FAQ screen: on creation it sets up a list adapter, subscribes to the view
 * model's API response, then requests the data while a progress dialog is showing. When the
 * response arrives the dialog is hidden. A successful one cues a YouTube video taken from the
 * asset URL, fills the list from the first FAQ map and wires a contact button to the dialer. A
 * null or failed response shows its message in a toast and closes the screen.
 */
package com.caltalio.android.sdk.cointech.features.wallet.ui.faq

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityRewardsFaqSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.CustomProgressDialog
import com.caltalio.android.sdk.cointech.features.wallet.viewmodels.RewardsFAQViewModel

class RewardsFAQActivity : BaseActivity() {

    private lateinit var binding: ActivityRewardsFaqSdkBinding

    private val viewModel by viewModels<RewardsFAQViewModel>()
    private lateinit var faqAdapter: FAQAdapter

    companion object{
        /**
         * Held in the companion object, so one dialog instance is shared by every instance of this
         * activity.
         */
        private val progressDialog by lazy { CustomProgressDialog() }
        fun showProgressDialog(context: Context) {
            progressDialog.showProgress(context, false)
        }
    }

    private fun getRewardsFAQData(){
        showProgressDialog(this@RewardsFAQActivity)
        viewModel.getRewardsFAQData()
    }

    private fun goToBackActivity(){
        onBackPressed()
    }

    private fun initView(){
        faqAdapter = FAQAdapter()
        binding.rvFaq.adapter = faqAdapter
    }

    private fun observeChanges(){
        viewModel.apiResponse.observe(this@RewardsFAQActivity){ faqResponse ->
            progressDialog.hideProgress()
            if(faqResponse != null && faqResponse.status){
                var videoId = ""
                try {
                    // The video id is the part of the asset URL after "v="
                    videoId = faqResponse.data?.asset?.url?.split("v=")?.get(1) ?:""
                    binding.youtubePlayerView.addYouTubePlayerListener(object: AbstractYouTubePlayerListener(){
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            super.onReady(youTubePlayer)
                            youTubePlayer.cueVideo(videoId, 0f)
                        }
                    })
                    lifecycle.addObserver(binding.youtubePlayerView)
                }catch (e:Exception){
                    e.printStackTrace()
                }

                try {
                    val adapterData = faqResponse.data?.faqs
                    // Only the first map in faqs is used: its keys become the list items and the
                    // map itself is passed for lookup; a null or empty faqs throws and is caught
                    // below.
                    faqAdapter.submitList(adapterData!![0].keys.toList(), adapterData[0])
                }catch (e:Exception){
                    e.printStackTrace()
                }

                binding.btnContact.setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${faqResponse.data?.contact}")
                    startActivity(intent)
                }
            }else{
                // A null response gives a null message here.
                Toast.makeText(this@RewardsFAQActivity, faqResponse?.message, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_rewards_faq_sdk)

        binding.customToolbar.setNavigationOnClickListener {
            goToBackActivity()
        }
        // Must run before observeChanges, because the observer uses the lateinit faqAdapter.
        initView()
        observeChanges()
        getRewardsFAQData()
    }
}
