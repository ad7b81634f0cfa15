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
 * Typed view holder for the activity_select_multiple_contact_sdk layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ActivitySelectMultipleContactSdkBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAddFromPhonebook;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnFarmerContact;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnNewFarmer;

  @NonNull
  public final android.widget.LinearLayout btnSubmit;

  @NonNull
  public final android.widget.LinearLayout contactFromPhonebookLayout;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etDistrict;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etPhone;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText etSearch;

  @NonNull
  public final android.widget.LinearLayout llAddedContactList;

  @NonNull
  public final android.widget.LinearLayout llEnterContact;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding noInternetLayoutSdk;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcAddedContactList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcContactList;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilDistrict;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout tilSearch;

  @NonNull
  public final android.widget.TextView tvCount;

  protected ActivitySelectMultipleContactSdkBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton btnAddFromPhonebook, com.google.android.material.button.MaterialButton btnFarmerContact, com.google.android.material.button.MaterialButton btnNewFarmer, android.widget.LinearLayout btnSubmit, android.widget.LinearLayout contactFromPhonebookLayout, com.google.android.material.textfield.TextInputEditText etDistrict, com.google.android.material.textfield.TextInputEditText etName, com.google.android.material.textfield.TextInputEditText etPhone, com.google.android.material.textfield.TextInputEditText etSearch, android.widget.LinearLayout llAddedContactList, android.widget.LinearLayout llEnterContact, androidx.core.widget.NestedScrollView nestedScrollView, com.caltalio.android.sdk.cointech.databinding.InternetUnavailableLayoutSdkBinding noInternetLayoutSdk, androidx.recyclerview.widget.RecyclerView rcAddedContactList, androidx.recyclerview.widget.RecyclerView rcContactList, com.google.android.material.textfield.TextInputLayout tilDistrict, com.google.android.material.textfield.TextInputLayout tilSearch, android.widget.TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFromPhonebook = btnAddFromPhonebook;
    this.btnFarmerContact = btnFarmerContact;
    this.btnNewFarmer = btnNewFarmer;
    this.btnSubmit = btnSubmit;
    this.contactFromPhonebookLayout = contactFromPhonebookLayout;
    this.etDistrict = etDistrict;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSearch = etSearch;
    this.llAddedContactList = llAddedContactList;
    this.llEnterContact = llEnterContact;
    this.nestedScrollView = nestedScrollView;
    this.noInternetLayoutSdk = noInternetLayoutSdk;
    this.rcAddedContactList = rcAddedContactList;
    this.rcContactList = rcContactList;
    this.tilDistrict = tilDistrict;
    this.tilSearch = tilSearch;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMultipleContactSdkBinding>inflateInternal(inflater, R.layout.activity_select_multiple_contact_sdk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMultipleContactSdkBinding>inflateInternal(inflater, R.layout.activity_select_multiple_contact_sdk, null, false, component);
  }

  public static ActivitySelectMultipleContactSdkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMultipleContactSdkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectMultipleContactSdkBinding)bind(component, view, R.layout.activity_select_multiple_contact_sdk);
  }
}
