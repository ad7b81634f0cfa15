/*
 * Binding for the dialog_order_filter layout that holds an apply button, five icons and five
 * labels, plus two bindable variables typed by OrderFilterBottomSheet: the sheet and a selected
 * OrderFilterType. inflate supplies the default component and delegates to inflateWithComponent,
 * which calls ViewDataBinding.inflateInternal with the caller's parent and attach flag. Subclasses
 * implement both setters, and the getters only return the stored fields, which are null until set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

import app.order.dialog.OrderFilterBottomSheet;

public abstract class OrderFilterBinding extends ViewDataBinding {

	@NonNull
	public final Button applyButton;
	@NonNull
	public final ImageView iconSearch;
	@NonNull
	public final ImageView iconCalendar;
	@NonNull
	public final ImageView iconClear;
	@NonNull
	public final ImageView iconSort;
	@NonNull
	public final ImageView iconClose;

	@NonNull
	public final TextView labelStart;
	@NonNull
	public final TextView labelEnd;
	@NonNull
	public final TextView labelType;
	@NonNull
	public final TextView labelStatus;
	@NonNull
	public final TextView labelRegion;
	@Bindable
	protected OrderFilterBottomSheet.OrderFilterType filterOption;

	@Bindable
	protected OrderFilterBottomSheet filter;

	/**
	 * Fields are filled from positional arguments, so the order of the ImageView and TextView
	 * parameters decides which view each field holds. search becomes iconSearch, and the five
	 * labels map to start, end, type, status and region in turn.
	 */
	protected OrderFilterBinding(Object component, View root, int id, AutoCompleteTextView txt,
									Button apply, ImageView search, ImageView iconCalendar, ImageView iconClear,
									ImageView iconSort, ImageView iconClose, TextView startLabel, TextView endLabel,
																						TextView typeLabel,TextView statusLabel,TextView regionLabel) {

		super (component, root, id);
		this.applyButton = apply;
		this.iconSearch = search;
		this.iconCalendar = iconCalendar;
		this.iconClear = iconClear;
		this.iconSort = iconSort;
		this.iconClose = iconClose;
		this.labelStart = startLabel;
		this.labelEnd = endLabel;
		this.labelType = typeLabel;
		this.labelStatus = statusLabel;
		this.labelRegion = regionLabel;
	}

	@NonNull
	public static OrderFilterBinding inflate(@NonNull LayoutInflater v, @Nullable ViewGroup vg,
		boolean hasView) {
		return inflateWithComponent (v, vg, hasView, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static OrderFilterBinding inflateWithComponent(@NonNull LayoutInflater inflater,
		@Nullable ViewGroup container, boolean hasContainer, @Nullable Object component) {
		return (OrderFilterBinding)ViewDataBinding.inflateInternal (inflater,
			R.layout.dialog_order_filter, container, hasContainer, component);
	}

	/**
	 * setFilter and setFilterOption are abstract, so the concrete binding decides how a new value
	 * reaches the views; getFilter and getFilterOption never trigger a rebind.
	 */
	public abstract void setFilter(@Nullable OrderFilterBottomSheet filter);

	public abstract void setFilterOption(@Nullable OrderFilterBottomSheet.OrderFilterType adapter);

    @Nullable
    public OrderFilterBottomSheet getFilter() {
        return filter;
    }

    @Nullable
    public OrderFilterBottomSheet.OrderFilterType getFilterOption() {
        return filterOption;
    }
}
