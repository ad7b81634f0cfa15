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
 * Binding for item_people: the views are resolved by id; the person's name, number, totals and unread count are bound
 * from the people variable (bit 0x1), 0x2 is a full rebind.
 */
public class ItemPeopleBindingImpl extends app.databinding.ItemPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.user_info_group, 3);
        sViewsWithIds.put(R.id.name_text, 4);
        sViewsWithIds.put(R.id.job_text, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.email_text, 7);
        sViewsWithIds.put(R.id.address_text, 8);
        sViewsWithIds.put(R.id.active_status_text, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
        variableSet = false;
        return variableSet;
    }

    public void setPeople(@Nullable app.people.model.PeopleChannel people) {
        this.people = people;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        app.people.model.PeopleChannel people = this.people;
        java.lang.String peoplePersonName = null;
        java.lang.String peoplePersonNumber = null;
        java.lang.String peopleNotificationCount = null;
        int peopleTotalIncome = 0;
        int peopleTotalExpense = 0;
        java.lang.String stringPeopleTotalReceived = null;
        java.lang.String stringPeopleTotalGiven = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (people != null) {
                    // read people.personName
                    peoplePersonName = people.getPersonName();
                    // read people.personNumber
                    peoplePersonNumber = people.getPersonNumber();
                    // read people.notificationCount
                    peopleNotificationCount = people.getNotificationCount();
                    // read people.totalIncome
                    peopleTotalIncome = people.getTotalIncome();
                    // read people.totalExpense
                    peopleTotalExpense = people.getTotalExpense();
                }
                // @string/people_total_received(people.totalIncome)
                stringPeopleTotalReceived = roleText.getResources().getString(R.string.people_total_received, peopleTotalIncome);
                // @string/people_total_given(people.totalExpense)
                stringPeopleTotalGiven = emailText.getResources().getString(R.string.people_total_given, peopleTotalExpense);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            app.helpers.BindingAdaptersKt.bindAvatar(this.avatarImage, peoplePersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, peoplePersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, stringPeopleTotalReceived);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, peoplePersonNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, stringPeopleTotalGiven);
            app.helpers.BindingAdaptersKt.bindCount(this.statusText, peopleNotificationCount);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): people
        flag 1 (0x2L): null
    flag mapping end*/
}
