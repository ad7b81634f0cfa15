package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no view fields or variables; the constructor only forwards the three framework values.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmpty, LinearLayout llEmptyContainer, TextView tvEmptyTitle,
      TextView tvEmptySubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
