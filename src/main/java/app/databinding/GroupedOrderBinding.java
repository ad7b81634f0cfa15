/*
 * Abstract binding for a grouped order view that holds the RecyclerView list and emptyText, plus
 * two @Bindable variables: an OrderItemAdapter named viewModel and a GroupedOrderItem. No setters
 * are declared here, so both variables remain null unless a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.order.ui.OrderItemAdapter;
import com.caltalio.krishe.rental.models.GroupedOrderItem;

public abstract class GroupedOrderBinding extends ViewDataBinding {

		@NonNull
		public final RecyclerView list;
		@NonNull
		public final TextView emptyText;

		@Bindable
		protected OrderItemAdapter viewModel;
		@Bindable
		protected GroupedOrderItem orderItem;

		protected GroupedOrderBinding(Object component, View view,int id, RecyclerView list,
			TextView emptyText){
				super(component, view, id);
				this.list = list;
				this.emptyText = emptyText;
		}
}
