package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Video dialog binding with a YouTube player view. lnrSimpleVideoItem is accepted but not stored.
 */
public abstract class VideoDialogBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
      @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

protected VideoDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView thumbnailImage
            , androidx.constraintlayout.widget.ConstraintLayout playerContainer
            , android.widget.LinearLayout infoRow
            , android.widget.LinearLayout lnrSimpleVideoItem
            , android.widget.TextView captionText
            , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youTubePlayer
            ) {
        super(bindingComponent, root, localFieldCount);
    this.rootLayout = playerContainer;

        // thumbnailImage is an ImageView and captionText is a TextView. The two
        // LinearLayout parameters share a type, so infoRow and lnrSimpleVideoItem are told
        // apart only by position.
        this.thumbnailImage = thumbnailImage;
        this.playerContainer = playerContainer;
        this.infoRow = infoRow;
        this.captionText = captionText;
        this.youTubePlayer = youTubePlayer;
    }

    @NonNull
    public final android.widget.ImageView thumbnailImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout playerContainer;
    @NonNull
    public final android.widget.LinearLayout infoRow;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youTubePlayer;
}
