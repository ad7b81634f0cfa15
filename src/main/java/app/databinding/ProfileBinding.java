package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Only some of the constructor's views are kept. The cards, icons other than iconView, and most
 * text views are discarded.
 */
public abstract class ProfileBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group groupShare;

  @NonNull
  public final Group groupAfterShare;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * The header and footer are nested bindings for included layouts, not plain views.
   */
  @NonNull
  public final HeaderBinding headerSection;

  @NonNull
  public final FooterBinding footerSection;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView statusText;

    @NonNull
  public final TextView btnLater;

protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, CardView headResult,
      CardView tailResult, CardView productResult, CardView faresResult,
      ConstraintLayout mainContainer, Group groupAfterShare, Group groupShare,
      AppCompatImageView destinationIcon, AppCompatImageView sourceIcon,
      AppCompatImageView iconView, AppCompatImageView departIcon,
      AppCompatImageView arriveIcon, ImageView faresIcon, HeaderBinding headerSection,
      FooterBinding footerSection, TextView departTv, AppCompatTextView priceText,
      AppCompatTextView subtitleText, AppCompatTextView statusText, TextView arriveTv, TextView fareTv,
      AppCompatTextView destinationTv, TextView sourceTv, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = titleText;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.groupShare = groupShare;
    this.groupAfterShare = groupAfterShare;
    this.iconView = iconView;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    // subtitleText takes departTv, not the subtitleText parameter. So the field points at the
    // depart view.
    this.subtitleText = departTv;
    this.priceText = priceText;
    this.statusText = statusText;
  }
}
