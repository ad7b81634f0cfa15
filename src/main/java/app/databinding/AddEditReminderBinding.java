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
 * Binding base for activity_add_edit_reminder. Form for adding or editing a reminder.
 */
public abstract class AddEditReminderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.AutoCompleteTextView actDate;

    @NonNull
    public final android.widget.AutoCompleteTextView actTime;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAddReminder;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnCancel;

    @NonNull
    public final android.widget.EditText etComments;

    @NonNull
    public final android.widget.TextView tvDeleteReminder;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final android.widget.TextView tvTitle;

    protected AddEditReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.AutoCompleteTextView actDate,
            android.widget.AutoCompleteTextView actTime,
            com.google.android.material.button.MaterialButton btnAddReminder,
            com.google.android.material.button.MaterialButton btnCancel,
            android.widget.EditText etComments,
            android.widget.TextView tvDeleteReminder,
            android.widget.TextView tvSubtitle,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDate = actDate;
        this.actTime = actTime;
        this.btnAddReminder = btnAddReminder;
        this.btnCancel = btnCancel;
        this.etComments = etComments;
        this.tvDeleteReminder = tvDeleteReminder;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static AddEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddEditReminderBinding>inflateInternal(inflater, R.layout.activity_add_edit_reminder, root, attachToRoot, component);
    }

    @NonNull
    public static AddEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddEditReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddEditReminderBinding>inflateInternal(inflater, R.layout.activity_add_edit_reminder, null, false, component);
    }

    public static AddEditReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddEditReminderBinding bind(@NonNull View view, @Nullable Object component) {
        return (AddEditReminderBinding)bind(component, view, R.layout.activity_add_edit_reminder);
    }
}
