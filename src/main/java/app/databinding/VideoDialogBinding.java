/*
 * Binds a video dialog layout: five views found by id plus the root are passed to the base class,
 * including a YouTube player view. With no variables or observed fields, one dirty bit tracks
 * pending work: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class VideoDialogBinding extends VideoDialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    private long dirtyFlags = -1;

    static {
       
        includes  = null;
        // Views found by id fill slots 1 to 5 and the root slot 0, so the array holds six entries.
        viewIds  = new SparseIntArray();
        viewIds.put(R.id.btn_close, 1);
        viewIds.put(R.id.ll_parent, 2);
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.youtube_player_view, 4);
        viewIds.put(R.id.ll_content, 5);
    }


    public VideoDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private VideoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 goes to the base class, which holds it as rootLayout. Other slots
        // follow the base constructor's order; for example, slot 5 is passed before slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (YouTubePlayerView) bindings[4]
            );
        // Clears the marker tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full invalidation.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change triggers a rebind.
        return false;
    }
        
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
