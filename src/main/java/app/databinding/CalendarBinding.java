package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.krishe.rentalpartner.R;

/**
 * Binding base for dialog_order_calender.
 */
public abstract class CalendarBinding extends ViewDataBinding {
    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;

    @Bindable
    protected java.lang.Boolean enabled;

    protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView,
            com.google.android.material.button.MaterialButton confirmButton,
            androidx.appcompat.widget.SwitchCompat toggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.confirmButton = confirmButton;
        this.toggle = toggle;
    }

    public abstract void setEnabled(@Nullable java.lang.Boolean enabled);

    @Nullable
    public java.lang.Boolean getEnabled() {
        return enabled;
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.dialog_order_calender, root, attachToRoot, component);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CalendarBinding>inflateInternal(inflater, R.layout.dialog_order_calender, null, false, component);
    }

    public static CalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CalendarBinding bind(@NonNull View view, @Nullable Object component) {
        return (CalendarBinding)bind(component, view, R.layout.dialog_order_calender);
    }
}
