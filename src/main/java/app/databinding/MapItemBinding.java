/*
 * Binds one card of a map data list: the card root, an icon, and title, subtitle and value texts,
 * together with a bindable MapDataModel that holds the item's data. setMapData is abstract and
 * left to the concrete subclass; getMapData reads the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.features.security.domain.models.MapDataModel;

public abstract class MapItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Bindable, so the layout's expressions can refer to it by name. getMapData returns it
   * unchanged, including null before any assignment.
   */
  @Bindable
  protected MapDataModel mapData;

  protected MapItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, AppCompatImageView iconImage, AppCompatImageView nextIcon,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setMapData(@Nullable MapDataModel mapData);

    @Nullable
    public MapDataModel getMapData() {
        return mapData;
    }
}
