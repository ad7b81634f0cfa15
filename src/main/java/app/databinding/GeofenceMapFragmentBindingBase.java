/*
 * Abstract data binding that keeps two of its three arguments: backButton holds the floating
 * action button passed as addGeofenceFab, and recyclerView holds the list. The map's
 * FragmentContainerView is accepted but not stored, so the map container cannot be reached through
 * this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class GeofenceMapFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    protected GeofenceMapFragmentBindingBase(Object _bindingComponent, View _root,
            int _localFieldCount, FloatingActionButton addGeofenceFab,
            FragmentContainerView mapFragmentContainer, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = addGeofenceFab;
        this.recyclerView = recyclerView;
    }
}
