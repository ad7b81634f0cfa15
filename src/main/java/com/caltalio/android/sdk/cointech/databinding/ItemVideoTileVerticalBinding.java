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
 * Typed view holder for the item_video_tile_vertical layout: one public field per view with an id, set once at
 * construction.
 */
public abstract class ItemVideoTileVerticalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivTile;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.VideoView vvTile;

  protected ItemVideoTileVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivTile, android.widget.TextView tvTitle, android.widget.VideoView vvTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTile = ivTile;
    this.tvTitle = tvTitle;
    this.vvTile = vvTile;
  }

  @NonNull
  public static ItemVideoTileVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoTileVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTileVerticalBinding>inflateInternal(inflater, R.layout.item_video_tile_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoTileVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoTileVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTileVerticalBinding>inflateInternal(inflater, R.layout.item_video_tile_vertical, null, false, component);
  }

  public static ItemVideoTileVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoTileVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoTileVerticalBinding)bind(component, view, R.layout.item_video_tile_vertical);
  }
}
