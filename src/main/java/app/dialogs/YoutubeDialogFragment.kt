/*
 * Shows a YouTube player in a dialog and passes its events to the hosting Context, which must
 * implement PlayerListener because onAttach casts to it. The video id arrives through the fragment
 * arguments and is read in onCreate. When the player becomes ready, the player and the id go to
 * the listener, so the host decides what to load and this class never loads a video itself. The
 * player view is released when the view is destroyed.
 */
package app.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogYoutubeBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.krishe.rentalpartner.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class YoutubeDialogFragment : DialogFragment() {

    private var videoId: String? = null

    private lateinit var binding: DialogYoutubeBinding

    private var listener: PlayerListener? = null

    companion object Factory {
        private var videoIdArgKey = "arg_video_id"

        fun getArgKey(): String {
            return videoIdArgKey
        }

        /**
         * The id is stored under the companion's key so that onCreate can read it back, and it
         * survives the fragment being recreated.
         */
        fun newInstance(videoId: String?): YoutubeDialogFragment {
            val dialog = YoutubeDialogFragment()
            val args = Bundle()
            args.putString(getArgKey(), videoId)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement PlayerListener.
        listener = context as PlayerListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            videoId = args.getString(videoIdArgKey)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_youtube_local, container, false
        )

        binding.closeButton.setOnClickListener {
            // The host decides how to close the dialog. The fragment does not dismiss itself.
            listener?.onCloseRequested(this)
        }

        val player = binding.youtubePlayerView
        player.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            // videoId was read in onCreate, which runs before this view and its player exist, so
            // it is already set when this callback fires.
            override fun onReady(youTubePlayer: YouTubePlayer) {
                super.onReady(youTubePlayer)
                listener?.onPlayerReady(youTubePlayer, videoId)
            }
        })
        binding.youtubePlayerView.setOnClickListener {
            listener?.onVideoClick(binding.youtubePlayerView)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        // Releases the player before the view goes away, and binding is only valid after
        // onCreateView.
        binding.youtubePlayerView.release()
        super.onDestroyView()
    }

    interface PlayerListener {
        fun onPlayerReady(youTubePlayer: YouTubePlayer, videoId: String?)
        fun onCloseRequested(dialog: YoutubeDialogFragment)
        fun onVideoClick(playerView: YouTubePlayerView)
    }
}
