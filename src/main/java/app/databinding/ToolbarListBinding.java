/*
 * Abstract binding for a screen with a toolbar, an extended add button, an image, an item list,
 * and title and summary texts; it keeps each view in a public final field and declares no
 * variables or inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ExtendedFloatingActionButton addButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * Each argument goes into the field of the same name after the base constructor has stored the
   * component, the root and the observed-field count.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar, ExtendedFloatingActionButton addButton, ImageView emptyImage,
      RecyclerView itemList, TextView titleText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.addButton = addButton;
    this.emptyImage = emptyImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.summaryText = summaryText;
  }
}
