package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltalio.krishe.rental.BR;
import com.krishe.rentalpartner.R;

/**
 * Binding for item_reminder: the views are resolved by id; the reminder's text, date and time are bound from reminder
 * (bit 0x1), 0x2 is a full rebind.
 */
public class ItemReminderBindingImpl extends app.databinding.ReminderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_alarm, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.reminder == variableId) {
            setReminder((com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReminder(@Nullable com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder reminder) {
        this.reminder = reminder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reminder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder reminder = this.reminder;
        java.lang.String reminderComments = null;
        java.lang.String reminderRemindTs = null;
        java.lang.String dateFormatterINSTANCEReformatDateReminderRemindTs = null;
        java.lang.String dateFormatterINSTANCEReformatDateReminderRemindTs1 = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (reminder != null) {
                    // read reminder.comments
                    reminderComments = reminder.getComments();
                    // read reminder.remindTs
                    reminderRemindTs = reminder.getRemindTs();
                }
                // DateFormatter.INSTANCE.reformatDate(`yyyy-MM-dd HH:mm:ss`, `dd MMM yyyy`, reminder.remindTs, true)
                dateFormatterINSTANCEReformatDateReminderRemindTs = app.helpers.DateFormatter.INSTANCE.reformatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", reminderRemindTs, true);
                // DateFormatter.INSTANCE.reformatDate(`yyyy-MM-dd HH:mm:ss`, `hh.mm aaa`, reminder.remindTs, true)
                dateFormatterINSTANCEReformatDateReminderRemindTs1 = app.helpers.DateFormatter.INSTANCE.reformatDate("yyyy-MM-dd HH:mm:ss", "hh.mm aaa", reminderRemindTs, true);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reminderComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateFormatterINSTANCEReformatDateReminderRemindTs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dateFormatterINSTANCEReformatDateReminderRemindTs1);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminder
        flag 1 (0x2L): null
    flag mapping end*/
}
