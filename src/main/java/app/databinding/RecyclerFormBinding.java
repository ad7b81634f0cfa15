/*
 * Declares the binding for a form that pairs two dropdowns and a submit button with a RecyclerView
 * of dealer orders and two header texts. It exposes seven views as public fields and holds the
 * adapter and view model as bindable variables. The variables are set through abstract setters
 * that a subclass implements, and are read back through the getters.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import dealer.order.DealerOrderAdapter;
import dealer.order.DealerOrderViewModel;

public abstract class RecyclerFormBinding extends ViewDataBinding {

    @NonNull
    public final AutoCompleteTextView autoCompleteFirst;

    @NonNull
    public final AutoCompleteTextView autoCompleteSecond;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final ConstraintLayout formLayout;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Filled by the subclass's setAdapter; getAdapter returns it, which is null until it is set.
     */
    @Bindable
    protected DealerOrderAdapter adapter;

    @Bindable
    protected DealerOrderViewModel viewModel;

    /**
     * Keeps seven of the passed views; the guidelines, images, extra layouts, input layouts and
     * unnamed text views are accepted without being stored.
     */
    protected RecyclerFormBinding(Object bindingComponent, View root, int localFieldCount, AutoCompleteTextView autoCompleteFirst, AutoCompleteTextView autoCompleteSecond, Button submitButton, ConstraintLayout formLayout, Guideline guideline, Guideline guideline1, ImageView imageView, ImageView imageView1, ConstraintLayout layout, ConstraintLayout layout1, RecyclerView itemList, TextInputLayout inputLayout, TextInputLayout inputLayout1, TextView textView, TextView textView1, TextView textView2, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteFirst = autoCompleteFirst;
        this.autoCompleteSecond = autoCompleteSecond;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: the subclass stores the adapter and decides whether the RecyclerView is updated at
     * once or on the next binding pass.
     */
    public abstract void setAdapter(@Nullable DealerOrderAdapter adapter);


    public abstract void setViewModel(@Nullable DealerOrderViewModel viewModel);


    /**
     * No field or getter here backs this flag, so where it is kept and how it is used depends on
     * the subclass.
     */
    public abstract void setCanSubmit(@Nullable Boolean canSubmit);

    @Nullable
    public DealerOrderAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    public DealerOrderViewModel getViewModel() {
        return viewModel;
    }
}
