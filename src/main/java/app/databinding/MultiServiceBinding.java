/*
 * Binding for the item_select_multiple_services layout that holds two image views, a container and
 * a label. Both inflate overloads pass a null parent and false for attaching, so the inflated root
 * is detached and the caller must place it. The one-argument overload supplies the default
 * component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class MultiServiceBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView ivCheck;

	@NonNull
	public final AppCompatImageView ivServiceImg;
	@NonNull
	public final RelativeLayout container;
	@NonNull
	public final TextView label;

	/**
	 * Assignment is crossed by name. ivCheck gets the icon argument and ivServiceImg gets
	 * secondaryIcon, so argument order decides which view each field holds.
	 */
	protected MultiServiceBinding(Object component, View view, int id,AppCompatImageView icon,
		AppCompatImageView secondaryIcon,RelativeLayout container,TextView label){
				super(component, view, id);
		 this.ivCheck  = icon;
		 this.ivServiceImg = secondaryIcon;
		 this.container = container;
		 this.label = label;
	}

	/**
	 * The deprecated two-argument overload takes an explicit component; this one fills that
	 * argument from DataBindingUtil and otherwise behaves the same.
	 */
	@NonNull
	public static MultiServiceBinding inflate(@NonNull LayoutInflater v) {
		return inflate (v, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static MultiServiceBinding inflate(@NonNull LayoutInflater inflater,
		@Nullable Object component) {
		return (MultiServiceBinding)ViewDataBinding.inflateInternal (inflater,
			R.layout.item_select_multiple_services, null, false, component);
	}
}
