/*
 * Binding for the business_card_type_one layout that exposes the included header binding and the
 * container view. Both inflate overloads end in ViewDataBinding.inflateInternal, and the
 * one-argument form passes the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

public abstract class BusinessCardTypeOneBinding extends ViewDataBinding {

	@NonNull
	public final PlaceholderBinding header;
	@NonNull
	public final RelativeLayout container;

	protected BusinessCardTypeOneBinding(Object component, View view, int id, PlaceholderBinding header,
																						RelativeLayout container, TextView label, TextView label2) {
		super (component, view, id);
		this.header = header;
		this.container = container;
	}

	/**
	 * Inflates with a null parent and attach set to false, so the returned root is detached and
	 * the caller must add binding.getRoot() to its own hierarchy.
	 */
	@NonNull
	public static BusinessCardTypeOneBinding inflate(@NonNull LayoutInflater v) {
		return inflate (v, DataBindingUtil.getDefaultComponent ());
	}

	@Deprecated
	@NonNull
	public static BusinessCardTypeOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (BusinessCardTypeOneBinding) ViewDataBinding.inflateInternal (inflater,
			R.layout.business_card_type_one, null, false, component);
	}

}
