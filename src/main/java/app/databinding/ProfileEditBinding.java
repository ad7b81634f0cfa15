/*
 * Binds a profile-editing form whose one variable, editing, controls a button label and whether
 * two other views accept input. setEditing stores the value, sets a dirty bit and requests a
 * rebind. executeBindings takes a snapshot of the bits, unboxes the value and updates the views
 * only when the value changed or a full invalidation is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;

public class ProfileEditBinding extends ActivityUserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks an editing change and 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    static {
       
        includes  = null;
        viewIds  = new SparseIntArray();
        // Slots 4 to 8 are views found by id. Slots 1 to 3 are views found by binding tag and get
        // their tags cleared in the constructor.
        viewIds.put(R.id.iv_profile_image, 4);
        viewIds.put(R.id.til_name, 5);
        viewIds.put(R.id.til_number, 6);
        viewIds.put(R.id.tet_number_profile, 7);
        viewIds.put(R.id.til_dob, 8);
    }


    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[6]
            );
        // Clears the marker tags on tagged views so the tags are not read again.
        this.editButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageButton.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 routes to setEditing, and any other id returns false. A non-Boolean value fails
        // the cast.
        if (15 == variableId) {
            setEditing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which the 0x3 mask in executeBindings still
                // matches.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
        
    @Override
    protected void executeBindings() {
        // Works on a local copy taken under the lock, so a setEditing call made during binding
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean editingJavaLangBooleanFalse = false;
        Boolean editing = this.editing;
        java.lang.String editingEditSaveEditProfile = null;

        // The 0x3 mask matches either an editing change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {

                    // safeUnbox turns null into false, so an unset editing value behaves as not
                    // editing.
                    editingJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(editing);
                if((dirtyFlags & 0x3L) != 0) {
                    if(editingJavaLangBooleanFalse) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // button text: "save" while editing, "edit profile" otherwise
                    editingEditSaveEditProfile = ((editingJavaLangBooleanFalse) ? (editButton.getResources().getString(R.string.save)) : (editButton.getResources().getString(R.string.edit_profile)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With editing true the button shows R.string.save and both views are enabled. With
            // false or null it shows R.string.edit_profile and both are disabled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, editingEditSaveEditProfile);
            this.imageButton.setEnabled(editingJavaLangBooleanFalse);
            this.nameInput.setEnabled(editingJavaLangBooleanFalse);
        }
    }
        
        @Override
        public void setEditing( @Nullable Boolean Editing) {
            // The field is written before the bit is set, so the next bind reads the new value.
            this.editing = Editing;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Id 15 is the same id that setVariable routes here.
            notifyPropertyChanged(15);
            super.requestRebind();
        }

}
