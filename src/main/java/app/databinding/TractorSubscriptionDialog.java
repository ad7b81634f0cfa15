/*
 * Binds a booking form to a DealerBookingViewModel supplied through setForm. Three pickers,
 * typeInput, colorInput and yearInput, set the model's unit index to 2, 0 and 1 when clicked, and
 * each is recolored, given a start icon and enabled from the model's LiveData. Four LiveData
 * sources are observed in slots 0 to 3; a change in one sets its bit in dirtyFlags and the base
 * class schedules a rebind. executeBindings snapshots and clears the bits, widens them into
 * scratch bits recording which branch each color and icon takes, then writes only the views whose
 * masks were hit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerImplement;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.krishe.rentalpartner.R;
import dealer.order.DealerBookingViewModel;
import com.caltalio.krishe.rental.generated.callback.OnClickListener;

public class TractorSubscriptionDialog extends AddFormBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    /**
     * Slot 0 of the mapped array, the layout root; it is held only so its tag can be cleared.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the unit index, saving, loading and completed LiveData as
     * changed, 0x20 a new form and 0x40 a full invalidation. Larger bits exist only inside
     * executeBindings, where they record which branch a color or icon takes, and are never written
     * back here. The -1 start value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    static {
        // Slots 7 to 32 are located by view id; slots 0 to 6 have no entry here and are the seven
        // views whose tags the constructor clears.
        sparseViewIds.put(R.id.tv_renting_title, 7);
        sparseViewIds.put(R.id.til_start_date, 8);
        sparseViewIds.put(R.id.act_start_date, 9);
        sparseViewIds.put(R.id.til_area, 10);
        sparseViewIds.put(R.id.tet_area, 11);
        sparseViewIds.put(R.id.til_total_hours, 12);
        sparseViewIds.put(R.id.tet_total_hours, 13);
        sparseViewIds.put(R.id.tet_end_date, 14);
        sparseViewIds.put(R.id.til_implement, 15);
        sparseViewIds.put(R.id.act_implement, 16);
        sparseViewIds.put(R.id.til_name, 17);
        sparseViewIds.put(R.id.act_name, 18);
        sparseViewIds.put(R.id.iv_contact_book, 19);
        sparseViewIds.put(R.id.til_phone, 20);
        sparseViewIds.put(R.id.act_phone, 21);
        sparseViewIds.put(R.id.til_order_id, 22);
        sparseViewIds.put(R.id.act_order_id, 23);
        sparseViewIds.put(R.id.tv_rate_title, 24);
        sparseViewIds.put(R.id.tv_rate, 25);
        sparseViewIds.put(R.id.til_bill, 26);
        sparseViewIds.put(R.id.et_bill, 27);
        sparseViewIds.put(R.id.iv_reminder, 28);
        sparseViewIds.put(R.id.tv_reminder, 29);
        sparseViewIds.put(R.id.btn_submit_order, 30);
        sparseViewIds.put(R.id.tv_cancel, 31);
        sparseViewIds.put(R.id.guideline26, 32);
    }

    public TractorSubscriptionDialog(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array size, one above the highest slot, 32, in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, includedLayouts, sparseViewIds));
    }

    private TractorSubscriptionDialog(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots, matching the four updateLiveDataRegistration slots
        // used in executeBindings and dispatched by onFieldChange; another observed source would
        // need a larger count.
        super(bindingComponent, root, 4, (AutoCompleteTextView) bindings[3], (AutoCompleteTextView) bindings[16], (AutoCompleteTextView) bindings[18], (TextInputEditText) bindings[23], (AutoCompleteTextView) bindings[1], (AutoCompleteTextView) bindings[2], (TextInputEditText) bindings[21], (AutoCompleteTextView) bindings[9], (Button) bindings[30], (TextInputEditText) bindings[27], (Guideline) bindings[32], (ImageView) bindings[19], (ImageView) bindings[28], (TextInputEditText) bindings[11], (AutoCompleteTextView) bindings[14], (TextInputEditText) bindings[13], (TextInputLayout) bindings[10], (TextInputLayout) bindings[26], (TextInputLayout) bindings[4], (TextInputLayout) bindings[15], (TextInputLayout) bindings[17], (TextInputLayout) bindings[22], (TextInputLayout) bindings[20], (TextInputLayout) bindings[8], (TextInputLayout) bindings[12], (TextView) bindings[31], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[29], (TextView) bindings[7]);

        this.typeInput.setTag(null);
        this.colorInput.setTag(null);
        this.yearInput.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.weightLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);

        setRootTag(root);

        // Ids 1, 2 and 3 come back as sourceId in _internalCallbackOnClick, so this first listener
        // selects unit 0, the second unit 1 and the third unit 2.
        this.firstClickListener = new OnClickListener(this, 1);
        this.thirdClickListener = new OnClickListener(this, 3);
        this.secondClickListener = new OnClickListener(this, 2);

        invalidateAll();
    }

    /**
     * LiveData observers report with field id 0; for the completed source that sets bit 0x8,
     * caught by masks 0x68 and 0x69, and returning true lets the base class schedule a rebind. Any
     * other field id is ignored.
     */
    private boolean onCompletedChanged(MutableLiveData<Boolean> completedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Loading follows the same rule with bit 0x4, caught by masks 0x64 and 0x65.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> loadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Saving sets bit 0x2, caught by masks 0x62 and 0x63.
     */
    private boolean onSavingChanged(MutableLiveData<Boolean> savingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Unit index sets bit 0x1, which sits in masks 0x61, 0x63, 0x65 and 0x69, so one unit change
     * restyles all three pickers and the visibility group.
     */
    private boolean onUnitIndexChanged(MutableLiveData<Integer> unitIndexLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    // Each click listener selects the unit index of the field it is attached to.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // With no form set a click does nothing, and source ids other than 1, 2 and 3 are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    DealerBookingViewModel viewModel = this.form;
                    if (viewModel != null) {
                        viewModel.setUnitIndex(2);
                    }
                }
            } else {
                DealerBookingViewModel viewModel = this.form;
                if (viewModel != null) {
                    viewModel.setUnitIndex(1);
                }
            }
        } else {
            DealerBookingViewModel viewModel = this.form;
            if (viewModel != null) {
                viewModel.setUnitIndex(0);
            }
        }
    }

    @Override
    public void setForm(@Nullable DealerBookingViewModel form) {
        // The form is stored before bit 0x20 is set, so the pass reads the new model. 0x20 is in
        // every mask except the listener mask 0x40, so all four observers are re-registered
        // against the new model's LiveData and every field is restyled. Property id 54 is the same
        // id that setVariable routes here.
        this.form = form;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing under the lock means a LiveData change that arrives during the
            // pass sets fresh bits and schedules another pass rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        DealerBookingViewModel viewModel = this.form;
        boolean unitIsArea;
        boolean unitIsDate;
        int hintVisibility;
        boolean unitIsTime;
        LiveData<Boolean> savingLiveData;
        Boolean savingValue;
        LiveData<Boolean> loadingLiveData;
        Boolean loadingValue;
        LiveData<Boolean> completedLiveData;
        Boolean completedValue;
        int weightVisibility;
        boolean saving;
        boolean loading;
        boolean completed;

        // 0x6f covers every input bit (0x1 to 0x8, 0x20 and 0x40); when none is set, every local
        // keeps its default and no view is written.
        if ((0x6fL & dirtyFlags) != 0L) {
            LiveData<Integer> unitIndexLiveData;
            if (viewModel != null) {
                unitIndexLiveData = viewModel.getUnitIndexLiveData();
            } else {
                unitIndexLiveData = null;
            }
            // Slot 0 follows whatever LiveData the current form returns; with no form, the null
            // registration stops observing the old one.
            updateLiveDataRegistration(0, unitIndexLiveData);
            // safeUnbox maps a null value to 0, so a missing form or an unset index counts as unit
            // 0, the date unit, and the date picker is drawn as selected.
            int unitIndex = ViewDataBinding.safeUnbox(unitIndexLiveData != null ? unitIndexLiveData.getValue() : null);

            // Area mask 0x69 is the form and full bits plus unit index and completed. Unless the
            // unit is 2, bits 0x8000 (color) and 0x80000 (icon) hand the area picker's style to
            // the completed flag below.
            long areaFlags = dirtyFlags & 0x69L;
            if (areaFlags != 0L) {
                unitIsArea = unitIndex == 2;
                if (areaFlags != 0L) {
                    if (unitIsArea) {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                    }
                }
            } else {
                unitIsArea = false;
            }

            // Date mask 0x65 swaps completed for loading. Unless the unit is 0, bits 0x800000
            // (color) and 0x2000000 (icon) hand the date picker's style to the loading flag.
            long dateFlags = dirtyFlags & 0x65L;
            if (dateFlags != 0L) {
                unitIsDate = unitIndex == 0;
                if (dateFlags != 0L) {
                    if (unitIsDate) {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (unitIsDate) {
                        dirtyFlags = dirtyFlags | 0x40000000L | 0x100000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
                    }
                }
                // Visibility depends on the unit alone: unit 0 shows weightLayout, subtitleText
                // and hintText, while any other unit removes weightLayout from the layout with
                // GONE but only hides the two texts with INVISIBLE, so their space is kept.
                if ((dirtyFlags & 0x61L) != 0L) {
                    hintVisibility = unitIsDate ? View.VISIBLE : View.INVISIBLE;
                    weightVisibility = unitIsDate ? View.VISIBLE : View.GONE;
                } else {
                    hintVisibility = 0;
                    weightVisibility = 0;
                }
            } else {
                hintVisibility = 0;
                unitIsDate = false;
                weightVisibility = 0;
            }

            // Time mask 0x63 uses saving. Unless the unit is 1, bits 0x80 (color) and 0x200000000
            // (icon) hand the time picker's style to the saving flag.
            long timeFlags = dirtyFlags & 0x63L;
            if (timeFlags != 0L) {
                unitIsTime = unitIndex == 1;
                if (timeFlags != 0L) {
                    if (unitIsTime) {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200000000L;
                    }
                }
            } else {
                unitIsTime = false;
            }

            // Saving is read whenever it, the form or the full bit changed, because
            // yearInput.setEnabled needs it even when the unit is 1 and no style bit asks for it.
            if ((dirtyFlags & 0x62L) != 0L) {
                if (viewModel != null) {
                    savingLiveData = viewModel.getSavingLiveData();
                } else {
                    savingLiveData = null;
                }
                updateLiveDataRegistration(1, savingLiveData);
                if (savingLiveData != null) {
                    savingValue = savingLiveData.getValue();
                } else {
                    savingValue = null;
                }
                saving = ViewDataBinding.safeUnbox(savingValue);
                if ((dirtyFlags & 0x200000000L) != 0L) {
                    if (saving) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x80L) != 0L) {
                    dirtyFlags |= saving ? 0x40000L : 0x20000L;
                }
            } else {
                savingLiveData = null;
                savingValue = null;
                saving = false;
            }

            // Loading is read on the same terms, for colorInput.setEnabled.
            if ((dirtyFlags & 0x64L) != 0L) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(2, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingValue = loadingLiveData.getValue();
                } else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if ((dirtyFlags & 0x800000L) != 0L) {
                    dirtyFlags |= loading ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x2000000L) != 0L) {
                    dirtyFlags |= loading ? 0x10000000L : 0x8000000L;
                }
            } else {
                loadingLiveData = null;
                loadingValue = null;
                loading = false;
            }

            // Completed is read on the same terms, for typeInput.setEnabled.
            if ((dirtyFlags & 0x68L) != 0L) {
                if (viewModel != null) {
                    completedLiveData = viewModel.getCompletedLiveData();
                } else {
                    completedLiveData = null;
                }
                updateLiveDataRegistration(3, completedLiveData);
                if (completedLiveData != null) {
                    completedValue = completedLiveData.getValue();
                } else {
                    completedValue = null;
                }
                completed = ViewDataBinding.safeUnbox(completedValue);
                if ((dirtyFlags & 0x8000L) != 0L) {
                    dirtyFlags |= completed ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x80000L) != 0L) {
                    dirtyFlags |= completed ? 0x400000L : 0x200000L;
                }
            } else {
                completedValue = null;
                completedLiveData = null;
                completed = false;
            }
        } else {
            unitIsTime = false;
            hintVisibility = 0;
            savingLiveData = null;
            completedValue = null;
            loadingLiveData = null;
            loadingValue = null;
            completedLiveData = null;
            unitIsArea = false;
            unitIsDate = false;
            savingValue = null;
            saving = false;
            loading = false;
            completed = false;
            weightVisibility = 0;
        }

        // Holds a resource id, not a resolved color; getColorFromResource resolves it in the area
        // block.
        int primaryDarkColor = R.color.colorPrimaryDark;

        Drawable timeDrawable;
        int timeColor;
        // Resolves the time picker's unselected style. The flag is fetched again from the form,
        // falling back to the earlier savingValue, and when both are null it unboxes to false, so
        // the grey clock and quantum_grey500 are picked; true picks the plain clock and
        // colorPrimaryDark.
        if ((dirtyFlags & 0x200000080L) != 0L) {
            if (viewModel != null) {
                savingLiveData = viewModel.getSavingLiveData();
            }
            updateLiveDataRegistration(1, savingLiveData);
            saving = ViewDataBinding.safeUnbox(savingLiveData != null ? savingLiveData.getValue() : savingValue);
            if ((dirtyFlags & 0x200000000L) != 0L) {
                dirtyFlags |= saving ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= saving ? 0x40000L : 0x20000L;
            }
            timeDrawable = (dirtyFlags & 0x200000000L) != 0L
                    ? AppCompatResources.getDrawable(this.yearInput.getContext(),
                    saving ? R.drawable.ic_access_time_15dp : R.drawable.ic_access_time_gray_15dp) : null;
            if ((dirtyFlags & 0x80L) != 0L) {
                AutoCompleteTextView timeView = this.yearInput;
                if (saving) {
                    timeColor = ViewDataBinding.getColorFromResource(timeView, R.color.colorPrimaryDark);
                } else {
                    timeColor = ViewDataBinding.getColorFromResource(timeView, R.color.quantum_grey500);
                }
            } else {
                timeColor = 0;
            }
        } else {
            timeDrawable = null;
            timeColor = 0;
        }

        Drawable dateDrawable;
        int dateColor;
        // Date picker's unselected style from loading, under mask 0x800000 | 0x2000000: true gives
        // the pink calendar and colorPrimaryDark, false or null the grey calendar and
        // quantum_grey500.
        if ((dirtyFlags & 0x2800000L) != 0L) {
            if (viewModel != null) {
                loadingLiveData = viewModel.getLoadingLiveData();
            }
            updateLiveDataRegistration(2, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : loadingValue);
            if ((dirtyFlags & 0x800000L) != 0L) {
                dirtyFlags |= loading ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= loading ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x800000L) != 0L) {
                AutoCompleteTextView dateView = this.colorInput;
                dateColor = loading ? ViewDataBinding.getColorFromResource(dateView, R.color.colorPrimaryDark)
                        : ViewDataBinding.getColorFromResource(dateView, R.color.quantum_grey500);
            } else {
                dateColor = 0;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dateDrawable = AppCompatResources.getDrawable(this.colorInput.getContext(),
                        loading ? R.drawable.ic_calendar_pink_19dp : R.drawable.ic_calendar_gray_19dp);
            } else {
                dateDrawable = null;
            }
        } else {
            dateColor = 0;
            dateDrawable = null;
        }

        Drawable areaDrawable;
        int areaColor;
        // Area picker's unselected style from completed, under mask 0x8000 | 0x80000: true gives
        // the plain area icon and colorPrimaryDark, false or null the grey icon and
        // quantum_grey500.
        if ((dirtyFlags & 0x88000L) != 0L) {
            if (viewModel != null) {
                completedLiveData = viewModel.getCompletedLiveData();
            }
            updateLiveDataRegistration(3, completedLiveData);
            completed = ViewDataBinding.safeUnbox(completedLiveData != null ? completedLiveData.getValue() : completedValue);
            if ((dirtyFlags & 0x8000L) != 0L) {
                dirtyFlags |= completed ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= completed ? 0x400000L : 0x200000L;
            }
            areaColor = (dirtyFlags & 0x8000L) != 0L
                    ? ViewDataBinding.getColorFromResource(this.typeInput, !completed ? R.color.quantum_grey500 : primaryDarkColor) : 0;
            if ((dirtyFlags & 0x80000L) != 0L) {
                areaDrawable = AppCompatResources.getDrawable(this.typeInput.getContext(),
                        completed ? R.drawable.ic_area_18dp : R.drawable.ic_area_gray_18dp);
            } else {
                areaDrawable = null;
            }
        } else {
            areaColor = 0;
            areaDrawable = null;
        }

        // The selected unit overrides: with unit 1 the time picker gets orange text and the orange
        // clock, otherwise it keeps the saving-based style. Example: saving turns true while the
        // unit is 0, so dirtyFlags is 0x2; mask 0x63 is hit, the unit is not 1, bits 0x80 and
        // 0x200000000 are added, the block above picks ic_access_time_15dp and colorPrimaryDark,
        // and yearInput is enabled.
        long timeBindingFlags = 0x63L & dirtyFlags;
        if (timeBindingFlags != 0L) {
            if (unitIsTime) {
                timeColor = ViewDataBinding.getColorFromResource(this.yearInput, R.color.quantum_orange700);
            }
            if (unitIsTime) {
                timeDrawable = AppCompatResources.getDrawable(this.yearInput.getContext(), R.drawable.ic_access_time_orange_15dp);
            }
        } else {
            timeDrawable = null;
            timeColor = 0;
        }

        // Same override for the area picker when the unit is 2.
        long areaBindingFlags = dirtyFlags & 0x69L;
        if (areaBindingFlags != 0L) {
            if (unitIsArea) {
                areaColor = ViewDataBinding.getColorFromResource(this.typeInput, R.color.quantum_orange700);
            }
            if (unitIsArea) {
                areaDrawable = AppCompatResources.getDrawable(this.typeInput.getContext(), R.drawable.ic_area_orange_18dp);
            }
        } else {
            areaDrawable = null;
            areaColor = 0;
        }

        // For the date picker, unit 0 gives orange text and the orange calendar; otherwise the
        // loading-based color and icon stay.
        long dateBindingFlags = dirtyFlags & 0x65L;
        Drawable dateStartDrawable;
        if (dateBindingFlags != 0L) {
            if (unitIsDate) {
                dateColor = ViewDataBinding.getColorFromResource(this.colorInput, R.color.quantum_orange700);
            }
            dateStartDrawable = unitIsDate
                    ? AppCompatResources.getDrawable(this.colorInput.getContext(), R.drawable.ic_calendar_orange_19dp)
                    : dateDrawable;
        } else {
            dateColor = 0;
            dateStartDrawable = null;
        }

        // Background tint lists exist on View only from API 21, so older builds get the text color
        // and icon without the tint.
        if (areaBindingFlags != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.typeInput, areaDrawable);
            this.typeInput.setTextColor(areaColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.typeInput.setBackgroundTintList(Converters.convertColorToColorStateList(areaColor));
            }
        }
        // Each picker's enabled state follows its own flag: typeInput follows completed,
        // colorInput loading, yearInput saving.
        if ((0x68L & dirtyFlags) != 0L) {
            this.typeInput.setEnabled(completed);
        }
        // Listeners are attached only on a full invalidation; a new form needs no reattach because
        // each click reads this.form when it fires.
        if ((0x40L & dirtyFlags) != 0L) {
            this.typeInput.setOnClickListener(this.thirdClickListener);
            this.colorInput.setOnClickListener(this.firstClickListener);
            this.yearInput.setOnClickListener(this.secondClickListener);
        }
        if (dateBindingFlags != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.colorInput, dateStartDrawable);
            this.colorInput.setTextColor(dateColor);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.colorInput.setBackgroundTintList(Converters.convertColorToColorStateList(dateColor));
            }
        }
        if ((0x64L & dirtyFlags) != 0L) {
            this.colorInput.setEnabled(loading);
        }
        if (timeBindingFlags != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.yearInput.setBackgroundTintList(Converters.convertColorToColorStateList(timeColor));
            }
            TextViewBindingAdapter.setDrawableStart(this.yearInput, timeDrawable);
            this.yearInput.setTextColor(timeColor);
        }
        if ((0x62L & dirtyFlags) != 0L) {
            this.yearInput.setEnabled(saving);
        }
        // Applied under mask 0x61, so a change to loading, saving or completed alone never touches
        // visibility.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.weightLayout.setVisibility(weightVisibility);
            this.subtitleText.setVisibility(hintVisibility);
            this.hintText.setVisibility(hintVisibility);
        }
    }

    /**
     * True while any bit is set, such as a form change whose pass has not run yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is set, not each input bit; every mask in executeBindings includes 0x40,
            // so this still forces a pass that re-registers all four observers and restyles every
            // view.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 unit index, 1 saving, 2
        // loading, 3 completed. Other slots return false and trigger no rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onCompletedChanged((MutableLiveData<Boolean>) object, fieldId);
                }
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            }
            return onSavingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return onUnitIndexChanged((MutableLiveData<Integer>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 goes to setDealer and id 54 to setForm, and both report true; any other id returns
        // false to tell the caller this layout has no such variable.
        if (8 == variableId) {
            setDealer((DealerImplement) variable);
        }
        else if (54 == variableId) {
            setForm((DealerBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDealer(@Nullable DealerImplement dealer) {
    }

}
