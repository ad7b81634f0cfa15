package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Only the caption is kept. iconView is received but not stored.
 */
public abstract class CaptionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  protected CaptionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
  }
}
