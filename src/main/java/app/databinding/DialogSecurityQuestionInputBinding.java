/*
 * Holds the views of a dialog with text inputs, two radio options, an icon, a title and a submit
 * button, plus a bindable selectedType value. Subclasses fill the view fields through the
 * protected constructor and implement setSelectedType. The getter returns whatever was last
 * stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogSecurityQuestionInputBinding extends ViewDataBinding {
    /**
     * A nullable Integer that stays null until setSelectedType stores a value. Callers must handle
     * null before unboxing.
     */
    @Bindable             
    protected Integer selectedType;
    
    @NonNull
    public final MaterialButton submitButton;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final TextInputEditText etStartTime;
    
    @NonNull
    public final TextInputEditText etEndTime;
    
    @NonNull
    public final TextInputEditText nameInput;
    
    @NonNull
    public final ImageView iconView;
    
    @NonNull
    public final RadioButton optionOne;
    
    @NonNull
    public final RadioButton optionTwo;
    
    @NonNull
    public final TextView titleText;
    
    protected DialogSecurityQuestionInputBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSubmit, ConstraintLayout constraintLayout, ConstraintLayout ctlRoot, TextInputEditText etName, TextInputEditText etPhone, TextInputEditText etStatement, RadioGroup rgOptionOne, TextInputLayout tilName, TextInputLayout tilPhone, TextInputLayout tilStatement, ImageView icon, LinearLayout spacerOne, LinearLayout spacerThree, LinearLayout spacerTwo, RadioButton txtOptionOne, RadioButton txtOptionTwo, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.rootLayout = constraintLayout;
        // etStartTime and etEndTime hold the views passed as etName and etPhone. Use the parameter
        // names to know which input each field points to.
        this.etStartTime = etName;
        this.etEndTime = etPhone;
        // nameInput holds the view passed as etStatement.
        this.nameInput = etStatement;
        this.iconView = icon;
        // optionOne and optionTwo hold txtOptionOne and txtOptionTwo, not the RadioGroup passed as
        // rgOptionOne.
        this.optionOne = txtOptionOne;
        this.optionTwo = txtOptionTwo;
        this.titleText = txtTitle;
    }
    public abstract void setSelectedType(@Nullable Integer selectedType);

    @Nullable
    public Integer getSelectedType() {
        return selectedType;
    }
}
