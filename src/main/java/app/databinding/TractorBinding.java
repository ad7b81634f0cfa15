/*
 * Abstract binding for a tractor list item that holds the item layout, name and status texts and
 * image views. It also holds a bindable RentalTractor, which a subclass writes through the
 * abstract setTractor and getTractor reads back; the value is null until a subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.krishe.rental.features.realtime.data.vo.RentalTractor;

public abstract class TractorBinding extends ViewDataBinding {

		@NonNull
		public final ConstraintLayout itemLayout;
		@NonNull
		public final TextView nameText;
		@NonNull

		public final ImageView icon;
		@NonNull

		public final TextView statusText;
		@Bindable
		protected RentalTractor tractor;

		  @NonNull
  public final ImageView tractorImage;

/**
 * nameText takes the titleImage argument, and both tractorImage and icon take selectIcon, so those
 * two fields refer to the same ImageView.
 */
protected TractorBinding(Object component, View view,int id, LottieAnimationView loadingView,
			Guideline topGuideline,
			Guideline bottomGuideline, ConstraintLayout cardView, LinearLayout layoutTractorName,
			TextView titleImage, ImageView selectIcon, TextView tractorStatus){
				super(component, view, id);
    this.tractorImage = selectIcon;
				this.itemLayout = cardView;
				this.nameText = titleImage;
				this.icon = selectIcon;
				this.statusText = tractorStatus;
		}

	public abstract void setTractor(@Nullable RentalTractor item);

    @Nullable
    public RentalTractor getTractor() {
        return tractor;
    }
}
