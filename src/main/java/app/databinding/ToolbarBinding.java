/*
 * Abstract binding for a toolbar area that holds a bottom bar, an action bar, a confirm button, a
 * header layout and a MaterialToolbar; it declares no variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout bottomBar;
	@NonNull
	public final LinearLayout actionBar;

	@NonNull
	public final MaterialButton confirmButton;

	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final MaterialToolbar toolbar;

	/**
	 * Parameters are positional: confirmButton comes between the first two LinearLayouts, and
	 * headerLayout is filled from the second RelativeLayout argument, header2.
	 */
	protected ToolbarBinding(
		Object component,
		View root,
		int id,
		LinearLayout bottomBar,
		MaterialButton confirmButton,
		LinearLayout actionBar,
		RelativeLayout header,
		RelativeLayout header2,
		MaterialToolbar toolbar,
		LinearLayout bar) {

		super (component, root, id);
		this.bottomBar = bottomBar;
		this.confirmButton = confirmButton;
		this.actionBar = actionBar;
		this.headerLayout = header2;
		this.toolbar = toolbar;
	}
}
