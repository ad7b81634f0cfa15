/*
 * Inflates the business_card_type_five layout into a binding that has no view fields or variables,
 * so callers reach the card only through its root view. Both inflate methods create the view
 * without a parent and do not attach it, leaving the caller to add it to a hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class BusinessCardTypeFiveBinding extends ViewDataBinding {
  protected BusinessCardTypeFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivUserBackground, AppCompatImageView logoImage,
      AppCompatImageView ivUserImage, LinearLayout container6, LinearLayout container7,
      RelativeLayout container5, TextView userNameText, TextView professionText,
      TextView phoneNumberText, TextView emailText, TextView addressText, TextView websiteText) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BusinessCardTypeFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component; this is the usual entry point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessCardTypeFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned root is detached and its
    // layout params have no parent until the caller adds it somewhere.
    return ViewDataBinding.<BusinessCardTypeFiveBinding>inflateInternal(inflater, R.layout.business_card_type_five, null, false, component);
  }
}
