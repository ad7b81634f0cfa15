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
 * Typed view holder for the recyclerview_multiple_contact_list_item_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class RecyclerviewMultipleContactListItemSdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbSelect;

  @NonNull
  public final android.widget.EditText etDistrict;

  @NonNull
  public final android.widget.TextView tvContactName;

  @NonNull
  public final android.widget.TextView tvContactNumber;

  protected RecyclerviewMultipleContactListItemSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbSelect, android.widget.EditText etDistrict, android.widget.TextView tvContactName, android.widget.TextView tvContactNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.etDistrict = etDistrict;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
  }

  @NonNull
  public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewMultipleContactListItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_multiple_contact_list_item_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewMultipleContactListItemSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewMultipleContactListItemSdkBinding>inflateInternal(inflater, R.layout.recyclerview_multiple_contact_list_item_sdk, null, false, component);
  }

  public static RecyclerviewMultipleContactListItemSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewMultipleContactListItemSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewMultipleContactListItemSdkBinding)bind(component, view, R.layout.recyclerview_multiple_contact_list_item_sdk);
  }
}
