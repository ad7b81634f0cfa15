/*
 * Shows a dialog that cannot be cancelled in the usual way. It plays a campaign's YouTube video
 * over the campaign image and lists the campaign's call-to-action entries under its title.
 * onCreate inflates the binding, sets the loaded image as the player container's background and
 * queues the video once the player is ready. It then builds one view per CTA into infoRow. Back
 * press, the thumbnail tap, the dialer link and the all-farms button each release the player
 * before dismissing, so all of them depend on onCreate having set binding first.
 */
package app.education

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.VideoDialogBaseBinding
import app.remote2.AnalyticsLogger
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.data.vo.Cta
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.all_trips.ui.AllTripsActivity
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * campaign supplies the image, title, video and CTAs; tractorId and intentTractorId are used only
 * as extras for AllTripsActivity.
 */
class EducationMediaDialog(context: Context, val campaign: BaseCampaignChannel, private val tractorId: Int, private val intentTractorId: Int) : AlertDialog(context) {

    /**
     * Assigned in onCreate; any handler reaching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VideoDialogBaseBinding

    override fun onBackPressed() {
        // The player is released before the window goes away so playback does not continue after
        // the dialog closes.
        binding.youTubePlayer.release()
        dismiss()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.education_media_dialog, null, false)
        setContentView(binding.root)
        // With cancelling disabled, the overridden onBackPressed, with its own dismiss, is what
        // closes the dialog on back.
        setCancelable(false)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.thumbnailImage.setOnClickListener { onCloseClick() }
        AnalyticsLogger.logEvent("Game_edu_popup", context = context)

        // The catch covers only exceptions thrown while starting the request; if the image never
        // loads, onResourceReady is not called and the container keeps its layout background.
        try {
            Glide.with(binding.playerContainer).asBitmap().load(campaign.imageUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val drawable = BitmapDrawable(resource)
                    binding.playerContainer.background = drawable
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.captionText.text = campaign.title

        // The video is queued only after the player reports ready; clickUrl is passed as the video
        // id starting at 0 seconds, and a null clickUrl throws at that point.
        binding.youTubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                youTubePlayer.loadVideo(campaign.clickUrl!!, 0f)
            }
        })

        // Cleared so infoRow holds only the views built below.
        binding.infoRow.removeAllViews()

        // A null cta list adds nothing, null entries are skipped, and a viewType other than "text"
        // or "button" adds no view.
        campaign.cta?.forEach { cta ->
            if (cta == null) return@forEach
            // A text CTA is a plain label unless its type is non-empty; then it becomes a bold,
            // underlined link with a call icon that runs onDialerClick.
            if (cta.viewType == "text") {
                val textView = TextView(context).apply {
                    text = cta.text
                    setTextColor(context.resources.getColor(R.color.white))
                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // setMargins takes pixels, so this is a 20 px top gap whatever the screen
                        // density.
                        setMargins(0, 20, 0, 0)
                    }
                }
                if (cta.type.isNotEmpty()) {
                    textView.run {
                        setTypeface(null, Typeface.BOLD)
                        paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener { onDialerClick(cta) }
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_black_24dp, 0, 0, 0)
                    }
                }
                binding.infoRow.addView(textView)
            } else if (cta.viewType == "button") {
                val btn = Button(context).apply {
                    text = cta.text
                    setTextColor(context.resources.getColor(R.color.white))
                    background = context.getDrawable(R.drawable.btn_gredient)
                    layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(0, 20, 0, 0)
                    }
                }

                val metaData = cta.metaData
                if (metaData != null) {
                    val type = metaData.type
                    if (type != null && type.isNotEmpty()) {
                        btn.setOnClickListener { onAllFarmsClick(type, cta) }
                    }
                }

                binding.infoRow.addView(btn)
            }
        }
    }

    private fun onCloseClick() {
        binding.youTubePlayer.release()
        dismiss()
    }

    /**
     * Always logs the CTA's event and closes the dialog; it dials clickUrl only when type is
     * "open_dialer" in any case, so a type like "call" just closes it.
     */
    private fun onDialerClick(cta: Cta) {
        AnalyticsLogger.logEvent(cta.analyticsEvent, context = context)
        if (cta.type.equals("open_dialer", true)) {
            UtilityFunctions.dialPhoneNumber(context,cta.clickUrl)
        }
        binding.youTubePlayer.release()
        dismiss()
    }

    /**
     * Acts only for "all_farms" in any case (e.g. "ALL_FARMS"); any other type leaves the dialog
     * open and logs nothing.
     */
    private fun onAllFarmsClick(type: String, cta: Cta) {
        if (type.equals("all_farms", true)) {
            AnalyticsLogger.logEvent(cta.analyticsEvent, context = context)
            val intent = Intent(context, AllTripsActivity::class.java)
            intent.putExtra("simha_tractor_id", tractorId)
            intent.putExtra("intent_simha_tractor_id", intentTractorId)
            context.startActivity(intent)
            binding.youTubePlayer.release()
            dismiss()
        }
    }
}
