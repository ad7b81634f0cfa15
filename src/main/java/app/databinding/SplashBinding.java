package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final TextView versionText;
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Only titleView (as versionText) and coordinatorRoot are stored. The other view arguments are not kept, so
     * they cannot be reached through this type.
     */
    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, Button button, ConstraintLayout container, CoordinatorLayout coordinatorRoot, Guideline guideline, ImageView image1, ImageView image2, ImageView image3, ImageView image4, TextView string01, TextView string02, TextView string03) {
        super(_bindingComponent, _root,_localFieldCount);
        this.versionText = titleView;
        this.coordinatorRoot = coordinatorRoot;
     }
}
