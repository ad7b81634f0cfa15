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
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

protected DialogFarmQuestionBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.button.MaterialButton submitButton
            , androidx.constraintlayout.widget.ConstraintLayout formContainer
            , androidx.constraintlayout.widget.ConstraintLayout inputContainer
            , android.widget.AutoCompleteTextView countryCodeSpinner
            , com.google.android.material.textfield.TextInputEditText firstnameEditText
            , com.google.android.material.textfield.TextInputEditText lastnameEditText
            , com.google.android.material.textfield.TextInputLayout middleNameInputLayout
            , com.google.android.material.textfield.TextInputLayout phoneInputLayout
            , com.google.android.material.textfield.TextInputLayout tenantNameInputLayout
            , android.widget.ImageView iconImageView
            , android.widget.LinearLayout lnrButtonLayout
            , android.widget.LinearLayout lnrFirstnameLayout
            , android.widget.TextView tvQuestion
            , android.widget.TextView tvSubQuestion
            , android.widget.TextView questionTextView
            ) {
        super(bindingComponent, root, localFieldCount);
    this.rootLayout = formContainer;

        // inputContainer, middleNameInputLayout, tenantNameInputLayout, lnrFirstnameLayout and
        // questionTextView are not stored. Many parameters share a type: two ConstraintLayouts,
        // two edit texts, three input layouts, two LinearLayouts and three TextViews. Arguments
        // are matched only by position, so a swap compiles and binds the wrong view.
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.countryCodeSpinner = countryCodeSpinner;
        this.firstnameEditText = firstnameEditText;
        this.lastnameEditText = lastnameEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.iconImageView = iconImageView;
        this.lnrButtonLayout = lnrButtonLayout;
        this.tvQuestion = tvQuestion;
        this.tvSubQuestion = tvSubQuestion;
    }

    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout formContainer;
    @NonNull
    public final android.widget.AutoCompleteTextView countryCodeSpinner;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText firstnameEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText lastnameEditText;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout phoneInputLayout;
    @NonNull
    public final android.widget.ImageView iconImageView;
    @NonNull
    public final android.widget.LinearLayout lnrButtonLayout;
    @NonNull
    public final android.widget.TextView tvQuestion;
    @NonNull
    public final android.widget.TextView tvSubQuestion;
}
