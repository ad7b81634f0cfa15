/*
 * Binding base for a layout with a header, a pull-down area and several icons and texts. The
 * constructor passes only the root and the local field count to ViewDataBinding and exposes no
 * view fields, so callers reach the views through getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount, View halfPuller, AppCompatImageView iconPullDownArea, AppCompatImageView iconSearchTractor, AppCompatImageView imageDriver, LinearLayout layoutHeader, LinearLayout layoutPullDown, TextView textPullDownArea, TextView textSearchTractor, TextView textCallDriver, TextView textLocationName) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
