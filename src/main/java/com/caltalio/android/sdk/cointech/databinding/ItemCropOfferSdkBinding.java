package com.caltalio.android.sdk.cointech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.caltalio.android.sdk.cointech.R;

/**
 * Typed view holder for the item_crop_offer_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemCropOfferSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCrop;

  @NonNull
  public final android.widget.TextView tvCropTitle;

  protected ItemCropOfferSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivCrop, android.widget.TextView tvCropTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCrop = ivCrop;
    this.tvCropTitle = tvCropTitle;
  }

  @NonNull
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCropOfferSdkBinding>inflateInternal(inflater, R.layout.item_crop_offer_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCropOfferSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCropOfferSdkBinding>inflateInternal(inflater, R.layout.item_crop_offer_sdk, null, false, component);
  }

  public static ItemCropOfferSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCropOfferSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCropOfferSdkBinding)bind(component, view, R.layout.item_crop_offer_sdk);
  }
}
