/*
 * Binds the item_tagged_farms row: every view passed to the constructor is stored in a field of
 * the same name, and a TagUnTagTripsInfo is held in a bindable field whose setter a subclass
 * implements. The two static inflate methods chain, and the plain one supplies the default
 * component.
 */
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
 * Several fields are renamed from their view arguments: buttonWrap becomes buttonWrap,
 * ivActionIcon becomes ivActionIcon, and countText becomes countText.
 */
public abstract class TaggedFarmItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bgUpdateStatus;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout buttonWrap;

  @NonNull
  public final AppCompatImageView ivActionIcon;

  @NonNull
  public final ImageView ivServiceIcon;

  /**
   * titleText and subtitleText are MaterialTextViews; the other text fields are plain TextViews.
   */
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
  public final TextView tvEdit;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView countText;

  /**
   * Null until setTripsInfo runs; getTripsInfo returns it as stored.
   */
  @Bindable
  protected TagUnTagTripsInfo tripsInfo;

  /**
   * The glVSixtyFive, two image views and layer bgUpdateStatus are accepted only to keep argument
   * positions and are not stored.
   */
      @NonNull
    public final Guideline glVSixtyFive;

    /**
     * Like the other view fields, these are assigned in the constructor.
     */
    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout linearLayout3;

    /**
     * All eighteen view arguments are kept. Three LinearLayouts (bgUpdateStatus, buttonWrap,
     * linearLayout3) and six TextViews share types, so callers must keep this exact order; a swap
     * compiles but points a field at the wrong view.
     */
    protected TaggedFarmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bgUpdateStatus, Button actionButton, LinearLayout buttonWrap, Guideline glVSixtyFive,
      AppCompatImageView ivActionIcon, ImageView ivBanner, ImageView ivIcon, ImageView ivServiceIcon,
      LinearLayout linearLayout3, MaterialTextView titleText, ConstraintLayout contentLayout,
      MaterialTextView subtitleText, TextView dateText, TextView durationText,
      TextView tvEdit, TextView statusText, TextView tvReview, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
        this.glVSixtyFive = glVSixtyFive;
        this.ivBanner = ivBanner;
        this.ivIcon = ivIcon;
        this.linearLayout3 = linearLayout3;
    // Each field takes the parameter of the same name, so the order of these assignments does not
    // matter; only the parameter order decides which view each field gets.
    this.bgUpdateStatus = bgUpdateStatus;
    this.actionButton = actionButton;
    // The tag bgUpdateStatus is the argument named buttonWrap, not the content layout field
    // below.
    this.buttonWrap = buttonWrap;
    this.ivActionIcon = ivActionIcon;
    this.ivServiceIcon = ivServiceIcon;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.tvEdit = tvEdit;
    this.statusText = statusText;
    this.tvReview = tvReview;
    // countText refers to the view passed as countText; renaming the field does not change which
    // view it is.
    this.countText = countText;
  }

  @NonNull
  public static TaggedFarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaggedFarmItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, which suits rows that a list
    // attaches itself.
    return ViewDataBinding.<TaggedFarmItemBinding>inflateInternal(inflater, R.layout.item_tagged_farms, root, attachToRoot, component);
  }

  /**
   * Implemented by a concrete subclass, which decides how the trips info reaches the views.
   */
  public abstract void setTripsInfo(@Nullable TagUnTagTripsInfo tripsInfo);

    @Nullable
    public TagUnTagTripsInfo getTripsInfo() {
        return tripsInfo;
    }
}
