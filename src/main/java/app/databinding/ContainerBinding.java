/*
 * Abstract binding that holds the root LinearLayout of its layout as container; it has no inflate
 * helpers or bindable variables, so a concrete subclass must construct it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;

	protected ContainerBinding(Object component, View view, int id, LinearLayout container,
		TextView label){
		super(component, view, id);
		this.container = container;

	}
}
