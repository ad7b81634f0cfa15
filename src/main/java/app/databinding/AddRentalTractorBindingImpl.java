/*
 * Keeps the add-tractor screen's five step buttons and its list in step with a view model and an
 * adapter. Setting the adapter or the view model, a change in the view model's valueSelected
 * LiveData, or a call to invalidateAll each ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views they cover. The
 * selected step value decides which single button gets the highlight tint and white text. Clicks
 * flow back the other way: each button's listener carries a fixed step number from 1 to 5, and
 * _internalCallbackOnClick hands that number to the view model's setValueSelected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel;
import com.krishe.rentalpartner.R;

/**
 * Binds the five step buttons and the list of the add-tractor screen; all five buttons share one
 * click handler and are told apart by the source id of their OnClickListener.
 */
public class AddRentalTractorBindingImpl extends AddRentalTractorBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions take slots 7 to 16 of the bindings array.
        // Slots 0 to 6 hold the root, the five buttons and the RecyclerView, which are found by
        // their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_register, 7);
        sViewsWithIds.put(R.id.tv_register_1, 8);
        sViewsWithIds.put(R.id.tv_register_title1, 9);
        sViewsWithIds.put(R.id.tv_register_2, 10);
        sViewsWithIds.put(R.id.tv_register_title2, 11);
        sViewsWithIds.put(R.id.tv_register_3, 12);
        sViewsWithIds.put(R.id.tv_register_title3, 13);
        sViewsWithIds.put(R.id.tv_add_tractor, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
        sViewsWithIds.put(R.id.guideline15, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The list in slot 6. executeBindings sets its adapter directly from the adapter field.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    /**
     * Each listener is built once in the constructor with a fixed source id. mCallback7 gets 1
     * (btnBack), mCallback5 gets 2 (btnReset), mCallback8 gets 3 (btnNext), mCallback9 gets 4
     * (btnCancel) and mCallback6 gets 5 (btnSubmit). Each number matches the step value that
     * highlights the same button in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public AddRentalTractorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 17 slots because the highest index used, in sViewsWithIds and in the
        // constructor, is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddRentalTractorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving the tag free for
        // other code.
        this.btnSubmit.setTag(null);
        this.btnCancel.setTag(null);
        this.btnBack.setTag(null);
        this.btnNext.setTag(null);
        this.btnReset.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        mboundView6.setTag(null);
        setRootTag(root);
        mCallback7 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 5);
        mCallback8 = new OnClickListener(this, 3);
        // Runs last and sets 0x8, so the first executeBindings applies the colours, the listeners
        // and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask executeBindings tests (0xd, 0x8 and 0xa), so this one
                // bit forces every block to run. Overwriting other pending bits loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is left; executeBindings sets mDirtyFlags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAdapter((app.tractor.TractorRequestAdapter) variable);
        }
        else if (54 == variableId) {
            setViewModel((AddRentalTractorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable app.tractor.TractorRequestAdapter Items) {
        // The adapter is kept in the adapter field, and executeBindings reads it from there.
        this.adapter = Items;
        synchronized(this) {
            // executeBindings only acts on 0x2 in its 0xa block, so a new adapter resets the list
            // but does not recompute the button colours.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddRentalTractorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0xd mask. A new view model therefore recomputes the colours and
            // moves the LiveData observation over to its valueSelected.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the valueSelected LiveData registered in executeBindings. No other
        // field is registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelState, int fieldId) {
        switch (fieldId) {
            // On fieldId 0, setting 0x1 and returning true schedules a rebind that reruns only the
            // colour block, since 0x1 is in 0xd alone.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock. A setter that runs during the rebind then
            // marks a fresh mDirtyFlags and gets its own pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.tractor.TractorRequestAdapter items = this.adapter;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelState = null;
        int viewModelStateGetValue = 0;
        com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
        java.lang.Integer viewModelStateGetValueJavaLangObjectNull = null;
        boolean viewModelStateGetValueOptionFour = false;
        boolean viewModelStateGetValueOptionFive = false;
        boolean viewModelStateGetValueOptionOne = false;
        boolean viewModelStateGetValueOptionTwo = false;
        boolean viewModelStateGetValueOptionThree = false;
        int cancelPojoBtnTextColor = 0;
        int cancelPojoBtnColorViewModelStateGetValueOptionFour4ColorQuantumOrange700ColorButtonInactiveBackground = 0;
        int setPojoBtnColorViewModelStateGetValueOptionFive5ColorQuantumOrange700ColorButtonInactiveBackground = 0;
        int setPojoBtnTextColor = 0;
        int backPojoBtnTextColor = 0;
        int backPojoBtnColorViewModelStateGetValueOptionOne1ColorQuantumOrange700ColorButtonInactiveBackground = 0;
        int resetPojoBtnColorViewModelStateGetValueOptionTwo2ColorQuantumOrange700ColorButtonInactiveBackground = 0;
        int resetPojoBtnTextColor = 0;
        int nextPojoBtnTextColor = 0;
        int nextPojoBtnColorViewModelStateGetValueOptionThree3ColorQuantumOrange700ColorButtonInactiveBackground = 0;

        // 0xd combines 0x1 (the LiveData changed), 0x4 (a new view model) and 0x8 (invalidateAll).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.valueSelected
                    viewModelState = viewModel.valueSelected;
                }
                // Called even when viewModelState is null. Without a view model, null is
                // registered, which drops observation of any earlier LiveData.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.valueSelected.getValue()
                    viewModelStateGetValueJavaLangObjectNull = viewModelState.getValue();
                }


                // A null value, whether from no view model, no LiveData or an unset LiveData,
                // unboxes to 0. Zero matches none of the options, so all five buttons show the
                // inactive colours.
                viewModelStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateGetValueJavaLangObjectNull);
                viewModelStateGetValueOptionFour = (viewModelStateGetValue) == (4);
                viewModelStateGetValueOptionFive = (viewModelStateGetValue) == (5);
                viewModelStateGetValueOptionOne = (viewModelStateGetValue) == (1);
                viewModelStateGetValueOptionTwo = (viewModelStateGetValue) == (2);
                viewModelStateGetValueOptionThree = (viewModelStateGetValue) == (3);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetValueOptionFour) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetValueOptionFive) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetValueOptionOne) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetValueOptionTwo) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelStateGetValueOptionThree) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
                // the button of the selected step is highlighted, the others use the inactive colours
                cancelPojoBtnTextColor = viewModelStateGetValueOptionFour ? getColorFromResource(btnCancel, R.color.white) : getColorFromResource(btnCancel, R.color.black);
                // Worked example: a value of 4 makes only viewModelStateGetValueOptionFour true.
                // btnCancel then gets a quantum_orange700 tint with white text, and the other four
                // get button_inactive_background with black text. A value of 3 picks btnNext
                // instead, and a value such as 0 or 6 picks no button.
                cancelPojoBtnColorViewModelStateGetValueOptionFour4ColorQuantumOrange700ColorButtonInactiveBackground = viewModelStateGetValueOptionFour ? getColorFromResource(btnCancel, R.color.quantum_orange700) : getColorFromResource(btnCancel, R.color.button_inactive_background);
                setPojoBtnColorViewModelStateGetValueOptionFive5ColorQuantumOrange700ColorButtonInactiveBackground = viewModelStateGetValueOptionFive ? getColorFromResource(btnSubmit, R.color.quantum_orange700) : getColorFromResource(btnSubmit, R.color.button_inactive_background);
                setPojoBtnTextColor = viewModelStateGetValueOptionFive ? getColorFromResource(btnSubmit, R.color.white) : getColorFromResource(btnSubmit, R.color.black);
                backPojoBtnTextColor = viewModelStateGetValueOptionOne ? getColorFromResource(btnBack, R.color.white) : getColorFromResource(btnBack, R.color.black);
                backPojoBtnColorViewModelStateGetValueOptionOne1ColorQuantumOrange700ColorButtonInactiveBackground = viewModelStateGetValueOptionOne ? getColorFromResource(btnBack, R.color.quantum_orange700) : getColorFromResource(btnBack, R.color.button_inactive_background);
                resetPojoBtnColorViewModelStateGetValueOptionTwo2ColorQuantumOrange700ColorButtonInactiveBackground = viewModelStateGetValueOptionTwo ? getColorFromResource(btnReset, R.color.quantum_orange700) : getColorFromResource(btnReset, R.color.button_inactive_background);
                resetPojoBtnTextColor = viewModelStateGetValueOptionTwo ? getColorFromResource(btnReset, R.color.white) : getColorFromResource(btnReset, R.color.black);
                nextPojoBtnTextColor = viewModelStateGetValueOptionThree ? getColorFromResource(btnNext, R.color.white) : getColorFromResource(btnNext, R.color.black);
                nextPojoBtnColorViewModelStateGetValueOptionThree3ColorQuantumOrange700ColorButtonInactiveBackground = viewModelStateGetValueOptionThree ? getColorFromResource(btnNext, R.color.quantum_orange700) : getColorFromResource(btnNext, R.color.button_inactive_background);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // View.setBackgroundTintList exists only from API 21. On older builds only the text
            // colours change, and the buttons keep their own backgrounds.
            if (getBuildSdkInt() >= 21) {
                this.btnSubmit.setBackgroundTintList(Converters.convertColorToColorStateList(setPojoBtnColorViewModelStateGetValueOptionFive5ColorQuantumOrange700ColorButtonInactiveBackground));
                this.btnCancel.setBackgroundTintList(Converters.convertColorToColorStateList(cancelPojoBtnColorViewModelStateGetValueOptionFour4ColorQuantumOrange700ColorButtonInactiveBackground));
                this.btnBack.setBackgroundTintList(Converters.convertColorToColorStateList(backPojoBtnColorViewModelStateGetValueOptionOne1ColorQuantumOrange700ColorButtonInactiveBackground));
                this.btnNext.setBackgroundTintList(Converters.convertColorToColorStateList(nextPojoBtnColorViewModelStateGetValueOptionThree3ColorQuantumOrange700ColorButtonInactiveBackground));
                this.btnReset.setBackgroundTintList(Converters.convertColorToColorStateList(resetPojoBtnColorViewModelStateGetValueOptionTwo2ColorQuantumOrange700ColorButtonInactiveBackground));
            }
            this.btnSubmit.setTextColor(setPojoBtnTextColor);
            this.btnCancel.setTextColor(cancelPojoBtnTextColor);
            this.btnBack.setTextColor(backPojoBtnTextColor);
            this.btnNext.setTextColor(nextPojoBtnTextColor);
            this.btnReset.setTextColor(resetPojoBtnTextColor);
        }
        // The listeners are final and never change, so they are set only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback6);
            this.btnCancel.setOnClickListener(mCallback9);
            this.btnBack.setOnClickListener(mCallback7);
            this.btnNext.setOnClickListener(mCallback8);
            this.btnReset.setOnClickListener(mCallback5);
        }
        // 0xa combines 0x2 (a new adapter) and 0x8. A null adapter is passed through as is and
        // leaves the list without an adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            mboundView6.setAdapter(items);
        }
    }
    // sourceId is the step number handed to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the view model at click time, so one set after binding still gets the clicks. With
        // no view model the click is dropped, and a sourceId outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setValueSelected(0x1);
                }
                break;
            }
            case 2: {
                com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setValueSelected(0x2);
                }
                break;
            }
            case 3: {
                com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setValueSelected(0x3);
                }
                break;
            }
            case 4: {
                com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setValueSelected(0x4);
                }
                break;
            }
            case 5: {
                com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setValueSelected(0x5);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
