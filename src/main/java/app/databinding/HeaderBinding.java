/*
 * Abstract binding base for a header layout with chips, action buttons and a map frame. It keeps a
 * single RelativeLayout as a field and discards every other constructor argument.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.trips.ui.helper.TouchableWrapper;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Only a RelativeLayout named headerRoot is kept. It is separate from getRoot().
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerRoot;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip, Chip chip2, FloatingActionButton fab, FloatingActionButton myLocButton,
      FloatingActionButton routeFab, FloatingActionButton startFab, RelativeLayout headerRoot,
      TouchableWrapper mapFrame, FrameLayout mapLayout, Chip secondaryText, Chip primaryText,
      TextView invitesText, TextView txtInvite, TextView txtSecondary, TextView txtPrimary) {
    // Only the component, root and local-field count reach ViewDataBinding; headerRoot is assigned
    // afterwards, and the remaining views are not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRoot = headerRoot;
  }
}
