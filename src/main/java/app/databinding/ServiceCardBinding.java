/*
 * Concrete binding for a service list item that extends ServiceListItemBinding and has no bindable
 * variables. The public constructor runs ViewDataBinding.mapBindings over four slots. The private
 * constructor then casts slot 0 to the root RelativeLayout and slots 1 to 3 to the image, rate and
 * name views, marks everything dirty and requests a rebind. executeBindings only clears the dirty
 * flags, so a rebind writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public class ServiceCardBinding extends ServiceListItemBinding {

	private long dirtyFlags;

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;

	@Nullable
	private static final SparseIntArray viewIds = new SparseIntArray ( );
	static {
		viewIds.put (R.id.iv_service_img, 1);
		viewIds.put (R.id.tv_rate_per_card, 2);
		viewIds.put (R.id.tv_service_name, 3);
	}
	@NonNull
	private final RelativeLayout rootLayout;

	public ServiceCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		this (component, view, ViewDataBinding.mapBindings (component, view, 4, includes, viewIds)
			  );
	}
	private ServiceCardBinding(DataBindingComponent component, View view, Object[] cBinding) {
		super(component, view, 0
			  , (AppCompatImageView) cBinding[1]
			  , (TextView) cBinding[2]
			  , (TextView) cBinding[3]
			 );
		this.dirtyFlags = -1L;
		this.rootLayout = (RelativeLayout) cBinding[0];
		this.rootLayout.setTag ( ( null ) );
		setRootTag (view);
		invalidateAll ( );
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value counts as pending, so setting bit 0 keeps hasPendingBindings true
			// until executeBindings resets the flags to 0.
			dirtyFlags = 0x1L;
		} requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if ( dirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int var, @Nullable Object obj) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int fieldBinding, Object object, int fieldValue) {
		return false ;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
	}



}
