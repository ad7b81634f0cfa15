/*
 * Shows a referral campaign screen built from a campaign object and fills it with the user's
 * referral results and FAQs from the view model. onCreate needs the companion referralBaseCampaign
 * to be set. It then reads the intent extras, builds the screen parts from the campaign's CTA
 * list, starts observing the view model's LiveData and requests both the referrals and the FAQs.
 * The referral response sets the fields whatsAppReminderText and isDistrictEnabled, which later
 * click handlers read. The refer button opens contact selection through resultLauncher, and a
 * submitted selection fetches the referrals again.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityReferAndEarnSdkBinding
import com.caltalio.android.sdk.cointech.features.BaseActivity
import com.caltalio.android.sdk.cointech.features.data.vo.ApiStatus
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.Cta
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferFAQAdapter
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferralHistoryAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralFAQResponse
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralListData
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.LoadingProgressDialogFragment
import com.caltalio.android.sdk.cointech.features.referral.ui.dialogs.YoutubeVideoDialog
import com.caltalio.android.sdk.cointech.features.referral.ui.viewModels.ReferAndEarnViewModel
import com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils
import com.caltalio.android.sdk.cointech.utils.addImage
import com.caltalio.android.sdk.cointech.features.referral.utils.load
import com.caltalio.android.sdk.cointech.utils.openWalletActivity
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.properties.Delegates
import timber.log.Timber
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * Receives the remind clicks from the history adapter and the callbacks from the YouTube dialog.
 */
class ReferAndEarnActivity :
    BaseActivity(),
    ReferralHistoryAdapter.ReferralHistoryClickListener, YoutubeVideoDialog.OnYoutubeListener {
    val viewModel: ReferAndEarnViewModel by viewModels()

    lateinit var currentLanguage: String
    lateinit var binding: ActivityReferAndEarnSdkBinding

    /**
     * Delegates.notNull throws IllegalStateException if this is read before getDataFromIntent
     * assigns it, and sdkCurrentUserId reads it.
     */
    var currentUserId: Int by Delegates.notNull()
    lateinit var referralHistoryAdapter: ReferralHistoryAdapter
    lateinit var faqAdapter: ReferFAQAdapter
    lateinit var referralCampaign: BaseCampaignChannel

    /**
     * This is the template that onRemindClicked fills in, with {lead_name} replaced by the
     * person's name. The referral response can replace it.
     */
    var whatsAppReminderText = "Hello {lead_name}"

    /**
     * Set from each referral response and passed to the contact selection screen when it is
     * launched.
     */
    var isDistrictEnabled: Boolean = false

    lateinit var progressDialog: LoadingProgressDialogFragment

    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the activity reaches STARTED. The callback compares resultCode with the
     * child's CONTACT_SELECTION_REQUEST_CODE, so the child screen has to send back that exact
     * value as its result code.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == SelectMultipleContactsActivity.CONTACT_SELECTION_REQUEST_CODE) {
                val data: Intent? = result.data
                // The list is fetched again only when the child reports a submission, so backing
                // out or cancelling selection causes no request.
                if (data != null && data.getBooleanExtra(SelectMultipleContactsActivity.KEY_REFERRAL_SUBMITTED_FLAG, false)) {
                    // Referrals added successfully
                    viewModel.getReferrals(sdkCurrentUserId, referralId)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before the campaign check, so the adapters and the dialog instance exist
        // even on the path that finishes early.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_and_earn_sdk)

        binding.customToolbar.setNavigationOnClickListener { goToBackActivity() }
        initViews()
        try {
            // The companion campaign must be set before the activity starts. If it is null, the
            // activity finishes and returns, so none of the later steps that need referralCampaign
            // run.
            referralCampaign = referralBaseCampaign!!
        } catch (e: Exception) {
            Timber.e(e)
            finish()
            return
        }
        getDataFromIntent()
        // initCampaignData and initObserver must come after the campaign is assigned, and the
        // observers are in place before the two requests below are sent.
        initCampaignData()
        initObserver()

        // referralId parses the companion campaign's dlMetadata.action_key as an Int. A null key
        // throws NullPointerException and a non-numeric key throws NumberFormatException.
        viewModel.getReferrals(sdkCurrentUserId, referralId)
        viewModel.getReferralFAQData(referralId)
    }

    private fun getDataFromIntent() {
        try {
            // currentLanguage and currentUserId are assigned before the parcelable lookup. A
            // missing campaign extra makes the !! throw after they are set, and the caught
            // exception keeps the companion campaign that onCreate already stored.
            currentLanguage = intent.getStringExtra(CURRENT_LANGUAGE_KEY) ?: SdkPreferenceUtil.appLanguage

            currentUserId = intent.getIntExtra(USER_ID_KEY, CointechSdk.userID.toInt())

            referralCampaign = intent.extras?.getParcelable(CAMPAIGN_KEY)!!
        } catch (e: Exception) {
            Timber.d("Referral campaign obj required")
        }
    }

    private fun goToBackActivity() {
        this.onBackPressed()
    }

    /**
     * true hides the no-internet overlay and false shows it.
     */
    override fun networkStateChanged(status: Boolean) {
        if (status) {
            binding.noInternetLayoutSdk.root.visibility = View.GONE
        } else {
            binding.noInternetLayoutSdk.root.visibility = View.VISIBLE
        }
    }

    fun initViews() {
        referralHistoryAdapter = ReferralHistoryAdapter(this)
        faqAdapter = ReferFAQAdapter()

        binding.rcReferHistory.adapter = referralHistoryAdapter
        binding.rcFaqQuestions.adapter = faqAdapter

        progressDialog = LoadingProgressDialogFragment()
    }

    fun initCampaignData() {
        // Each CTA fills its own part of the screen. A later CTA with the same viewType overwrites
        // an earlier one, and a null list leaves the layout's defaults.
        referralCampaign.cta?.forEach {
            handleCtaViewAndAction(it)
            Log.d("cta-type", it.viewType)
        }
    }

    /*
    Handle View and action related to CTA view type.
     */
    private fun handleCtaViewAndAction(cta: Cta) {
        // A viewType that matches none of the companion constants is ignored.
        when (cta.viewType) {
            VIEW_TYPE_BACKGROUND_MAIN -> {
                handleViewTypeWithText(binding.tvTitle, cta.text)
                binding.referralCampaignBg.load(cta.imageUrl)
            }
            VIEW_TYPE_REFERRAL_OBJ_IMG_2 -> {
                binding.ivPersonImage.load(cta.imageUrl)
            }
            VIEW_TYPE_BUTTON -> {
                binding.tvBtnReferTitle.text = cta.text
                // The click reads cta.metaData when tapped. Only a "phonebook" type opens contact
                // selection, and any other type makes the button do nothing.
                binding.btnReferFriends.setOnClickListener {
                    val metaData = cta.metaData
                    if (metaData?.type == "phonebook") {
                        val intent = Intent(this, SelectMultipleContactsActivity::class.java)
                        intent.putExtra(USER_ID_KEY, sdkCurrentUserId)
                        intent.putExtra("referral_id", referralId)
                        intent.putExtra(CURRENT_LANGUAGE_KEY, "en")
                        intent.putExtra(
                            "submitted_referrals",
                            viewModel.getSubmittedReferrals(),
                        )
                        intent.putExtra("is_district_allowed", isDistrictEnabled)
                        resultLauncher.launch(intent)
                    }
                }
            }
            VIEW_TYPE_BODY_IMG_LEFT_1 -> {
                binding.ivProductImage.load(cta.imageUrl)
                handleViewTypeWithText(binding.tvProductTitle, cta.text)
            }
            VIEW_TYPE_BODY_IMG_LEFT_2 -> {
                binding.ivCoinRefer.load(cta.imageUrl)
                handleViewTypeWithText(binding.tvCoinTitle, cta.text)
            }
        }
    }

    private fun handleViewTypeWithText(
        textView: TextView,
        text: String,
    ) {
        // On API 24 and up, the flags give a compact HTML render with div breaks. Older versions
        // fall back to the single-argument fromHtml.
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT or Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV)
        } else {
            Html.fromHtml(text)
        }

        // The check runs on the raw HTML text, and addImage then swaps the placeholder token in
        // the rendered text for a drawable. Both icons use the margin_16 dimension for width and
        // height.
        if (text.contains("%icon_krishe_coin")) {
            textView.addImage(
                "%icon_krishe_coin",
                R.drawable.ic_e_coin,
                resources.getDimensionPixelOffset(R.dimen.margin_16),
                resources.getDimensionPixelOffset(R.dimen.margin_16),
            )
        }

        if (text.contains("%icon_rupee")) {
            textView.addImage(
                "%icon_rupee",
                R.drawable.ic_rupee_coin,
                resources.getDimensionPixelOffset(R.dimen.margin_16),
                resources.getDimensionPixelOffset(R.dimen.margin_16),
            )
        }
    }

    private fun initObserver() {
        // PROGRESS shows the loading dialog and every other listed status hides it. A toast
        // appears only for a non-empty message, so an UNSUCCESSFUL or ERROR status with no message
        // just closes the dialog.
        viewModel.apiStatus.observe(this) {
            when (it) {
                ApiStatus.PROGRESS -> {
                    showProgress()
                }
                ApiStatus.SUCCESSFUL -> {
                    hideProgress()
                }
                ApiStatus.UNSUCCESSFUL -> {
                    if (it.message.isNotEmpty()) {
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    hideProgress()
                }
                ApiStatus.ERROR -> {
                    if (it.message.isNotEmpty()) {
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    hideProgress()
                }
                else -> {}
            }
        }

        viewModel.referralListResponse.observe(this) {
            // The dashboard is handled before the recent list, so whatsAppReminderText is already
            // updated by the time the view-all click reads it. A false status leaves the previous
            // UI unchanged.
            if (it.status) {
                handleVideoHelpButton(it.data)
                handleRewardDashBoardUi(it.data)
                handleRecentlyReferredUi(it.data)
            }
        }

        viewModel.referralFaqResponse.observe(this) {
            handleFaqUi(it)
        }
    }

    private fun handleFaqUi(referralFAQResponse: ReferralFAQResponse?) {
        if (referralFAQResponse != null && referralFAQResponse.status) {
            try {
                val faqList = referralFAQResponse.data
                if (faqList?.faqs != null && faqList.faqs!!.isNotEmpty()) {
                    binding.llFaq.visibility = View.VISIBLE
                    // The map's key list is passed as the row order together with the full map, so
                    // each question key is looked up in the same map.
                    faqAdapter.submitList(faqList.faqs!!.keys.toList(), faqList.faqs!!)
                } else {
                    binding.llFaq.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Any failure while reading or submitting the FAQ data hides the section instead
                // of showing it half filled.
                e.printStackTrace()
                binding.llFaq.visibility = View.GONE
            }
        } else {
            binding.llFaq.visibility = View.GONE
        }
    }

    /*
      Handle recently referred object UI
     */
    private fun handleRecentlyReferredUi(data: ReferralListData) {
        if (data.referrals != null && data.referrals!!.isNotEmpty()) {
            binding.llRecentlyReferred.visibility = View.VISIBLE
            // The view-all button appears only when there are more than three entries. With 5
            // referrals it is shown, and with exactly 3 it is hidden. The full list is passed to
            // the adapter's top-three update in both cases.
            if (data.referrals.size > 3) {
                binding.btnViewAllReferHistory.visibility = View.VISIBLE

                // Each response sets a new listener that captures this data. The reminder text is
                // read from the field at click time.
                binding.btnViewAllReferHistory.setOnClickListener {
                    val intent = Intent(this, ReferralHistoryActivity::class.java)
                    intent.putExtra("coin_type_key", data.rewardType)
                    intent.putExtra("total_coins_key", data.total)
                    intent.putExtra("referral_history_key", data.referrals)
                    intent.putExtra("whatsapp_reminder_key", whatsAppReminderText)
                    startActivity(intent)
                }
            } else {
                binding.btnViewAllReferHistory.visibility = View.GONE
            }
            referralHistoryAdapter.updateListWithTopThree(data.referrals!!)
        } else {
            binding.llRecentlyReferred.visibility = View.GONE
        }
    }

    /*
      Handle coin reward balance UI
     */
    private fun handleRewardDashBoardUi(data: ReferralListData) {
        // A COIN reward shows the coin icon and a tappable shortcut to the wallet. A CASH reward
        // shows the rupee icon and hides the shortcut. Any other type leaves both unchanged.
        if (data.rewardType == "COIN") {
            binding.ivCoinType.load(R.drawable.ic_e_coin)
            binding.llActionUseThis.visibility = View.VISIBLE

            binding.llActionUseThis.setOnClickListener {
                openWalletActivity(this)
            }
        } else if (data.rewardType == "CASH") {
            binding.ivCoinType.load(R.drawable.ic_rupee_coin)
            binding.llActionUseThis.visibility = View.GONE
        }

        // %,d groups digits using the default locale, so a total of 12345 shows as "12,345" under
        // an English locale.
        binding.tvCoinReward.text = String.format("%,d", data.total)
        data.whatsAppReminderText?.let {
            whatsAppReminderText = it
        }

        isDistrictEnabled = data.isDistrictEnabled
    }

    /*
      Handle video help button to show/hide help video button
     */
    private fun handleVideoHelpButton(data: ReferralListData) {
        if (!data.demoVideoUrl.isNullOrEmpty()) {
            binding.btnHelp.visibility = View.VISIBLE
            // The extracted ID is passed to openYoutubeVideo under its videoUrl parameter.
            val videoId = ReferAndEarnViewUtils.getVideoId(data.demoVideoUrl)

            binding.btnHelp.visibility = View.VISIBLE

            binding.btnHelp.setOnClickListener {
                // Open help video
                ReferAndEarnViewUtils.openYoutubeVideo(this, videoUrl = videoId)
            }
        } else {
            binding.btnHelp.visibility = View.GONE
        }
    }

    override fun onRemindClicked(
        pos: Int,
        referralHistoryModel: ReferralHistoryModel,
    ) {
        // With the default template "Hello {lead_name}", the message becomes "Hello " followed by
        // the person's name, and it is sent to the referral's phone number.
        ReferAndEarnViewUtils.sendMessageOverWhatsapp(
            this,
            "${referralHistoryModel.personPhone}",
            whatsAppReminderText.replace(
                "{lead_name}",
                "${referralHistoryModel.personName}",
            ),
        )
    }

    /*
     `Referral ID` taken from the campaign's deep-link metadata action key
     */
    val referralId: Int
        get() = referralBaseCampaign?.dlMetadata?.action_key!!.toInt()

    val sdkCurrentUserId: Int
        get() = currentUserId

    fun showProgress() {
        // One dialog fragment instance is shared by every show, so each show starts by hiding that
        // same instance.
        hideProgress()
        LoadingProgressDialogFragment.showDialog(
            progressDialog,
            this.supportFragmentManager,
        )
    }

    fun hideProgress() {
        LoadingProgressDialogFragment.hideDialog(progressDialog)
    }

    override fun onCloseClick(dialog: YoutubeVideoDialog?) {
        dialog?.dismiss()
    }

    override fun onVideoClick(view: YouTubePlayerView) {
    }

    override fun onPlayerReady(youTubePlayer: YouTubePlayer?, videoId: String?) {
        // Starts playback from 0 seconds. The dialog must supply a non-null videoId, because the
        // !! throws otherwise.
        youTubePlayer?.loadVideo(videoId!!, 0F)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            // Finishes on the home button but still passes the item to super.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val VIEW_TYPE_BACKGROUND_MAIN = "background_main"
        private const val VIEW_TYPE_BUTTON = "button"
        private const val VIEW_TYPE_BODY_IMG_LEFT_1 = "body-left-img-1"
        private const val VIEW_TYPE_BODY_IMG_LEFT_2 = "body-left-img-2"
        private const val VIEW_TYPE_REFERRAL_OBJ_IMG_2 = "referral_object_image"

        /**
         * This is static state shared by every instance of the activity. Callers assign it before
         * launching the activity, and referralId reads it rather than the intent's campaign.
         */
        var referralBaseCampaign: BaseCampaignChannel? = null

        // Pass referral campaign object key
        const val CAMPAIGN_KEY = "campaign_referral"

        // Pass current language code key [Optional]. Defaults to the app language
        const val CURRENT_LANGUAGE_KEY = "current_lang"

        // Current user id [optional]
        const val USER_ID_KEY = "user_id"
    }
}
