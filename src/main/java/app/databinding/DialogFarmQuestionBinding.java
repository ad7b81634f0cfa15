package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Question dialog with a name and phone form. The constructor takes fifteen views and keeps ten of
 * them.
 */
public abstract class DialogFarmQuestionBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This constructor should be used by subclasses and {@link androidx.databinding.DataBindingUtil} methods.
     *
     * @param bindingComponent The bindings to bind extra variables.
     * @param root             The root View for the binding.
     * @param localFieldCount  The number of fields within this Binding that need to be resolved.
     */
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputAreaUnit;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout areaLayout;

    @NonNull
    public final android.widget.LinearLayout llParaContainer;

    @NonNull
    public final android.widget.TextView tvTitle;

    protected DialogFarmQuestionBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton btnSubmit
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.AutoCompleteTextView unitSpinner
            , com.google.android.material.textfield.TextInputEditText hoursInput
            , com.google.android.material.textfield.TextInputEditText areaInput
            , com.google.android.material.textfield.TextInputLayout inputAreaUnit
            , com.google.android.material.textfield.TextInputLayout hoursLayout
            , com.google.android.material.textfield.TextInputLayout areaLayout
            , android.widget.ImageView cancelButton
            , android.widget.LinearLayout llAreaContainer
            , android.widget.LinearLayout llParaContainer
            , android.widget.TextView areaButton
            , android.widget.TextView hoursButton
            , android.widget.TextView tvTitle
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.inputAreaUnit = inputAreaUnit;
        this.areaLayout = areaLayout;
        this.llParaContainer = llParaContainer;
        this.tvTitle = tvTitle;

        // container, inputAreaUnit, areaLayout, llParaContainer and
        // tvTitle are not stored. Many parameters share a type: two ConstraintLayouts,
        // two edit texts, three input layouts, two LinearLayouts and three TextViews. Arguments
        // are matched only by position, so a swap compiles and binds the wrong view.
        this.btnSubmit = btnSubmit;
        this.rootLayout = rootLayout;
        this.unitSpinner = unitSpinner;
        this.hoursInput = hoursInput;
        this.areaInput = areaInput;
        this.hoursLayout = hoursLayout;
        this.cancelButton = cancelButton;
        this.llAreaContainer = llAreaContainer;
        this.areaButton = areaButton;
        this.hoursButton = hoursButton;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.AutoCompleteTextView unitSpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText hoursInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText areaInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout hoursLayout;
    @NonNull
    public final android.widget.ImageView cancelButton;
    @NonNull
    public final android.widget.LinearLayout llAreaContainer;
    @NonNull
    public final android.widget.TextView areaButton;
    @NonNull
    public final android.widget.TextView hoursButton;
}
