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
 * Typed view holder for the activity_store_page_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivityStorePageSdkBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog;

  @NonNull
  public final android.widget.RelativeLayout floatingView;

  @NonNull
  public final android.widget.RelativeLayout layoutInAppDialog;

  @NonNull
  public final android.widget.LinearLayout section1;

  @NonNull
  public final android.widget.LinearLayout section2;

  @NonNull
  public final android.widget.LinearLayout section3;

  protected ActivityStorePageSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cardInAppDialog, android.widget.RelativeLayout floatingView, android.widget.RelativeLayout layoutInAppDialog, android.widget.LinearLayout section1, android.widget.LinearLayout section2, android.widget.LinearLayout section3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInAppDialog = cardInAppDialog;
    this.floatingView = floatingView;
    this.layoutInAppDialog = layoutInAppDialog;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
  }

  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorePageSdkBinding>inflateInternal(inflater, R.layout.activity_store_page_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorePageSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorePageSdkBinding>inflateInternal(inflater, R.layout.activity_store_page_sdk, null, false, component);
  }

  public static ActivityStorePageSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorePageSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStorePageSdkBinding)bind(component, view, R.layout.activity_store_page_sdk);
  }
}
