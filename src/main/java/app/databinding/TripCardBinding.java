/*
 * Concrete binding that fills a trip card from a TagUnTagTripsInfo: service name, farmer name,
 * date with time, reward text, area and total time. setTripsInfo or setVariable stores the object,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings copies
 * and clears the bits under the lock, reads every value once when either bit is set, and writes
 * all six views together. Area and patch time go through BindingAdapters, and the rest go through
 * TextViewBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.BindingAdapters;
import com.caltalio.krishe.rental.features.all_trips.data.vo.TagUnTagTripsInfo;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.krishe.rentalpartner.R;

public class TripCardBinding extends TaggedFarmItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsSparseArray;

  private long dirtyFlags = -1L;

  @NonNull
  private final MaterialCardView tripCard;

  static {
    includedLayouts = null;
    viewIdsSparseArray = new SparseIntArray();
    // Slots 0 to 6 are not listed here. They hold the card and the views whose tags the
    // constructor clears, which are found by their binding tags. These ids fill slots 7 to 18, so
    // mapBindings is asked for 19.
    viewIdsSparseArray.put(R.id.main_container, 7);
    viewIdsSparseArray.put(R.id.iv_banner, 8);
    viewIdsSparseArray.put(R.id.iv_icon, 9);
    viewIdsSparseArray.put(R.id.buttonWrap, 10);
    viewIdsSparseArray.put(R.id.tv_edit, 11);
    viewIdsSparseArray.put(R.id.tv_review, 12);
    viewIdsSparseArray.put(R.id.linearLayout3, 13);
    viewIdsSparseArray.put(R.id.bg_update_status, 14);
    viewIdsSparseArray.put(R.id.iv_action_icon, 15);
    viewIdsSparseArray.put(R.id.tv_action_name, 16);
    viewIdsSparseArray.put(R.id.gl_v_sixty_five, 17);
    viewIdsSparseArray.put(R.id.iv_service_icon, 18);
  }

  public TripCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdsSparseArray));
  }

  @Override
  public void setTripsInfo(@Nullable TagUnTagTripsInfo tripsInfo) {
    this.tripsInfo = tripsInfo;
    synchronized(this) {
        // The OR keeps any 0x2 already set by invalidateAll.
        dirtyFlags |= 1;
    }
    // Id 27 matches the only id that setVariable accepts.
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and then clearing under the lock means a setTripsInfo that arrives during a pass
        // leaves its bit for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    TagUnTagTripsInfo tripsInfo = this.tripsInfo;
    java.lang.String tripsInfoRewardAmountSpMoney = null;
    java.lang.String stringValueOfTripsInfoDisplayDateTripsInfoGet12HourTime = null;
    java.lang.String tripsInfoDisplayDate = null;
    java.lang.String tripsInfoFarmerName = null;
    java.lang.String tripsInfoGet12HourTime = null;
    long tripsInfoPatchTime = 0;
    double tripsInfoArea = 0.0;
    java.lang.String tripsInfoRewardAmount = null;
    java.lang.String tripsInfoServiceName = null;

    // Either bit leads to a full read, since no single field is tracked on its own.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null info every string stays null and area and patch time stay 0, so the
        // concatenations below produce "null, " and "null Earned".
        if (tripsInfo != null) {
            // read tripsInfo.serviceName
            tripsInfoServiceName = tripsInfo.getServiceName();
            // read tripsInfo.area
            tripsInfoArea = tripsInfo.getArea();
            // read tripsInfo.get12HourTime()
            tripsInfoGet12HourTime = tripsInfo.get12HourTime();
            // read tripsInfo.displayDate
            tripsInfoDisplayDate = tripsInfo.getDisplayDate();
            // read tripsInfo.rewardAmount
            tripsInfoRewardAmount = tripsInfo.getRewardAmount();
            // read tripsInfo.patchTime
            tripsInfoPatchTime = tripsInfo.getPatchTime();
            // read tripsInfo.farmerName
            tripsInfoFarmerName = tripsInfo.getFarmerName();
        }


        // read tripsInfo.displayDate + ", "
        stringValueOfTripsInfoDisplayDateTripsInfoGet12HourTime = (tripsInfoDisplayDate) + (", ");
        // read tripsInfo.rewardAmount + " Earned"
        tripsInfoRewardAmountSpMoney = (tripsInfoRewardAmount) + (" Earned");
    }
    // For rewardAmount "250", displayDate "D" and time "T", the button reads "250 Earned" and
    // durationText reads "D, T". With a null info, durationText reads "null, null".
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.actionButton, (tripsInfoRewardAmountSpMoney));
        // The raw double and long are passed to the adapters, which do the formatting.
        BindingAdapters.bindAreaText(this.titleText, tripsInfoArea);
        BindingAdapters.bindTotalTime(this.subtitleText, tripsInfoPatchTime);
        TextViewBindingAdapter.setText(this.durationText, (stringValueOfTripsInfoDisplayDateTripsInfoGet12HourTime) + (tripsInfoGet12HourTime));
        TextViewBindingAdapter.setText(this.statusText, tripsInfoFarmerName);
        TextViewBindingAdapter.setText(this.countText, tripsInfoServiceName);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full pass even before any info has been set.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 27 returns false and leaves the stored info unchanged.
    if (27 == variableId) {
      setTripsInfo((TagUnTagTripsInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing inside the info object is observed, so changing its values does not refresh the card
    // until setTripsInfo or invalidateAll is called again.
    return false ;
  }

  private TripCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor order. Moving a slot in the table without
    // updating this cast list puts views into the wrong fields or throws ClassCastException.
    super(bindingComponent, root, 0 , (LinearLayout) bindings[14]
      , (Button) bindings[6]
      , (LinearLayout) bindings[10]
      , (Guideline) bindings[17]
      , (AppCompatImageView) bindings[15]
      , (ImageView) bindings[8]
      , (ImageView) bindings[9]
      , (ImageView) bindings[18]
      , (LinearLayout) bindings[13]
      , (MaterialTextView) bindings[3]
      , (ConstraintLayout) bindings[7]
      , (MaterialTextView) bindings[2]
      , (TextView) bindings[16]
      , (TextView) bindings[5]
      , (TextView) bindings[11]
      , (TextView) bindings[1]
      , (TextView) bindings[12]
      , (TextView) bindings[4]
      );
    this.actionButton.setTag(null);
    this.titleText.setTag(null);
    // The card at slot 0 is the root and is kept only in this class.
    this.tripCard = (MaterialCardView) bindings[0];
    this.tripCard.setTag(null);
    this.subtitleText.setTag(null);
    this.durationText.setTag(null);
    this.statusText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);

    // Ends with 0x2 set, so the first pass runs even without setTripsInfo and then writes the
    // null-info texts.
    invalidateAll();
  }

}
