/*
 * Binds a selectable row with a title text, a subtitle text and a checked state. The checked state
 * switches the background drawable, tint, text colors and typeface. The setters for selected,
 * title and subtitle each store their value, set their own dirty bit and request a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose inputs
 * changed. invalidateAll sets 0x8, which is part of all three update masks, so a full pass
 * refreshes everything.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.BindingAdapters;
import com.krishe.rentalpartner.R;

public class ItemLanguageBinding extends LanguageItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the guideline is mapped by id, to slot 3; mapBindings fills slots 1 and 2 without
        // an id entry.
        sViewsWithIds.put(R.id.guideline9, 3);
    }

    @NonNull
    private final TextView mboundView2;

    public ItemLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root, the title text, the subtitle text and the guideline at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[3]
            , (TextView) bindings[1]
            );
        // Root, subtitle and title views have their tags cleared before setRootTag stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLetter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit; 0x1, 0x2 and 0x4 belong to selected, title and
                // subtitle.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 18, 25 and 24 must match the ids each setter passes to notifyPropertyChanged. Each
        // cast throws ClassCastException on a wrong type, and any unknown id returns false.
        if (18 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (25 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (24 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit, notifies with the same id setVariable
     * dispatches on, then schedules a rebind. Selected uses bit 0x1 and id 18.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A setter that runs during the pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean checked = this.selected;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        Drawable background = null;
        int subtitleColor = 0;
        int labelColor = 0;
        int backgroundTint = 0;
        java.lang.String textStyle = null;

        // Mask 0x9 means the selected bit (0x1) or a full pass (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection gets the unchecked
            // style.
            boolean isChecked = ViewDataBinding.safeUnbox(checked);
            if (isChecked) {
                // Records which branch each of the five conditional expressions takes: the 0x20 to
                // 0x2000 bits for checked, and the 0x10 to 0x1000 bits for unchecked.
                dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
            }

            // Example: selected true gives bold text, a quantum_orange700 tint, white title and
            // subtitle and the filled drawable. False or null gives normal text, colorPrimaryDark
            // for all three colors and the transparent drawable.
            textStyle = isChecked ? "bold" : "normal";
            backgroundTint = isChecked ? getColorFromResource(rootLayout, R.color.quantum_orange700) : getColorFromResource(rootLayout, R.color.colorPrimaryDark);
            labelColor = isChecked ? getColorFromResource(tvLetter, R.color.white) : getColorFromResource(tvLetter, R.color.colorPrimaryDark);
            subtitleColor = isChecked ? getColorFromResource(mboundView2, R.color.white) : getColorFromResource(mboundView2, R.color.colorPrimaryDark);

            Context context;
            int backgroundRes;
            if (isChecked) {
                context = rootLayout.getContext();
                backgroundRes = R.drawable.rounded_back_rect_filled;
            }
            else {
                context = rootLayout.getContext();
                backgroundRes = R.drawable.rounded_back_rect_transparent;
            }
            // Both branches take the root's context; only the drawable resource differs.
            background = AppCompatResources.getDrawable(context, backgroundRes);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Style views are written only when the selection or a full pass is dirty, so changing
            // the title alone leaves colors and typeface as they were.
            ViewBindingAdapter.setBackground(this.rootLayout, background);
            BindingAdapters.bindTypeface(this.mboundView2, textStyle);
            this.mboundView2.setTextColor(subtitleColor);
            this.tvLetter.setTextColor(labelColor);
            BindingAdapters.bindTypeface(this.tvLetter, textStyle);
            // setBackgroundTintList exists only from API 21, so older devices get no tint from
            // this pass.
            if(getBuildSdkInt() >= 21) {
                this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(backgroundTint));
            }
        }
        // 0xc means the subtitle bit 0x4 or a full pass; the 0xa mask below means the title bit
        // 0x2 or a full pass.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvLetter, title);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
