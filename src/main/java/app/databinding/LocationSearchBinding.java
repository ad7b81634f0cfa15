/*
 * Abstract binding for a location search screen that keeps the search input, result list, clear
 * icon and empty text, and holds a DealerOrderAdapter as its bindable model. The button, location
 * icon, input layout and relative layout passed in are not stored. A subclass implements setModel,
 * and getModel returns the last stored value, or null if none was set.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import dealer.order.DealerOrderAdapter;

public abstract class LocationSearchBinding extends ViewDataBinding {

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected DealerOrderAdapter model;

  protected LocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView searchInput, Button useLocationButton, RecyclerView resultList,
      ImageView clearIcon, ImageView locationIcon, TextInputLayout textInputLayout,
      RelativeLayout useLocation, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.resultList = resultList;
    this.clearIcon = clearIcon;
    this.emptyText = emptyText;
  }

  public abstract void setModel(@Nullable DealerOrderAdapter model);

    @Nullable
    public DealerOrderAdapter getModel() {
        return model;
    }
}
