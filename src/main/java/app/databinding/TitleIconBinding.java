/*
 * Abstract binding that holds left and right icons with a title and subtitle text; the constructor
 * hands the component, root and id to ViewDataBinding, then stores the four views in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

	@NonNull
	public final ImageView iconLeft;
	@NonNull
	public final ImageView iconRight;

	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;

	protected TitleIconBinding(Object obj, View root, int id, ImageView iconLeft,
		ImageView iconRight, TextView titleText, TextView subtitleText) {

		super (obj, root, id);
		this.iconLeft = iconLeft;
		this.iconRight = iconRight;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
