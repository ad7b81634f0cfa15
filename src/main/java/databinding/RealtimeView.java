/*
 * Binds a booking form layout to an ImplementBookingViewModel and keeps its price-type chips,
 * loaders, status text and end-date field in step with the view model's LiveData. The constructor
 * finds the views, creates three click listeners and forces a first full bind. Seven LiveData
 * sources are watched in slots 0–6: a change reaches onFieldChange, which sets that slot's bit in
 * dirtyFlags and returns true so the base class schedules executeBindings. executeBindings takes
 * and clears the flags under the lock, then recomputes only the views whose bits are set. Chip
 * clicks go through _internalCallbackOnClick to setPricingType, whose result comes back through
 * the pricing-type LiveData and recolours the chips.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.caltalio.krishe.rental.generated.callback.OnClickListener;
import app.rental.dealer.ImplementBookingViewModel;

public class RealtimeView extends app.databinding.ActivityAddImplBookingV2Binding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts; it is only passed through to
     * mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps each view id to its slot in the 48-entry array that mapBindings fills; slots 0–10 are
     * absent here and are filled from the layout's binding tags instead.
     */
    @Nullable
    private static final SparseIntArray viewIdToResIdMap;

    static {
        includedLayouts = null;
        // Slots 11–47 are views found by id only and are handed to the superclass constructor,
        // which exposes them as fields; executeBindings never writes to them.
        viewIdToResIdMap = new SparseIntArray();
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_renting_title, 11);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_fulfilled_by, 12);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.switch_order_source, 13);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_category, 14);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_start_date, 15);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_start_date, 16);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_area, 17);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tet_area, 18);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_total_hours, 19);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tet_total_hours, 20);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tet_end_date, 21);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_implement, 22);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_implement, 23);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_iid, 24);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.divider5, 25);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.farmer_heading, 26);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_name, 27);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_name, 28);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.iv_contact_book, 29);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_phone, 30);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_phone, 31);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.divider4, 32);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.re_heading, 33);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_re_name, 34);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_re_phone, 35);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_re_phone, 36);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_order_id, 37);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.act_order_id, 38);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_rate_title, 39);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_rate, 40);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.til_bill, 41);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.et_bill, 42);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.iv_reminder, 43);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_reminder, 44);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.btn_submit_order, 45);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.tv_cancel, 46);
        viewIdToResIdMap.put(com.krishe.rentalpartner.R.id.guideline26, 47);
    }

    /**
     * Attached to actPerDay; it calls back with source id 1, which selects pricing type 0.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;
    /**
     * Attached to actPerHour; it calls back with source id 2, which selects pricing type 1.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;
    /**
     * Attached to actArea; it calls back with source id 3, which selects pricing type 2.
     */
    @Nullable
    private final View.OnClickListener thirdClickListener;
    /**
     * The layout root from slot 0; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final ScrollView rootScrollView;
    /**
     * Bits 0x1–0x40 mark LiveData slots 0–6, 0x80 a new view model and 0x100 a full rebind. Higher
     * bits are only set on the local copy inside executeBindings. The initial -1 is replaced by
     * 0x100 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RealtimeView(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 48-slot array from the view tree: slots 0–10 by their layout tags and 11–47 by
        // the ids in viewIdToResIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, includedLayouts, viewIdToResIdMap));
    }

    private RealtimeView(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed fields: LiveData slots 0–6, registered in
        // executeBindings and dispatched by onFieldChange. Every cast below must match the view
        // type at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
                , (AutoCompleteTextView) bindings[3]
                , (AutoCompleteTextView) bindings[23]
                , (AutoCompleteTextView) bindings[28]
                , (TextInputEditText) bindings[38]
                , (AutoCompleteTextView) bindings[1]
                , (AutoCompleteTextView) bindings[2]
                , (TextInputEditText) bindings[31]
                , (AutoCompleteTextView) bindings[34]
                , (TextInputEditText) bindings[36]
                , (AutoCompleteTextView) bindings[16]
                , (Button) bindings[45]
                , (View) bindings[32]
                , (View) bindings[25]
                , (TextInputEditText) bindings[42]
                , (TextView) bindings[26]
                , (Guideline) bindings[47]
                , (ImageView) bindings[29]
                , (ImageView) bindings[43]
                , (ProgressBar) bindings[7]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[33]
                , (SwitchCompat) bindings[13]
                , (TextInputEditText) bindings[18]
                , (AutoCompleteTextView) bindings[21]
                , (TextInputEditText) bindings[20]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[41]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[22]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[37]
                , (TextInputLayout) bindings[30]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[35]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[19]
                , (TextView) bindings[46]
                , (TextView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[24]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[40]
                , (TextView) bindings[39]
                , (TextView) bindings[44]
                , (TextView) bindings[11]
        );
        // mapBindings found these eleven views (slots 0–10) by their layout tags. Clearing the
        // tags afterwards leaves getTag free for other code.
        this.actArea.setTag(null);
        this.actPerDay.setTag(null);
        this.actPerHour.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.pbKsk.setTag(null);
        this.pbLoader.setTag(null);
        this.tilEndDate.setTag(null);
        this.tilPrice.setTag(null);
        this.tvKskStatus.setTag(null);
        this.tvTotalDays.setTag(null);
        this.tvDayNote.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.firstClickListener = new OnClickListener(this, 1);
        this.secondClickListener = new OnClickListener(this, 2);
        this.thirdClickListener = new OnClickListener(this, 3);
        // Replaces the initial all-ones flags with 0x100, so the first executeBindings reads every
        // LiveData and sets every view once.
        invalidateAll();
    }

    /**
     * Handles slot 2, the view model's kskInstalledLiveData. It only marks bit 0x4; the actual
     * reading happens in the next executeBindings.
     */
    private boolean onChangeLiveBoolean4(MutableLiveData<Boolean> dataSource, int fieldId) {
        // Only a fieldId of 0 marks the bit; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            // LiveData callbacks and executeBindings both touch dirtyFlags, so every change is
            // made under this object's lock.
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, the phone-lookup busy LiveData, by marking bit 0x2, which drives pbKsk and
     * tvKskStatus visibility.
     */
    private boolean onChangeLiveBoolean2(LiveData<Boolean> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, the area-visible LiveData, by marking bit 0x20 for the area chip's enabled
     * state and colours.
     */
    private boolean onChangeLiveBoolean32(MutableLiveData<Boolean> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, isCalendarEnabledLiveData, by marking bit 0x40 for the per-day chip.
     */
    private boolean onChangeLiveBoolean64(MutableLiveData<Boolean> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 4, the duration-visible LiveData, by marking bit 0x10 for the per-hour chip.
     */
    private boolean onChangeLiveBoolean16(MutableLiveData<Boolean> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, the phone-lookup loading LiveData, by marking bit 0x1, which drives pbLoader
     * and tilPrice.
     */
    private boolean onChangeLiveBoolean1(LiveData<Boolean> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, the pricing-type LiveData, by marking bit 0x8. That bit is part of the masks
     * for all three chips and for the end-date views.
     */
    private boolean onChangeLiveInt8(MutableLiveData<Integer> dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        // Source ids 1, 2 and 3 map to pricing types 0 (day), 1 (hour) and 2 (area). Any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                ImplementBookingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPricingType(0);
                }
                break;
            }
            case 2: {
                ImplementBookingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPricingType(1);
                }
                break;
            }
            case 3: {
                ImplementBookingViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPricingType(2);
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable ImplementBookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Announces the change under variable id 54, the same id that setVariable accepts.
        notifyPropertyChanged(54);
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // are applied in one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and leads to another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImplementBookingViewModel viewModel = this.viewModel;
        int pbLoaderVisibility = 0;
        boolean tilPriceEnabled = false;
        int pbKskVisibility = 0;
        int tvKskVisibility = 0;
        String kskStatusText = null;
        Drawable kskStatusDrawable = null;
        boolean isPriceTypeHour = false;
        boolean isPriceTypeArea = false;
        boolean isPriceTypeDay = false;
        int tilEndDateVisibility = 0;
        int dayHintVisibility = 0;
        LiveData<Boolean> perHourEnabledLiveData = null;
        Boolean perHourEnabledValue = null;
        boolean isPerHourEnabled = false;
        LiveData<Boolean> areaEnabledLiveData = null;
        Boolean areaEnabledValue = null;
        boolean isAreaEnabled = false;
        LiveData<Boolean> calendarEnabledLiveData = null;
        Boolean calendarEnabledValue = null;
        boolean isCalendarEnabled = false;

        // 0x1ff covers the seven LiveData bits, the view-model bit and the full-rebind bit. Each
        // read block below masks its own slot bit together with 0x180.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: setting a view model sets 0x80, and 0x80 & 0x181 is nonzero, so this block
            // runs.
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.getPhoneLookupLoadingData()
                LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.getPhoneLookupLoadingData() : null;
                // Registering slot 0 makes later changes to this LiveData call
                // onChangeLiveBoolean1. A null LiveData clears the slot.
                updateLiveDataRegistration(0, loadingLiveData);
                // A null view model, a null LiveData or a null value all unbox to false, so the
                // loader is hidden and the price field is enabled.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x181L) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                pbLoaderVisibility = isLoading ? View.VISIBLE : View.GONE;
                // The price field is disabled only while the lookup is loading.
                tilPriceEnabled = ViewDataBinding.safeUnbox(!isLoading);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.getPhoneLookupBusyData()
                LiveData<Boolean> kskCheckLoadingLiveData = viewModel != null ? viewModel.getPhoneLookupBusyData() : null;
                updateLiveDataRegistration(1, kskCheckLoadingLiveData);
                boolean isKskCheckLoading = ViewDataBinding.safeUnbox(kskCheckLoadingLiveData != null ? kskCheckLoadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (isKskCheckLoading) {
                        dirtyFlags |= 0x4000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000000L;
                    }
                }
                // While the check is busy, the status text becomes INVISIBLE rather than GONE, so
                // it keeps its space while the spinner shows.
                tvKskVisibility = isKskCheckLoading ? View.INVISIBLE : View.VISIBLE;
                pbKskVisibility = isKskCheckLoading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.kskInstalledLiveData
                LiveData<Boolean> kskInstalledLiveData = viewModel != null ? viewModel.kskInstalledLiveData : null;
                updateLiveDataRegistration(2, kskInstalledLiveData);
                boolean isKskInstalled = ViewDataBinding.safeUnbox(kskInstalledLiveData != null ? kskInstalledLiveData.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (isKskInstalled) {
                        dirtyFlags |= 0x100000000L | 0x400000000L;
                    } else {
                        dirtyFlags |= 0x80000000L | 0x200000000L;
                    }
                }
                // Picks the check icon and the matching string together; a false or missing value
                // shows the red cancel icon and the no-install text.
                kskStatusDrawable = AppCompatResources.getDrawable(tvKskStatus.getContext(),
                        isKskInstalled ? com.krishe.rentalpartner.R.drawable.ic_check_circle
                                : com.krishe.rentalpartner.R.drawable.ic_baseline_cancel_24_red);
                kskStatusText = isKskInstalled
                        ? tvKskStatus.getResources().getString(com.krishe.rentalpartner.R.string.user_has_ksk_installed)
                        : tvKskStatus.getResources().getString(com.krishe.rentalpartner.R.string.no_ksk_installed);
            }
            // 0x1f8 includes the pricing-type bit and the three chips' own enabled bits, because
            // each chip's final colour depends on both the selected type and its enabled flag.
            if ((dirtyFlags & 0x1f8L) != 0) {
                // read viewModel.getPricingType()
                LiveData<Integer> priceTypeLiveData = viewModel != null ? viewModel.getPricingType() : null;
                updateLiveDataRegistration(3, priceTypeLiveData);
                // safeUnbox turns a null Integer into 0, so with no view model or no value the day
                // type counts as selected.
                int priceType = ViewDataBinding.safeUnbox(priceTypeLiveData != null ? priceTypeLiveData.getValue() : null);
                // Example: after a tap on the per-hour chip the value is 1, so isPriceTypeHour is
                // true and bits 0x400 and 0x400000000000 are set. The bits that request the
                // per-hour enabled/grey styling stay clear, and the orange styling is applied
                // further down.
                if ((dirtyFlags & 0x198L) != 0) {
                    isPriceTypeHour = priceType == 1;
                    if ((dirtyFlags & 0x198L) != 0) {
                        if (isPriceTypeHour) {
                            dirtyFlags |= 0x400L | 0x400000000000L;
                        } else {
                            // When hour is not selected, bits 0x200 and 0x200000000000 tell the
                            // per-hour block below to load the colour and drawable that follow the
                            // enabled flag.
                            dirtyFlags |= 0x200L | 0x200000000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1a8L) != 0) {
                    isPriceTypeArea = priceType == 2;
                    if ((dirtyFlags & 0x1a8L) != 0) {
                        if (isPriceTypeArea) {
                            dirtyFlags |= 0x100000L | 0x1000000L;
                        } else {
                            // When area is not selected, bits 0x80000 and 0x800000 ask the area
                            // block below for its colour and drawable.
                            dirtyFlags |= 0x80000L | 0x800000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x1c8L) != 0) {
                    isPriceTypeDay = priceType == 0;
                    if ((dirtyFlags & 0x1c8L) != 0) {
                        if (isPriceTypeDay) {
                            dirtyFlags |= 0x10000000L | 0x1000000000L;
                        } else {
                            // When day is not selected, bits 0x8000000 and 0x800000000 ask the
                            // per-day block below for its colour and drawable.
                            dirtyFlags |= 0x8000000L | 0x800000000L;
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {
                        if (isPriceTypeDay) {
                            dirtyFlags |= 0x10000000000L | 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x8000000000L | 0x20000000000L;
                        }
                    }
                    // Only the day type shows the end-date field. The two day hints become
                    // INVISIBLE rather than GONE, so the layout around them keeps its place.
                    if ((dirtyFlags & 0x188L) != 0) {
                        dayHintVisibility = isPriceTypeDay ? View.VISIBLE : View.INVISIBLE;
                        tilEndDateVisibility = isPriceTypeDay ? View.VISIBLE : View.GONE;
                    }
                }
            }
            // The duration-visible value both enables the per-hour chip and chooses between its
            // primary-colour and grey styling.
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.getDurationVisible()
                perHourEnabledLiveData = viewModel != null ? viewModel.getDurationVisible() : null;
                updateLiveDataRegistration(4, perHourEnabledLiveData);
                perHourEnabledValue = perHourEnabledLiveData != null ? perHourEnabledLiveData.getValue() : null;
                isPerHourEnabled = ViewDataBinding.safeUnbox(perHourEnabledValue);
                // These branch bits are set only when the matching not-selected bit is already
                // present, so they are not needed when the chip is shown in orange.
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    dirtyFlags |= isPerHourEnabled ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    dirtyFlags |= isPerHourEnabled ? 0x400000L : 0x200000L;
                }
            }
            // Works like the per-hour read, for the area chip and its area-visible LiveData.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read viewModel.getAreaVisible()
                areaEnabledLiveData = viewModel != null ? viewModel.getAreaVisible() : null;
                updateLiveDataRegistration(5, areaEnabledLiveData);
                areaEnabledValue = areaEnabledLiveData != null ? areaEnabledLiveData.getValue() : null;
                isAreaEnabled = ViewDataBinding.safeUnbox(areaEnabledValue);
                if ((dirtyFlags & 0x80000L) != 0) {
                    dirtyFlags |= isAreaEnabled ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    dirtyFlags |= isAreaEnabled ? 0x4000000L : 0x2000000L;
                }
            }
            // Works like the per-hour read, for the per-day chip; this value is read from the view
            // model's field rather than from a getter.
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read viewModel.isCalendarEnabledLiveData
                calendarEnabledLiveData = viewModel != null ? viewModel.isCalendarEnabledLiveData : null;
                updateLiveDataRegistration(6, calendarEnabledLiveData);
                calendarEnabledValue = calendarEnabledLiveData != null ? calendarEnabledLiveData.getValue() : null;
                isCalendarEnabled = ViewDataBinding.safeUnbox(calendarEnabledValue);
                if ((dirtyFlags & 0x8000000L) != 0) {
                    dirtyFlags |= isCalendarEnabled ? 0x10000L : 0x8000L;
                }
                if ((dirtyFlags & 0x800000000L) != 0) {
                    dirtyFlags |= isCalendarEnabled ? 0x4000000000L : 0x2000000000L;
                }
            }
        }

        // per-hour chip when the hour price type is not selected
        Drawable perHourDrawable = null;
        int perHourColor = 0;
        // Runs only when hour is not the selected type. It reads the enabled flag again and falls
        // back to the value read above when the LiveData is null.
        if ((dirtyFlags & 0x200000000200L) != 0) {
            if (viewModel != null) {
                perHourEnabledLiveData = viewModel.getDurationVisible();
            }
            updateLiveDataRegistration(4, perHourEnabledLiveData);
            isPerHourEnabled = ViewDataBinding.safeUnbox(perHourEnabledLiveData != null ? perHourEnabledLiveData.getValue() : perHourEnabledValue);
            if ((dirtyFlags & 0x200000000000L) != 0) {
                dirtyFlags |= isPerHourEnabled ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= isPerHourEnabled ? 0x400000L : 0x200000L;
            }
            // An enabled chip gets the normal clock icon and a disabled one the gray icon. The
            // colours follow in the same way: primary dark when enabled and grey500 when disabled.
            if ((dirtyFlags & 0x200000000000L) != 0) {
                perHourDrawable = isPerHourEnabled
                        ? AppCompatResources.getDrawable(actPerHour.getContext(), com.krishe.rentalpartner.R.drawable.ic_access_time_15dp)
                        : AppCompatResources.getDrawable(actPerHour.getContext(), com.krishe.rentalpartner.R.drawable.ic_access_time_gray_15dp);
            }
            if ((dirtyFlags & 0x200L) != 0) {
                perHourColor = isPerHourEnabled
                        ? ViewDataBinding.getColorFromResource(actPerHour, com.krishe.rentalpartner.R.color.colorPrimaryDark)
                        : ViewDataBinding.getColorFromResource(actPerHour, com.krishe.rentalpartner.R.color.quantum_grey500);
            }
        }

        // area chip when the area price type is not selected
        Drawable areaDrawable = null;
        int areaColor = 0;
        // Runs only when area is not the selected type, for either its colour (0x80000) or its
        // drawable (0x800000).
        if ((dirtyFlags & 0x880000L) != 0) {
            if (viewModel != null) {
                areaEnabledLiveData = viewModel.getAreaVisible();
            }
            updateLiveDataRegistration(5, areaEnabledLiveData);
            isAreaEnabled = ViewDataBinding.safeUnbox(areaEnabledLiveData != null ? areaEnabledLiveData.getValue() : areaEnabledValue);
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= isAreaEnabled ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= isAreaEnabled ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                areaColor = ViewDataBinding.getColorFromResource(actArea,
                        isAreaEnabled ? com.krishe.rentalpartner.R.color.colorPrimaryDark
                                : com.krishe.rentalpartner.R.color.quantum_grey500);
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                areaDrawable = isAreaEnabled
                        ? AppCompatResources.getDrawable(actArea.getContext(), com.krishe.rentalpartner.R.drawable.ic_area_18dp)
                        : AppCompatResources.getDrawable(actArea.getContext(), com.krishe.rentalpartner.R.drawable.ic_area_gray_18dp);
            }
        }

        // per-day chip when the day price type is not selected
        Drawable perDayDrawable = null;
        int perDayColor = 0;
        // Runs only when day is not the selected type, for either its colour (0x8000000) or its
        // drawable (0x800000000).
        if ((dirtyFlags & 0x808000000L) != 0) {
            if (viewModel != null) {
                calendarEnabledLiveData = viewModel.isCalendarEnabledLiveData;
            }
            updateLiveDataRegistration(6, calendarEnabledLiveData);
            isCalendarEnabled = ViewDataBinding.safeUnbox(calendarEnabledLiveData != null ? calendarEnabledLiveData.getValue() : calendarEnabledValue);
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags |= isCalendarEnabled ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                dirtyFlags |= isCalendarEnabled ? 0x4000000000L : 0x2000000000L;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                perDayColor = ViewDataBinding.getColorFromResource(actPerDay,
                        isCalendarEnabled ? com.krishe.rentalpartner.R.color.colorPrimaryDark
                                : com.krishe.rentalpartner.R.color.quantum_grey500);
            }
            if ((dirtyFlags & 0x800000000L) != 0) {
                perDayDrawable = isCalendarEnabled
                        ? AppCompatResources.getDrawable(actPerDay.getContext(), com.krishe.rentalpartner.R.drawable.ic_calendar_pink_19dp)
                        : AppCompatResources.getDrawable(actPerDay.getContext(), com.krishe.rentalpartner.R.drawable.ic_calendar_gray_19dp);
            }
        }

        // the selected price type is shown in orange
        long perHourDirty = dirtyFlags & 0x198L;
        // When the pricing type, the view model or the per-hour enabled flag changed, orange
        // replaces the colour and icon only if hour is selected. Otherwise the values from the
        // enabled/grey block remain.
        if (perHourDirty != 0) {
            if (isPriceTypeHour) {
                perHourColor = ViewDataBinding.getColorFromResource(actPerHour, com.krishe.rentalpartner.R.color.quantum_orange700);
            }
            if (isPriceTypeHour) {
                perHourDrawable = AppCompatResources.getDrawable(actPerHour.getContext(), com.krishe.rentalpartner.R.drawable.ic_access_time_orange_15dp);
            }
        } else {
            // When nothing for this chip changed, the values are reset; they are not applied in
            // that case anyway.
            perHourDrawable = null;
            perHourColor = 0;
        }
        long areaDirty = dirtyFlags & 0x1a8L;
        Drawable areaStartDrawable;
        if (areaDirty != 0) {
            if (isPriceTypeArea) {
                areaColor = ViewDataBinding.getColorFromResource(actArea, com.krishe.rentalpartner.R.color.quantum_orange700);
            }
            // With area not selected, the drawable is the one chosen from the enabled flag, or
            // null if that block did not run.
            areaStartDrawable = isPriceTypeArea
                    ? AppCompatResources.getDrawable(actArea.getContext(), com.krishe.rentalpartner.R.drawable.ic_area_orange_18dp)
                    : areaDrawable;
        } else {
            areaStartDrawable = null;
            areaColor = 0;
        }
        long perDayDirty = dirtyFlags & 0x1c8L;
        Drawable perDayStartDrawable;
        if (perDayDirty != 0) {
            if (isPriceTypeDay) {
                perDayColor = ViewDataBinding.getColorFromResource(actPerDay, com.krishe.rentalpartner.R.color.quantum_orange700);
            }
            // With day not selected, the drawable is the one chosen from isCalendarEnabled.
            perDayStartDrawable = isPriceTypeDay
                    ? AppCompatResources.getDrawable(actPerDay.getContext(), com.krishe.rentalpartner.R.drawable.ic_calendar_orange_19dp)
                    : perDayDrawable;
        } else {
            perDayStartDrawable = null;
            perDayColor = 0;
        }

        if (areaDirty != 0) {
            TextViewBindingAdapter.setDrawableStart(actArea, areaStartDrawable);
            actArea.setTextColor(areaColor);
            // setBackgroundTintList exists only from API 21, so older devices get the text colour
            // and icon without the tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actArea.setBackgroundTintList(Converters.convertColorToColorStateList(areaColor));
            }
        }
        // The enabled state follows only the area-visible LiveData, so a selected chip can still
        // be disabled.
        if ((dirtyFlags & 0x1a0L) != 0) {
            actArea.setEnabled(isAreaEnabled);
        }
        // Bit 0x100 is set only by invalidateAll, so the listeners, which never change, are
        // attached once per full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            actArea.setOnClickListener(thirdClickListener);
            actPerDay.setOnClickListener(firstClickListener);
            actPerHour.setOnClickListener(secondClickListener);
        }
        if (perDayDirty != 0) {
            TextViewBindingAdapter.setDrawableStart(actPerDay, perDayStartDrawable);
            actPerDay.setTextColor(perDayColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actPerDay.setBackgroundTintList(Converters.convertColorToColorStateList(perDayColor));
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            actPerDay.setEnabled(isCalendarEnabled);
        }
        // The tint is set before the icon here, while the other chips set the icon first; each
        // setter acts on its own property.
        if (perHourDirty != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                actPerHour.setBackgroundTintList(Converters.convertColorToColorStateList(perHourColor));
            }
            TextViewBindingAdapter.setDrawableStart(actPerHour, perHourDrawable);
            actPerHour.setTextColor(perHourColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            actPerHour.setEnabled(isPerHourEnabled);
        }
        // Both views are written together so that the spinner and the status text switch at the
        // same time.
        if ((dirtyFlags & 0x182L) != 0) {
            pbKsk.setVisibility(pbKskVisibility);
            tvKskStatus.setVisibility(tvKskVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            pbLoader.setVisibility(pbLoaderVisibility);
            tilPrice.setEnabled(tilPriceEnabled);
        }
        // All three views follow the same day-type check.
        if ((dirtyFlags & 0x188L) != 0) {
            tilEndDate.setVisibility(tilEndDateVisibility);
            tvTotalDays.setVisibility(dayHintVisibility);
            tvDayNote.setVisibility(dayHintVisibility);
        }
        // The icon and the text are set together from the same isKskInstalled value.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setDrawableStart(tvKskStatus, kskStatusDrawable);
            TextViewBindingAdapter.setText(tvKskStatus, kskStatusText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x100 is in every mask, so all earlier bits are
            // covered.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveBoolean1((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeLiveBoolean2((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeLiveBoolean4((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeLiveInt8((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onChangeLiveBoolean16((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLiveBoolean32((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeLiveBoolean64((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 54 sets the view model; a value of any other type for that id fails the
        // cast, and any other id reports false.
        if (54 == variableId) {
            setViewModel((ImplementBookingViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
