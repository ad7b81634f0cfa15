/*
 * Keeps only the distance, area and duration texts of a footer layout. The constructor also
 * accepts three icons and three dividers but discards them, so subclasses can reach those views
 * only through the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView durationText;

  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView rtlBackIcon, AppCompatImageView addIcon, AppCompatImageView rtlAddIcon,
      TextView distanceText, TextView areaText, TextView durationText, View headerDivider,
      View middleDivider, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceText = distanceText;
    this.areaText = areaText;
    this.durationText = durationText;
  }
}
