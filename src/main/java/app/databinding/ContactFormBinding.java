/*
 * Holds typed references to the save button, content layout, name input and photo view of a
 * contact form. A subclass passes every view to the protected constructor, and the constructor
 * keeps four of them as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final ImageView photoView;

    /**
     * The super call must come first so ViewDataBinding is set up before any field is assigned. Of
     * the twelve view arguments, only saveButton, contentLayout, nameInput and photoView are
     * stored; both constructor arguments named layout and textView, and the extra input, image and
     * input-layout views, are only accepted.
     */
    protected ContactFormBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton saveButton, ConstraintLayout contentLayout, ConstraintLayout layout, TextInputEditText nameInput, TextInputEditText editText, TextInputLayout inputLayout, TextInputLayout inputLayout1, ImageView photoView, ImageView imageView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.photoView = photoView;
    }
}
