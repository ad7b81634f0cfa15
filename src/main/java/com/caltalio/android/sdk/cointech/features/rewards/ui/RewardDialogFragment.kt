/*
 * Shows a game reward dialog. It asks the view model for reward details and then displays each
 * asset the view model emits, loading its image or GIF into the card view. A tap on the CTA
 * button, on the text CTA or on the enabled background, or the end of a 10-second countdown that
 * starts with each asset, reveals the reward through the view model when it allows it, then
 * advances with performCta. Once the finish asset has loaded, the win text and confetti appear. On
 * the last asset the CTA button is rewired to dismiss or to pass an action key to the listener
 * stored in the arguments.
 */
package com.caltalio.android.sdk.cointech.features.rewards.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogRewardSdkBinding
import com.caltalio.android.sdk.cointech.features.rewards.data.Asset
import com.caltalio.android.sdk.cointech.features.rewards.data.Cta
import com.caltalio.android.sdk.cointech.features.rewards.data.Reward
import com.caltalio.android.sdk.cointech.features.rewards.viewmodels.RewardDetailsViewModel
import com.caltalio.android.sdk.cointech.utils.CountDownTimerExt
import com.caltalio.android.sdk.cointech.utils.addImage
import com.caltalio.android.sdk.cointech.utils.loadAsset
import com.caltalio.android.sdk.cointech.utils.TraclyticsTracker
import java.io.Serializable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Dialog To Show Game
 */
class RewardDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_GAME_ID = "arg_game_id"
        private const val ARG_LISTENER = "arg_listener"
        /**
         * Delay before the dialog reveals the reward on its own. The countdown ticks every 1000
         * ms, so it ticks ten times.
         */
        private const val AUTOMATIC_SCRATCH_THRESHOLD_MILLISECOND = 10000L

        /**
         * This method will create instance of [RewardDialogFragment] with given parameters.
         */
        fun getInstance(
            gameId: Long,
            listener: RewardDialogListener? = null
        ): RewardDialogFragment {
            // Values travel in the arguments bundle rather than in fields. The listener is only
            // stored when given, so getListener later returns null for it.
            return RewardDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_GAME_ID, gameId)
                    if (listener != null) {
                        putSerializable(ARG_LISTENER, listener)
                    }
                }
            }
        }
    }

    lateinit var binding: DialogRewardSdkBinding

    /**
     * Stays null until the first details response. With n assets it holds n + 1, or 0 when there
     * are none. For example, 3 assets give 4, so the last-asset checks match index 3.
     */
    private var assetSize: Int? = null

    private val viewModel: RewardDetailsViewModel by viewModels()

    // GAME ID
    private val gameId: Long by lazy {
        // The !! throws when the fragment has no arguments. Bundle.getLong gives 0 if the key
        // itself is missing.
        arguments?.getLong(ARG_GAME_ID)!!
    }

    private var reward: Reward? = null
    private var countDownTimer: CountDownTimerExt? = null

    /**
     * This method used to initialize view and setup view for first time.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRewardSdkBinding.inflate(inflater)
        // A transparent window background lets only the inflated layout show around the card.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Listeners and observers are set up before the details request starts, so its response
        // reaches initObserver.
        initViews()
        initObserver()
        TraclyticsTracker.logEvent("Game_play_pop")
        viewModel.getRewardDetails(gameId, requireContext())
        return binding.root
    }

    /**
     * This method setup view operation listeners
     */
    fun initViews() {

        binding.btnCta.setOnClickListener {
            // The reveal API is called only while the view model still wants it. The timer is
            // cancelled first so the countdown cannot trigger a second reveal. performCta runs on
            // every tap.
            if (viewModel.shouldCallRevealRewardApi()) {
                cancelTimer()
                viewModel.revealReward(gameId, requireContext())
            }
            viewModel.performCta()
            TraclyticsTracker.logEvent("Game_scratchme_btn")
        }

        binding.textCta.setOnClickListener {
            if (viewModel.shouldCallRevealRewardApi()) {
                cancelTimer()
                viewModel.revealReward(gameId, requireContext())
            }
            viewModel.performCta()
            TraclyticsTracker.logEvent("Game_scratchme_btn")
        }

        // The background works as a CTA only when handleCtaUi has enabled it, which happens for
        // the text_fullscreen type.
        binding.backgroundLayout.setOnClickListener {
            if (it.id != binding.ivClose.id) {
                if (viewModel.shouldCallRevealRewardApi()) {
                    cancelTimer()
                    viewModel.revealReward(gameId, requireContext())
                }
                viewModel.performCta()
                TraclyticsTracker.logEvent("Game_scratchme_btn")
            }
        }

        binding.ivClose.setOnClickListener {
            TraclyticsTracker.logEvent("Game_cancel_btn")
            // Dismissing runs onDismiss, which notifies the listener.
            dismiss()
        }
    }

    /**
     * This method setup view model related observers
     */
    private fun initObserver() {
        viewModel.run {
            // Keeps the asset count used by the last-asset checks, and the reward that
            // showConfetti reads.
            rewardDetailsResponse.observe(this@RewardDialogFragment, { response ->
                assetSize =
                    if (response.rewardDetails.assets.size == 0) 0 else response.rewardDetails.assets.size + 1
                reward = response.rewardDetails.reward
            })

            currentAsset.observe(this@RewardDialogFragment, { asset ->
                if (asset != null) {
                    showAsset(asset)
                }

                // Handle Deep Link Actions
                if (assetSize != null && asset.index == (assetSize?.minus(1))) {
                    handleDeepLinkActions(asset)
                }
            })
        }
    }

    /**
     * This method display next asset image
     */
    fun showAsset(asset: Asset) {
        binding.tvGameTitle.text = asset.title
        handleCtaUi(asset.cta)
        // Runs after the current asset has finished loading. If the view model says to reveal, it
        // loads the finish image and shows the win layout once that image is done.
        val onLoaded = {
                if (viewModel.shouldRevealReward()) {
                    val done = {
                            binding.rewardWinLayout.visibility = View.VISIBLE
                            binding.tvWonText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // From API 24 the compact HTML mode is used; older devices fall
                                // back to the one-argument fromHtml.
                                Html.fromHtml(asset.assetFinishText, Html.FROM_HTML_MODE_COMPACT)
                            } else {
                                Html.fromHtml(asset.assetFinishText)
                            }
                            if (asset.assetFinishText.contains("%icon_krishe_coin")) {
                                binding.tvWonText.addImage(
                                    "%icon_krishe_coin",
                                    R.drawable.ic_e_coin,
                                    resources.getDimensionPixelOffset(R.dimen.margin_20),
                                    resources.getDimensionPixelOffset(R.dimen.margin_20)
                                )
                            }
                            showConfetti()
                        }
                    // The finish asset may be a GIF (done when its animation ends) or a still
                    // image (done once it is drawn).
                    binding.ivGameCard.loadAsset(asset.assetFinishImage,
                        transitionOptions = DrawableTransitionOptions.withCrossFade(1000),
                        onAnimationFinished = done,
                        onDrawableReady = { done() },
                        onGifReady = {
                        })
                }
            }
        // Like the finish asset, the first asset counts as loaded when its GIF animation ends or,
        // for a still image, once it is drawn (posted, as Glide starts no load from its callback).
        binding.ivGameCard.loadAsset(asset.assetUrl,
            onGifReady = {
                it.setLoopCount(1)
            },
            onAnimationFinished = onLoaded,
            onDrawableReady = { binding.ivGameCard.post { onLoaded() } })
        // A new countdown starts each time an asset is shown.
        handleAutomaticScratch()
    }

    /**
     * This method handle automatic scratch
     */
    private fun handleAutomaticScratch() {
        // The timer starts only while a reveal is still pending. Any older timer is cancelled
        // first so that only one runs at a time.
        if (viewModel.shouldCallRevealRewardApi()) {
            cancelTimer()
            countDownTimer =
                object :
                    CountDownTimerExt(AUTOMATIC_SCRATCH_THRESHOLD_MILLISECOND, 1000) {
                    // Does the same work as a CTA tap. The reference is cleared afterwards so
                    // onResume does not start the timer again.
                    override fun onTimerFinish() {
                        if (viewModel.shouldCallRevealRewardApi()) {
                            viewModel.revealReward(gameId, requireContext())
                        }
                        viewModel.performCta()
                        TraclyticsTracker.logEvent("Game_scratchme_btn")
                        countDownTimer = null
                    }

                    override fun onTimerTick(millisUntilFinished: Long) {
                        Log.d("milliSecond tick", millisUntilFinished.toString())
                    }
                }
            countDownTimer?.start()
        }
    }

    /**
     * Example: for "text_fullscreen", the button is hidden, and the text CTA is shown but
     * disabled. The background becomes clickable, so taps anywhere go through its listener. For
     * "button", only the button shows and the background stops responding. With no type set, the
     * button shows only when there is text, and textCta is left as it was.
     */
    private fun handleCtaUi(cta: Cta) {
        if (cta.ctaUiType.isNullOrEmpty()) {
            if (cta.text.isNullOrEmpty().not()) {
                binding.btnCta.visibility = View.VISIBLE
                binding.btnCta.text = cta.text
                // The background is disabled so that only the button starts the CTA.
                binding.backgroundLayout.isClickable = false
                binding.backgroundLayout.isEnabled = false
            } else {
                binding.btnCta.visibility = View.GONE
            }
        } else {
            when (cta.ctaUiType) {
                "button" -> {
                    binding.btnCta.visibility = View.VISIBLE
                    binding.btnCta.text = cta.text
                    binding.backgroundLayout.isClickable = false
                    binding.backgroundLayout.isEnabled = false
                }
                else -> {
                    binding.btnCta.visibility = View.GONE
                }
            }
            when (cta.ctaUiType) {
                "text", "text_fullscreen" -> {
                    binding.textCta.visibility = View.VISIBLE
                    binding.textCta.text = cta.text
                    binding.textCta.isEnabled = true
                    binding.backgroundLayout.isClickable = false
                    binding.backgroundLayout.isEnabled = false
                }
                else -> {
                    binding.textCta.visibility = View.GONE
                }
            }
            // This runs after the text branch above, so for text_fullscreen it overrides
            // textCta.isEnabled back to false.
            when (cta.ctaUiType) {
                "text_fullscreen" -> {
                    binding.textCta.isEnabled = false
                    binding.backgroundLayout.isClickable = true
                    binding.backgroundLayout.isEnabled = true
                }
            }
        }
    }

    fun showConfetti() {
        if (viewModel.shouldRevealReward()) {
            // Confetti plays only for a positive reward amount. The !! throws if the reward, its
            // metadata or the amount is null.
            if (reward?.metaData?.amount!! > 0) {
                binding.confetti.visibility = View.VISIBLE
                binding.confetti.playAnimation()
            }
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        // Clearing the reference keeps onPause and onResume from acting on a timer that has been
        // cancelled.
        countDownTimer = null
    }

    // HANDLE THE DEEP LINKING
    fun handleDeepLinkActions(asset: Asset) {
        if (assetSize != null && asset.index == assetSize?.minus(1)) {
            if (asset.cta.dlMetaData == null) {
                // This replaces the btnCta listener set in initViews, so on the last asset the
                // button no longer reveals or performs the CTA. The textCta and background
                // listeners stay as they were.
                binding.btnCta.setOnClickListener {
                    cancelTimer()
                    dismiss()
                }
            } else {
                val dlMetaData = asset.cta.dlMetaData
                if (dlMetaData?.action_key.isNullOrEmpty()) {
                    binding.btnCta.setOnClickListener {
                        cancelTimer()
                        dismiss()
                    }
                } else {
                    binding.btnCta.setOnClickListener {
                        cancelTimer()
                        // The dialog stays open here; only the action key is passed on to the
                        // listener.
                        getListener()?.onRewardDeepLinkingClicked(asset.cta.dlMetaData?.action_key)
                    }
                }
            }
        }
    }

    private fun getListener(): RewardDialogListener? {
        // Reads the bundle on every call. It returns null when no listener was passed to
        // getInstance.
        return if (requireArguments().getSerializable(ARG_LISTENER) != null) {
            requireArguments().getSerializable(ARG_LISTENER) as RewardDialogListener?
        } else {
            null
        }
    }

    /**
     * This method will called when hiding dialog and notifies the listener about the update.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified before the base class finishes the dismissal.
        getListener()?.onUpdate()
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // The countdown is paused while the dialog is not in the foreground, and start is called
        // again in onResume.
        countDownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    /**
     * The default no-op bodies let callers override only the callbacks they need. Serializable
     * lets the listener be stored in the arguments bundle.
     */
    interface RewardDialogListener : Serializable {
        fun onRewardDeepLinkingClicked(actionKey: String?) {}
        fun onUpdate() {}
    }
}
