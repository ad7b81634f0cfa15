/*
 * Holds the binding for a simple title layout: it keeps the title TextView and a bindable title
 * string, while a subclass binds the string to the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    /**
     * Bindable title text; no setter is declared here, so it is assigned from a subclass.
     */
    @Bindable
    protected String title;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }
}
