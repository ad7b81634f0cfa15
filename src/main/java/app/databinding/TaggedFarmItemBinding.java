package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo;
import com.google.android.material.textview.MaterialTextView;
import com.krishe.rentalpartner.R;

/**
 * Several fields are renamed from their view arguments: contentContainer becomes tagContainer,
 * imageView becomes farmImage, and textView46 becomes countText.
 */
public abstract class TaggedFarmItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final AppCompatImageView farmImage;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @Bindable
  protected TagUnTagTripsInfo tripsInfo;

  /**
   * The guideline, two image views and layer container are accepted only to keep argument
   * positions and are not stored.
   */
  protected TaggedFarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button actionButton, LinearLayout contentContainer, Guideline guideline,
      AppCompatImageView imageView, ImageView imageView34, ImageView imageView36, ImageView icon,
      LinearLayout layerContainer, MaterialTextView titleText, ConstraintLayout contentLayout,
      MaterialTextView subtitleText, TextView dateText, TextView durationText,
      TextView distanceText, TextView statusText, TextView priceText, TextView textView46) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    // The tag container is the argument named contentContainer, not the content layout field
    // below.
    this.tagContainer = contentContainer;
    this.farmImage = imageView;
    this.icon = icon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.statusText = statusText;
    this.priceText = priceText;
    // countText refers to the view passed as textView46; renaming the field does not change which
    // view it is.
    this.countText = textView46;
  }

  @NonNull
  public static TaggedFarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaggedFarmItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the row is added to root here, so a list must pass false.
    return ViewDataBinding.<TaggedFarmItemBinding>inflateInternal(inflater, R.layout.item_tagged_farms, root, attachToRoot, component);
  }

  /**
   * Setting null is allowed; binding then runs with no trip info.
   */
  public abstract void setTripsInfo(@Nullable TagUnTagTripsInfo tripsInfo);

    @Nullable
    public TagUnTagTripsInfo getTripsInfo() {
        return tripsInfo;
    }
}
