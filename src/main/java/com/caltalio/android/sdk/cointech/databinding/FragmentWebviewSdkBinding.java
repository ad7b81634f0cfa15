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
 * Typed view holder for the fragment_webview_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class FragmentWebviewSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  protected FragmentWebviewSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewSdkBinding>inflateInternal(inflater, R.layout.fragment_webview_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewSdkBinding>inflateInternal(inflater, R.layout.fragment_webview_sdk, null, false, component);
  }

  public static FragmentWebviewSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebviewSdkBinding)bind(component, view, R.layout.fragment_webview_sdk);
  }
}
