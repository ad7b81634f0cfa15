/*
 * Holds the views of a list layout in public final fields: header, content and footer linear
 * layouts, two RecyclerViews and a title TextView. A subclass passes the views it finds into the
 * protected constructor, which stores each under the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final LinearLayout footerLayout;
    
    @NonNull
    public final RecyclerView primaryList;
    
    @NonNull
    public final RecyclerView secondaryList;
    
    @NonNull
    public final TextView titleText;
    
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout footerLayout, RecyclerView primaryList, RecyclerView secondaryList, LinearLayout layoutContent, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleText = titleText;
    }
}
