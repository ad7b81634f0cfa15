/*
 * Abstract binding that holds an icon, a RecyclerView list and a title. The constructor passes the
 * component, root and id to ViewDataBinding, then stores the three views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IconListBinding extends ViewDataBinding {

	@NonNull
	public final ImageView icon;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final TextView title;

	protected IconListBinding(Object obj, View root, int id,
		ImageView img,
		RecyclerView list,
		TextView title) {
		super (obj, root, id);
		this.icon = img;
		this.list = list;
		this.title = title;
	}
}
