/*
 * Looks up the confirm button and the language RecyclerView in a view tree, stores them in
 * LanguageSelectionActivity's fields, and nulls those fields again when unbound.
 */
package com.caltalio.krishe.rental.features.language.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class LanguageSelectionActivity_ViewBinding implements Unbinder {
  private LanguageSelectionActivity target;

  @UiThread
  public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type throws at bind time, with
    // the field name in the message.
    target.confirmLangButton = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmLangButton'", Button.class);
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageSelectionActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmLangButton = null;
    target.rvLanguage = null;
  }
}
