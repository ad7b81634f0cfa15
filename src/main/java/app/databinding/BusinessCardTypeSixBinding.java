/*
 * Declares an abstract binding holder for the business_card_type_six layout that exposes a nested
 * PlaceholderBinding and the root RelativeLayout, with static inflate methods that build it
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class BusinessCardTypeSixBinding extends ViewDataBinding {
  /**
   * Forwards the shared arguments to ViewDataBinding and keeps cardLayout and rootLayout in final
   * fields for callers.
   */
  protected BusinessCardTypeSixBinding(java.lang.Object bindingComponent, android.view.View root,
      int localFieldCount, final PlaceholderBinding cardLayout,
      final androidx.appcompat.widget.AppCompatImageView ivLocation, final
      androidx.appcompat.widget.AppCompatImageView ivSubtitlePhoneicon, final
      androidx.appcompat.widget.AppCompatImageView ivSubtitleUserIcon, final
      androidx.appcompat.widget.AppCompatImageView ivSubtitleVendoruser, final
      androidx.appcompat.widget.AppCompatImageView ivTitleimage, final
      android.widget.RelativeLayout rootLayout, final android.widget.TextView tvSubtitleMobilenumber,
      final android.widget.TextView tvSubtitleServicename) {
    super(bindingComponent, root, localFieldCount);

    this.cardLayout = cardLayout;

    this.rootLayout = rootLayout;

  }

  /**
   * Delegates with whatever default component was registered through DataBindingUtil.
   */
  @NonNull
  public static BusinessCardTypeSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardTypeSixBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // The null parent and false attach flag leave the root unattached, so the caller adds it to
    // its own container.
    return (BusinessCardTypeSixBinding) ViewDataBinding.inflateInternal(inflater, R.layout.business_card_type_six, null, false, bindingComponent);
  }

  /**
   * Binding of an included layout; the card's inner views are reached through it.
   */
  public final @NonNull PlaceholderBinding cardLayout;
  public final @NonNull android.widget.RelativeLayout rootLayout;

}
