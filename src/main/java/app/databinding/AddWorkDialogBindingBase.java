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
 * Binding base for dailog_question_input.
 */
public abstract class AddWorkDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.AutoCompleteTextView spinnerUnit;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etEndTime;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etHours;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etStartTime;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etArea;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutUnit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputDate;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputEndTime;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutHours;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputStartTime;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutArea;

    @NonNull
    public final android.widget.ImageView btnCancel;

    @NonNull
    public final android.widget.LinearLayout llAreaContainer;

    @NonNull
    public final android.widget.LinearLayout llDateContainer;

    @NonNull
    public final android.widget.LinearLayout hoursContainer;

    @NonNull
    public final android.widget.LinearLayout workAreaContainer;

    @NonNull
    public final android.widget.TextView tabArea;

    @NonNull
    public final android.widget.TextView tabDistance;

    @NonNull
    public final android.widget.TextView tabTotalTime;

    @NonNull
    public final android.widget.TextView unitText;

    @Bindable
    protected android.view.View view;

    @Bindable
    protected Integer questionCode;

    protected AddWorkDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.button.MaterialButton btnSubmit,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.AutoCompleteTextView spinnerUnit,
            com.google.android.material.textfield.TextInputEditText etDate,
            com.google.android.material.textfield.TextInputEditText etEndTime,
            com.google.android.material.textfield.TextInputEditText etHours,
            com.google.android.material.textfield.TextInputEditText etStartTime,
            com.google.android.material.textfield.TextInputEditText etArea,
            com.google.android.material.textfield.TextInputLayout layoutUnit,
            com.google.android.material.textfield.TextInputLayout inputDate,
            com.google.android.material.textfield.TextInputLayout inputEndTime,
            com.google.android.material.textfield.TextInputLayout layoutHours,
            com.google.android.material.textfield.TextInputLayout inputStartTime,
            com.google.android.material.textfield.TextInputLayout layoutArea,
            android.widget.ImageView btnCancel,
            android.widget.LinearLayout llAreaContainer,
            android.widget.LinearLayout llDateContainer,
            android.widget.LinearLayout hoursContainer,
            android.widget.LinearLayout workAreaContainer,
            android.widget.TextView tabArea,
            android.widget.TextView tabDistance,
            android.widget.TextView tabTotalTime,
            android.widget.TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.rootLayout = rootLayout;
        this.container = container;
        this.spinnerUnit = spinnerUnit;
        this.etDate = etDate;
        this.etEndTime = etEndTime;
        this.etHours = etHours;
        this.etStartTime = etStartTime;
        this.etArea = etArea;
        this.layoutUnit = layoutUnit;
        this.inputDate = inputDate;
        this.inputEndTime = inputEndTime;
        this.layoutHours = layoutHours;
        this.inputStartTime = inputStartTime;
        this.layoutArea = layoutArea;
        this.btnCancel = btnCancel;
        this.llAreaContainer = llAreaContainer;
        this.llDateContainer = llDateContainer;
        this.hoursContainer = hoursContainer;
        this.workAreaContainer = workAreaContainer;
        this.tabArea = tabArea;
        this.tabDistance = tabDistance;
        this.tabTotalTime = tabTotalTime;
        this.unitText = unitText;
    }

    public abstract void setView(@Nullable android.view.View view);

    public abstract void setQuestionCode(@Nullable Integer questionCode);

    @NonNull
    public static AddWorkDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddWorkDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddWorkDialogBindingBase>inflateInternal(inflater, R.layout.dailog_question_input, root, attachToRoot, component);
    }

    @NonNull
    public static AddWorkDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AddWorkDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddWorkDialogBindingBase>inflateInternal(inflater, R.layout.dailog_question_input, null, false, component);
    }

    public static AddWorkDialogBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddWorkDialogBindingBase bind(@NonNull View view, @Nullable Object component) {
        return (AddWorkDialogBindingBase)bind(component, view, R.layout.dailog_question_input);
    }

    @Nullable
    public android.view.View getView() {
        return view;
    }

    @Nullable
    public Integer getQuestionCode() {
        return questionCode;
    }
}
