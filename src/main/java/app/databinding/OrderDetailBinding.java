/*
 * Abstract binding for an order detail view that holds a ConstraintLayout container, an image, a
 * RecyclerView list and five text views, and carries a bindable DealerAdapter named detail. The
 * constructor assigns fields in the same order as its parameters, so a subclass must pass the
 * views in that order. Writes go through the abstract setDetail, and getDetail only returns the
 * stored value, which is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dealer.DealerAdapter;

public abstract class OrderDetailBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout container;
	@NonNull
	public final ImageView image;
	@NonNull
	public final RecyclerView list;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView dateText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView amountText;

	@Bindable
	protected DealerAdapter detail;

	protected OrderDetailBinding(Object component, View root, int id,
		ConstraintLayout container,
		ImageView image, RecyclerView list, TextView titleText, TextView subtitleText,
		TextView dateText, TextView statusText, TextView amountText) {
		super (component, root, id);
		this.container = container;
		this.image = image;
		this.list = list;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.dateText = dateText;
		this.statusText = statusText;
		this.amountText = amountText;
	}


	public abstract void setDetail(@Nullable DealerAdapter adapter);

    @Nullable
    public DealerAdapter getDetail() {
        return detail;
    }
}
