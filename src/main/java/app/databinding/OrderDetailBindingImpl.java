/*
 * Binds one order's data and two Boolean flags to the views of an order detail layout, and sends a
 * click on one field to the hosting dialog. Each setter stores its value, marks a dirty bit and
 * asks for a rebind. executeBindings later takes and clears those bits under a lock, works out
 * texts, colors and visibilities, and writes them to the views. Bit 0x1 marks the order item, 0x2
 * expanded, 0x4 verified, 0x8 the dialog and 0x10 a full rebind. Higher bits are set during
 * executeBindings to record which branch of each condition was taken.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltalio.krishe.rental.models.OrderItem;
import com.caltalio.krishe.rental.models.OrderServiceDetails;
import com.krishe.rentalpartner.R;
import app.order.dialog.OrderItemBottomSheet;
import com.caltalio.krishe.rental.generated.callback.OnClickListener;

/**
 * Extends the layout's base binding, which holds the view fields and the bound variables, and
 * implements the generated listener interface so clicks on the wired view reach
 * _internalCallbackOnClick.
 */
public class OrderDetailBindingImpl extends DialogOrderItemBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Tells mapBindings which slot of the bindings array gets the view with each id, for slots
        // 17 to 42; the lower slots are not listed in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_order_call, 17);
        sViewsWithIds.put(R.id.tv_tractor_title, 18);
        sViewsWithIds.put(R.id.tv_order_tractor_name, 19);
        sViewsWithIds.put(R.id.tv_re_title, 20);
        sViewsWithIds.put(R.id.iv_re_call, 21);
        sViewsWithIds.put(R.id.tv_implement_title, 22);
        sViewsWithIds.put(R.id.tv_order_implement_name, 23);
        sViewsWithIds.put(R.id.tv_date_title, 24);
        sViewsWithIds.put(R.id.tv_order_date, 25);
        sViewsWithIds.put(R.id.tv_duration_title, 26);
        sViewsWithIds.put(R.id.tv_order_duration, 27);
        sViewsWithIds.put(R.id.tv_price_unit_title, 28);
        sViewsWithIds.put(R.id.tv_price_unit, 29);
        sViewsWithIds.put(R.id.tv_amount_title, 30);
        sViewsWithIds.put(R.id.tv_area_title, 31);
        sViewsWithIds.put(R.id.guideline10, 32);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.call_customer_row, 33);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.complete_row, 34);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.implement_row, 35);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.submit_row, 36);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.tractor_row, 37);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.edit_button, 38);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.submit_button, 39);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.date_text, 40);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.call_button, 41);
        sViewsWithIds.put(com.krishe.rentalpartner.R.id.delete_button, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The auto-complete field at slot 2; it is the only view that gets the click listener.
     */
    @NonNull
    private final android.widget.AutoCompleteTextView mboundView2;
    /**
     * Created once in the constructor and attached to mboundView2 only during a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array, one slot for each
     * index 0 to 42, which the private constructor then casts into typed fields.
     */
    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameters; swapping two
        // entries of the same type would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[34], (android.widget.LinearLayout) bindings[35], (android.widget.LinearLayout) bindings[36], (android.widget.LinearLayout) bindings[37], (android.widget.Button) bindings[38], (android.widget.Button) bindings[39], (android.widget.TextView) bindings[40], (android.widget.ImageView) bindings[41], (android.widget.Button) bindings[42]);
        // Clears the tags on views found during mapping, so the bound views no longer carry them.
        this.cancelButton.setTag(null);
        this.completeButton.setTag(null);
        this.cancelIcon.setTag(null);
        this.editIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.AutoCompleteTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvReAuthTxt.setTag(null);
        this.tvOrderCompleteStatus.setTag(null);
        this.tvOrderPhone.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvOrderAcres.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvOrderIdTitle.setTag(null);
        this.villageText.setTag(null);
        this.tvOrderReName.setTag(null);
        this.tvOrderRePhone.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, because the first full pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so in the constructor the all-ones starting value becomes just
        // 0x10, the full-rebind bit that every mask in executeBindings includes.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the matching setters pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (29 == variableId) {
            setOrderItem((OrderItem) variable);
        }
        else if (11 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setVerified((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setFragment((OrderItemBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItem(@Nullable OrderItem Item) {
        // The field is written outside the lock, and only the dirty bit is set inside it;
        // executeBindings reads the field after taking the bits.
        this.mOrderItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setExpanded(@Nullable java.lang.Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setVerified(@Nullable java.lang.Boolean Verified) {
        this.mVerified = Verified;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable OrderItemBottomSheet Dialog) {
        // Bit 0x8 is in neither the 0x11 nor the 0x17 mask, so a new dialog redraws no view; the
        // click handler picks it up when a click happens.
        this.mFragment = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so only the setters trigger
        // rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItem item = mOrderItem;
        java.lang.Boolean expanded = mExpanded;
        java.lang.Boolean verified = mVerified;
        // Starts true, so the cancel icon and re-auth text stay hidden unless the
        // expanded/verified logic below clears it.
        boolean hideUnverifiedControls = true;
        java.lang.String itemPhoneNumber;
        boolean itemCancelled;
        boolean itemSystemOrderIdNotNull;
        boolean itemAreaIsEmpty;
        boolean itemComplete;
        java.lang.String itemArea;
        int itemCancelledViewGONEViewVISIBLE;
        java.lang.String itemAssignedReName;
        java.lang.String itemAssignedRePhone;
        java.lang.String itemFarmerName;
        java.lang.String javaLangStringValueOfItemBillAmount;

        // 0x17 covers item, expanded, verified and full rebind; 0x8 alone skips every computation.
        if ((dirtyFlags & 0x17L) != 0) {
            // Order fields are read only when the item changed or on a full rebind.
            if ((dirtyFlags & 0x11L) != 0) {
                java.lang.String itemSystemOrderId;
                int itemBillAmount;
                if (item != null) {
                    // read item.phoneNumber
                    itemPhoneNumber = item.getPhoneNumber();
                    // read item.systemOrderId
                    itemSystemOrderId = item.getSystemOrderId();
                    // read item.cancelled
                    itemCancelled = item.isCancelled();
                    // read item.area
                    itemArea = item.getArea();
                    // read item.assignedReName
                    itemAssignedReName = item.getAssignedReName();
                    // read item.farmerName
                    itemFarmerName = item.getFarmerName();
                    // read item.billAmount
                    itemBillAmount = item.getBillAmount();
                    // read item.assignedRePhone
                    itemAssignedRePhone = item.getAssignedRePhone();
                }
                else {
                    // With a null item, every text is null, the amount is 0 and the order counts
                    // as not cancelled, so the price view still shows the prefix followed by 0.
                    itemAssignedRePhone = null;
                    itemPhoneNumber = null;
                    itemSystemOrderId = null;
                    itemArea = null;
                    itemAssignedReName = null;
                    itemFarmerName = null;
                    itemBillAmount = 0;
                    itemCancelled = false;
                }
                if((dirtyFlags & 0x200000L) != 0) {
                    if (itemCancelled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Records the cancelled branch as 0x1000 or 0x800.
                if((dirtyFlags & 0x11L) != 0) {
                    if (itemCancelled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if (itemCancelled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x80000000L) != 0) {
                    if (itemCancelled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                itemSystemOrderIdNotNull = itemSystemOrderId != null;
                itemCancelledViewGONEViewVISIBLE = ((itemCancelled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // A fixed prefix symbol, a space, then the integer amount; for example, 250
                // becomes the prefix followed by " 250".
                javaLangStringValueOfItemBillAmount = "\u20b9 " + itemBillAmount;
                if((dirtyFlags & 0x11L) != 0) {
                    // Bit 0x100000 is set only when systemOrderId is non-null; it gates the
                    // orderServiceDetails read below.
                    if(itemSystemOrderIdNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A null area counts as not empty here, so it takes the 0x20000000 branch; only ""
                // takes 0x40000000.
                if (itemArea != null) {
                    itemAreaIsEmpty = itemArea.isEmpty();
                }
                else {
                    itemAreaIsEmpty = false;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemAreaIsEmpty)  {
                            dirtyFlags |= 0x40000000L;
                    }
                    else  {
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
            else {
                // Reached when only expanded or verified changed; these placeholders are never
                // written to views, because the view updates for them are guarded by 0x11.
                javaLangStringValueOfItemBillAmount = null;
                itemAssignedRePhone = null;
                itemPhoneNumber = null;
                itemArea = null;
                itemAssignedReName = null;
                itemFarmerName = null;
                itemSystemOrderIdNotNull = false;
                itemAreaIsEmpty = false;
                itemCancelled = false;
                itemCancelledViewGONEViewVISIBLE = 0;
            }
            if (item != null) {
                // Completion is read for any bit in 0x17, not just item changes, because the
                // visibility of the unverified controls depends on it even when only a flag
                // changed.
                itemComplete = item.isCompleted();
            }
            else {
                itemComplete = false;
            }
            if((dirtyFlags & 0x17L) != 0)  {
                    if(itemComplete) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x11L) != 0) {
                    // A completed order sets 0x100000000000, which enables the paid check below,
                    // along with branch markers for the completed case.
                    if(itemComplete) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            // A non-completed order sets 0x2000, 0x200000 and 0x80000000, which
                            // drive the cancelled-or-active status text and colors below.
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
            }
        }
        else {
            // Reached only for a pass that dirtied just the dialog bit.
            javaLangStringValueOfItemBillAmount = null;
            itemFarmerName = null;
            itemPhoneNumber = null;
            itemArea = null;
            itemAssignedRePhone = null;
            itemAssignedReName = null;
            itemSystemOrderIdNotNull = false;
            itemAreaIsEmpty = false;
            itemComplete = false;
            itemCancelledViewGONEViewVISIBLE = 0;
            itemCancelled = false;
        }

        // completed and not yet paid
        boolean itemCompletedAndNotPaid;
        if ((dirtyFlags & 0x100000000000L) != 0) {
            // isPaid is read only for a completed order whose item is dirty; for example, a
            // completed order with isPaid false gives true, which later shows the complete button.
            itemCompletedAndNotPaid = !(item != null ? item.isPaid() : false);
        }
        else {
            itemCompletedAndNotPaid = false;
        }
        // area is null or empty
        boolean itemAreaMissing = (dirtyFlags & 0x20000000L) != 0 && itemArea == null;

        int tvOrderStatusBackgroundColor;
        int tvOrderStatusTextColor;
        java.lang.String tvOrderStatusText;
        if((dirtyFlags & 0x80202200L) != 0) {
            if (item != null) {
                // read item.cancelled
                itemCancelled = item.isCancelled();
            }

            if ((dirtyFlags & 0x200000L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

            if ((dirtyFlags & 0x200000L) != 0) {
                // read item.cancelled ? "Canceled" : ""
                tvOrderStatusText = itemCancelled ? "Canceled" : "";
            }
            else {
                tvOrderStatusText = null;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                tvOrderStatusTextColor = getColorFromResource(this.tvOrderStatus, R.color.orange_md);
            }
            else {
                tvOrderStatusTextColor = 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                // Cancelled orders get a light orange background; active orders get white.
                if (itemCancelled) {
                    tvOrderStatusBackgroundColor = getColorFromResource(this.tvOrderStatus, R.color.orange_light);
                }
                else {
                    tvOrderStatusBackgroundColor = getColorFromResource(this.tvOrderStatus, R.color.white);
                }
            }
            else {
                tvOrderStatusBackgroundColor = 0;
            }
        }
        else {
            tvOrderStatusText = null;
            tvOrderStatusBackgroundColor = 0;
            tvOrderStatusTextColor = 0;
        }

        OrderServiceDetails itemOrderServiceDetails;
        java.lang.String itemOrderServiceDetailsOrderId;
        boolean itemOrderIdNotNull;
        // Runs only when systemOrderId is non-null, so orderServiceDetails is never read for an
        // order without one.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (item != null) {
                // read item.orderServiceDetails
                itemOrderServiceDetails = item.getOrderServiceDetails();
            }
            else {
                itemOrderServiceDetails = null;
            }
            if (itemOrderServiceDetails != null) {
                // read item.orderServiceDetails.orderId
                itemOrderServiceDetailsOrderId = itemOrderServiceDetails.getOrderId();
            }
            else {
                itemOrderServiceDetailsOrderId = null;
            }
            // read item.orderServiceDetails.orderId != null
            itemOrderIdNotNull = itemOrderServiceDetailsOrderId != null;
        }
        else {
            itemOrderServiceDetails = null;
            itemOrderServiceDetailsOrderId = null;
            itemOrderIdNotNull = false;
        }

        int btnCancelOrderVisibility;
        int tvOrderStatusVisibility;
        if((dirtyFlags & 0x17L) != 0) {
            // from here on itemCancelled means cancelled or completed
            if(itemComplete) {
                // After this line itemCancelled is true for both cancelled and completed orders,
                // and every check below uses it in that sense.
                itemCancelled = true;
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(itemCancelled) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                // 8 is GONE and 0 is VISIBLE. For a cancelled or completed order, the cancel
                // button hides and the status label shows; for an active order, it is the other
                // way round.
                btnCancelOrderVisibility = itemCancelled ? 8 : 0;
                tvOrderStatusVisibility = itemCancelled ? 0 : 8;
            }
            else {
                btnCancelOrderVisibility = 0;
                tvOrderStatusVisibility = 0;
            }
        }
        else {
            btnCancelOrderVisibility = 0;
            tvOrderStatusVisibility = 0;
            // No item, expanded or verified bit is dirty, so nothing below uses these values.
            itemCancelled = false;
        }

        // Computed once, so the 0x11 test below reuses one value.
        long itemDirtyFlags = dirtyFlags & 0x11L;
        int itemOrderIdViewGONEViewVISIBLE;
        int btnCompleteOrderVisibility;
        if(itemDirtyFlags != 0)  {
                if(itemComplete) {
                    // A completed order overrides the orange text color chosen earlier with green,
                    // and the next lines set the text to "Completed" on a light green background.
                    tvOrderStatusTextColor = getColorFromResource(this.tvOrderStatus, R.color.green_md);
                }
                // The order id is shown only when both systemOrderId and
                // orderServiceDetails.orderId are non-null; a null systemOrderId forces false even
                // if the other was read earlier.
                if(!itemSystemOrderIdNotNull)  {
                    itemOrderIdNotNull = false;
                }
                if(itemComplete) {
                    tvOrderStatusText = "Completed";
                }
                if(itemAreaIsEmpty) {
                    itemAreaMissing = true;
                }
                if(itemComplete) {
                    tvOrderStatusBackgroundColor = getColorFromResource(this.tvOrderStatus, R.color.green_light);
                }
                // Clears the paid flag for orders that are not completed, so the complete button
                // cannot show for them.
                if(!itemComplete) {
                    itemCompletedAndNotPaid = false;
                }
                if(itemDirtyFlags != 0)  {
                        if(itemOrderIdNotNull)  {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else  {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000000L;
                        }
                }
                if((dirtyFlags & 0x11L) != 0)  {
                    if(itemAreaMissing) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0)  {
                        if(itemCompletedAndNotPaid) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                }
                // The id text and its title share this visibility: VISIBLE with an id, GONE
                // without one.
                if(itemOrderIdNotNull)  {
                    itemOrderIdViewGONEViewVISIBLE = 0;
                }
                else  {
                    itemOrderIdViewGONEViewVISIBLE = 8;
                }
                // The complete button is VISIBLE only for a completed, unpaid order; for example,
                // a completed order with isPaid false gives 0.
                btnCompleteOrderVisibility = itemCompletedAndNotPaid ? 0 : 8;
        }
        else {
            // On a pass without item changes, these values are reset but not applied, since the
            // view writes for them also need 0x11.
            tvOrderStatusText = null;
            tvOrderStatusTextColor = 0;
            itemOrderIdViewGONEViewVISIBLE = 0;
            btnCompleteOrderVisibility = 0;
            itemOrderIdNotNull = false;
            tvOrderStatusBackgroundColor = 0;
            itemAreaMissing = false;
        }

        // Bit 0x2000000000 is set only when the area is not missing, so this never builds "null
        // Acres"; for example, "2.5" becomes "2.5 Acres".
        java.lang.String tvOrderAcresAreaSAcres = (dirtyFlags & 0x2000000000L) != 0 ? itemArea + " Acres" : null;

        boolean expandedValue;
        if ((dirtyFlags & 0x800000000L) != 0) {
            // Read only for orders that are neither cancelled nor completed; safeUnbox turns a
            // null Boolean into false.
            expandedValue = safeUnbox(expanded);
        }
        else {
            expandedValue = false;
        }

        // Bit 0x100 means both ids were non-null, so this re-reads the same orderServiceDetails
        // and orderId already fetched above.
        if ((dirtyFlags & 0x100L) != 0) {
            if (item != null) {
                // read item.orderServiceDetails
                itemOrderServiceDetails = item.getOrderServiceDetails();
            }
            if (itemOrderServiceDetails != null) {
                // read item.orderServiceDetails.orderId
                itemOrderServiceDetailsOrderId = itemOrderServiceDetails.getOrderId();
            }
        }

        java.lang.String tvOrderAcresText;
        java.lang.String tvOrderIdText;
        if ((dirtyFlags & 0x11L) != 0) {
            tvOrderAcresText = itemAreaMissing ? "-" : tvOrderAcresAreaSAcres;
            tvOrderIdText = itemOrderIdNotNull ? itemOrderServiceDetailsOrderId : "";
        }
        else {
            tvOrderIdText = null;
            tvOrderAcresText = null;
        }

        long expandedDirtyFlags = dirtyFlags & 0x17L;
        if (expandedDirtyFlags != 0) {
            // Cancelled or completed orders count as expanded, which keeps the unverified controls
            // hidden whatever the flags say.
            if (itemCancelled) {
                expandedValue = true;
            }
            if (expandedDirtyFlags != 0) {
                if (expandedValue) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        else {
            expandedValue = false;
        }

        // verified is read only when expandedValue is false, the only case where it matters.
        boolean verifiedValue = (dirtyFlags & 0x20000000000L) != 0 ? safeUnbox(verified) : false;

        long verifiedDirtyFlags = dirtyFlags & 0x17L;
        int unverifiedControlsVisibility;
        if (verifiedDirtyFlags != 0) {
            // The controls are shown only when the order is active, not expanded and not verified.
            // For example, expanded null and verified false give expandedValue false, hide false,
            // and visibility 0.
            if (!expandedValue) {
                hideUnverifiedControls = verifiedValue;
            }
            if (verifiedDirtyFlags != 0) {
                if (hideUnverifiedControls) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            unverifiedControlsVisibility = hideUnverifiedControls ? 8 : 0;
        }
        else {
            unverifiedControlsVisibility = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // All order-derived views are written together, only when the item changed or on a
            // full rebind.
            this.cancelButton.setVisibility(btnCancelOrderVisibility);
            this.completeButton.setVisibility(btnCompleteOrderVisibility);
            this.editIcon.setVisibility(itemCancelledViewGONEViewVISIBLE);
            this.tvOrderStatus.setVisibility(tvOrderStatusVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderStatus, tvOrderStatusText);
            this.tvOrderStatus.setTextColor(tvOrderStatusTextColor);
            // The color int is turned into a drawable so that it can be set as the status label's
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvOrderStatus, androidx.databinding.adapters.Converters.convertColorToDrawable(tvOrderStatusBackgroundColor));
            this.tvOrderCompleteStatus.setVisibility(itemCancelledViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPhone, itemPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, javaLangStringValueOfItemBillAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderAcres, tvOrderAcresText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, tvOrderIdText);
            this.tvOrderId.setVisibility(itemOrderIdViewGONEViewVISIBLE);
            this.tvOrderIdTitle.setVisibility(itemOrderIdViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.villageText, itemFarmerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderReName, itemAssignedReName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderRePhone, itemAssignedRePhone);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // These two views follow the expanded and verified flags as well as the item, so they
            // use the wider 0x17 mask.
            this.cancelIcon.setVisibility(unverifiedControlsVisibility);
            this.tvReAuthTxt.setVisibility(unverifiedControlsVisibility);
        }
        // The listener is set only on a full rebind. It never needs resetting, because onClick
        // reads mFragment at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The dialog is read when the click happens, so calling setFragment later needs no rebind.
        // With a null dialog the click does nothing.
        OrderItemBottomSheet dialog = mFragment;
        // dialog != null
        boolean dialogJavaLangObjectNull = (dialog != null);
        if (dialogJavaLangObjectNull) {

                // The only effect of the click is to dismiss the dialog held in mFragment.
                dialog.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, and executeBindings
     * never reads this field.
     */
    public void setShowTutorial(@Nullable java.lang.Boolean ShowTutorial) {
        this.showTutorial = ShowTutorial;
    }

    /**
     * Stores the value only, like setShowTutorial, with no dirty bit and no rebind.
     */
    public void setStartDate(@Nullable java.lang.String StartDate) {
        this.startDate = StartDate;
    }

    /**
     * Stores the value only; clicks are routed through mFragment, not this handler.
     */
    public void setHandler(@Nullable app.dialogs.OrderDetailsDialog Handler) {
        this.handler = Handler;
    }
}
