/*
 * Abstract binding for the layout_business_card_share layout that keeps only a container and a
 * support-number text view. Its inflate methods create the view tree without a parent.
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

public abstract class SupportCardBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView supportNumber;

  protected SupportCardBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cameraLayout, LinearLayout container, AppCompatImageView imageButton,
      AppCompatImageView iconImage, TextView stockText, TextView supportNumber, TextView contentText) {
    // The camera layout, image button, icon, stock text and content text arguments are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.supportNumber = supportNumber;
  }

  @NonNull
  public static SupportCardBase inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportCardBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<SupportCardBase>inflateInternal(inflater, R.layout.layout_business_card_share, null, false, component);
  }
}
