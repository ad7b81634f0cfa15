/*
 * Abstract binding for the item_language layout that holds a title, subtitle and selected flag as
 * bindable values and exposes the root layout and one text view. Subclasses implement the three
 * setters, and the getters here return whatever was last stored, which is null until set. The
 * static inflate methods create the binding against a parent the caller chooses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class LanguageItemBinding extends ViewDataBinding {

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected Boolean selected;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLetter;

  protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline, TextView rb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // tvLetter holds the rb view, and the guideline is not kept.
    this.tvLetter = rb;
  }

  public abstract void setSelected(@Nullable java.lang.Boolean Selected);

  public abstract void setTitle(@Nullable java.lang.String Title);

  public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
   // Delegates using the library's default binding component.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
   // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
   // root, when given, only supplies layout params.
   return ViewDataBinding.<LanguageItemBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

    @Nullable
    public java.lang.Boolean getSelected() {
        // Returns the boxed value, which can be null, and unboxing it directly would then throw.
        return selected;
    }

    @Nullable
    public java.lang.String getTitle() {
        return title;
    }

    @Nullable
    public java.lang.String getSubtitle() {
        return subtitle;
    }
}
