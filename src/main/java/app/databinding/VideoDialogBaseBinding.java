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
            , android.widget.ImageView imageMaterialCardView
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.LinearLayout lnrSimSearch
            , android.widget.LinearLayout lnrSimpleVideoItem
            , android.widget.TextView videoItemLayout
            , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView
            ) {
        super(bindingComponent, root, localFieldCount);
    this.rootLayout = container;

        // imageMaterialCardView is an ImageView and videoItemLayout is a TextView. The two
        // LinearLayout parameters share a type, so lnrSimSearch and lnrSimpleVideoItem are told
        // apart only by position.
        this.imageMaterialCardView = imageMaterialCardView;
        this.container = container;
        this.lnrSimSearch = lnrSimSearch;
        this.videoItemLayout = videoItemLayout;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    public final android.widget.ImageView imageMaterialCardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.LinearLayout lnrSimSearch;
    @NonNull
    public final android.widget.TextView videoItemLayout;
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;
}
