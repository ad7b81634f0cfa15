/*
 * Binds the single login-again button of ReplaceSuccessActivity from the source view and clears it
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.caltalio.krishe.rental.activities.newscreens;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.krishe.rentalpartner.R;

import butterknife.internal.Utils;

public final class ReplaceSuccessActivity_ViewBinding implements Unbinder {
  private ReplaceSuccessActivity target;

  @UiThread
  public ReplaceSuccessActivity_ViewBinding(ReplaceSuccessActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if btn_login_again is missing or is not a Button.
    target.loginAgain = Utils.findRequiredViewAsType(source, R.id.btn_login_again, "field 'loginAgain'", Button.class);
  }

  @Override
  public void unbind() {
    ReplaceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAgain = null;
  }
}
