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
 * Binding for item_activity_reminder_right: the views are resolved by id; the reminder's text and its date and time
 * are bound from reminder, the row's time from activityTs (flags below).
 */
public class ItemActivityReminderRightBindingImpl extends app.databinding.ItemReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_bubble_layout, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.time_text, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemActivityReminderRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemActivityReminderRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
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
            mDirtyFlags = 0x20L;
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
        else         if (BR.activityTs == variableId) {
            setActivityTs((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReminderTitle(@Nullable String reminderTitle) {
        this.reminderTitle = reminderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setReminder(@Nullable com.caltalio.krishe.rental.features.accountingnew.data.models.Reminder reminder) {
        this.reminder = reminder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reminder);
        super.requestRebind();
    }

    public void setReminderTime(@Nullable Long reminderTime) {
        this.reminderTime = reminderTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setActivityTs(@Nullable java.lang.String activityTs) {
        this.activityTs = activityTs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activityTs);
        super.requestRebind();
    }

    public void setChannelId(@Nullable java.lang.String channelId) {
        this.channelId = channelId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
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
        java.lang.String activityTs = this.activityTs;
        java.lang.String reminderComments = null;
        java.lang.String reminderRemindTs = null;
        java.lang.String dateFormatterINSTANCEReformatDateReminderRemindTs = null;

        if ((dirtyFlags & 0x22L) != 0) {
                if (reminder != null) {
                    // read reminder.comments
                    reminderComments = reminder.getComments();
                    // read reminder.remindTs
                    reminderRemindTs = reminder.getRemindTs();
                }
                // DateFormatter.INSTANCE.reformatDate(`yyyy-MM-dd HH:mm:ss`, `dd MMM yyyy, hh.mm aaa`, reminder.remindTs, true)
                dateFormatterINSTANCEReformatDateReminderRemindTs = app.helpers.DateFormatter.INSTANCE.reformatDate("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy, hh.mm aaa", reminderRemindTs, true);
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reminderComments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateFormatterINSTANCEReformatDateReminderRemindTs);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            app.helpers.BindingAdaptersKt.bindTransactionTimestamp(this.timeText, activityTs);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reminderTitle
        flag 1 (0x2L): reminder
        flag 2 (0x4L): reminderTime
        flag 3 (0x8L): activityTs
        flag 4 (0x10L): channelId
        flag 5 (0x20L): null
    flag mapping end*/
}
