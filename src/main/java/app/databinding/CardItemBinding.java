package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    
    @NonNull
    public final AppCompatImageView iconStart;
    
    @NonNull
    public final TextView subtitleText;
    
    @NonNull
    public final AppCompatImageView iconEnd;
    
    @NonNull
    public final MaterialCardView cardView;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Field names differ from the parameters: iconStart holds rightIcon, iconEnd holds splitIcon
     * and cardView holds cardSummary, not the cardView argument.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, MaterialCardView cardSummary, AppCompatImageView imgIcon, AppCompatImageView rightIcon, AppCompatImageView splitIcon, RelativeLayout layoutContent, TextView price, TextView subTitle, TextView title, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = tvCount;
        this.iconStart = rightIcon;
        this.subtitleText = subTitle;
        this.iconEnd = splitIcon;
        this.cardView = cardSummary;
        this.titleText = title;
    }
}
