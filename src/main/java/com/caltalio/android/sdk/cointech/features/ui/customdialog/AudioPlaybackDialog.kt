/*
 * Plays one audio URL in a dialog with ExoPlayer and shows a title, an optional icon, an optional
 * share button and an optional subtitle that can carry a call button. onCreate builds and prepares
 * the player before onCreateView inflates the views, so setUpPlayer can start playback and attach
 * listeners to a ready player. A Timer fires once a second and posts myRunnable to the main
 * thread, which moves the seek bar and the elapsed-time label; the STATE_READY callback fills in
 * the total time and the seek bar range. The constructor values are saved to and restored from the
 * instance state under matching keys, and onDestroy stops the updates and releases the player.
 */
package com.caltalio.android.sdk.cointech.features.ui.customdialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.DialogAudioPlaybackSdkBinding
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.WhatsAppUtils
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.openDialPad
import com.caltalio.android.sdk.cointech.utils.visible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import java.util.Timer
import java.util.TimerTask

class AudioPlaybackDialog @JvmOverloads constructor(
    private var title: String = "",
    private var icon: Int = -1,
    private var mediaUrl: String = "",
    private var showShareBtn: Boolean = false,
    private var subTitle: String = ""
) : DialogFragment() {

    private lateinit var binding: DialogAudioPlaybackSdkBinding
    private lateinit var player: ExoPlayer
    /**
     * Track length in milliseconds, set only on STATE_READY; while it is 0 a user seek computes
     * position 0.
     */
    private var totalMs = 0L
    private val timer = Timer()
    /**
     * The Timer runs on its own thread, so updates go through this main-looper handler because
     * views must be touched on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Starts true because setUpPlayer calls play() at once; the play/pause button flips it
     * together with the icon.
     */
    private var isPlaying = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system rebuilds (rotation, process restore) takes what it plays and shows back from the saved state.
        savedInstanceState?.let {
            title = it.getString("title", ""); icon = it.getInt("icon", -1); mediaUrl = it.getString("media_url", "")
            showShareBtn = it.getBoolean("show_share_btn"); subTitle = it.getString("sub_title", "")
        }
        player = ExoPlayer.Builder(requireContext()).build()
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
        val mediaItem = MediaItem.fromUri(mediaUrl)
        player.setMediaItem(mediaItem)
        player.prepare()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_audio_playback_sdk,
            container,
            true
        )
        binding.title = title
        // -1 is the marker for "no icon", matching the constructor default.
        if (icon == -1)
            binding.ivIcon.gone()
        else
            binding.ivIcon.setImageResource(icon)
        if (showShareBtn)
            binding.btnShare.visibility = View.VISIBLE
        if (subTitle.isNotEmpty()) {
            binding.llSubtitle.visible()
            // A subtitle with "##" separators splits into display text, call button label and
            // phone number, e.g. "Need help?##Call us##12345" gives "Need help?", "Call us" and
            // "12345".
            if (subTitle.contains("#")) {
                try {
                    binding.tvSubTitle.text =
                        ViewUtils.fromHtml(
                            resources,
                            subTitle.split("##").toTypedArray()[0]
                        )
                    binding.btnCall.text =
                        ViewUtils.fromHtml(
                            resources,
                            subTitle.split("##").toTypedArray()[1]
                        )
                    // The number is read here, inside the try block, so a string with only two
                    // parts leaves the call button without a click action.
                    val number = subTitle.split("##").toTypedArray()[2]
                    // Playback is paused and the dialog dismissed before the dial pad opens, so
                    // the audio does not keep playing under the dialer.
                    binding.btnCall.setOnClickListener {
                        player.pause()
                        dialog?.dismiss()
                        openDialPad(requireContext(), number)
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }

            } else {
                binding.tvSubTitle.text =
                    ViewUtils.fromHtml(resources, subTitle)
                // A plain subtitle carries no number, so the call button is hidden.
                binding.btnCall.gone()
            }

        }
        // Both calls use binding, so they run only after inflation.
        setUpPlayer()
        setListeners()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putString("title", title)
        outState.putInt("icon", icon)
        outState.putString("media_url", mediaUrl)
        outState.putBoolean("show_share_btn", showShareBtn)
        outState.putString("sub_title", subTitle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending posts and the timer are stopped before the player is released, because
        // myRunnable reads player.currentPosition.
        handler.removeCallbacks(myRunnable)
        timer.cancel()
        timer.purge()
        player.stop()
        player.release()
    }


    private fun setListeners() {
        binding.btnShare.setOnClickListener {
            WhatsAppUtils.shareAudioVideoLinkTo(requireActivity(),title,mediaUrl,"audio")
        }
        binding.ivPlayPause.setOnClickListener {
            if (isPlaying) {
                isPlaying = false
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_24)
                player.pause()
            } else {
                isPlaying = true
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
                player.play()
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private val myRunnable = Runnable {
        // Whole seconds, since currentPosition is in milliseconds, matching the seek bar max set
        // in STATE_READY; e.g. 125000 ms gives 125, shown as "2:05".
        val elapsedMs = player.currentPosition / 1000
        binding.sbAudio.progress = (elapsedMs).toInt()
        binding.tvProgressTime.text =
            String.format("%d:%02d", elapsedMs / 60, elapsedMs % 60)
    }


    @SuppressLint("DefaultLocale")
    private fun setUpPlayer() {
        player.play()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // Duration is read only once the player is ready; e.g. 180500 ms gives 180
                    // seconds, the label "3:00" and a seek bar max of 180.
                    totalMs = player.duration
                    val total = player.duration / 1000
                    binding.tvTotalTime.text =
                        String.format("%d:%02d", total / 60, total % 60)
                    binding.sbAudio.max = (total).toInt()
                }
            }
        })
        // Fires immediately, then every 1000 ms on the timer thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                handler.post(myRunnable)
            }
        }, 0, 1000)

        /*Seek Bar*/
        binding.sbAudio.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // myRunnable also sets progress every second, and the fromUser check keeps those
                // updates from seeking the player.
                if (fromUser) {
                    // Maps seconds on the bar back to milliseconds, e.g. progress 90 of max 180
                    // with totalMs 180500 seeks to 90250 ms.
                    val percentage = (progress.toFloat() / binding.sbAudio.max) * totalMs
                    player.seekTo(percentage.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }
}
