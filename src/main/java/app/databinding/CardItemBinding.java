/*
 * Holds six views of a card item layout in public final fields, filled in by a subclass through
 * the protected constructor. Several fields are named differently from the arguments that fill
 * them.
 */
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
    public final TextView tvTimeStamp;
    
    @NonNull
    public final AppCompatImageView ivIcon;
    
    @NonNull
    public final TextView tvDescription;
    
    @NonNull
    public final AppCompatImageView ivUnsafeIcon;
    
    @NonNull
    public final MaterialCardView countBg;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Field names differ from the parameters: ivIcon holds rightIcon, ivUnsafeIcon holds splitIcon
     * and countBg holds cardSummary, not the countBg argument.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView countBg, MaterialCardView cardSummary, AppCompatImageView imgIcon, AppCompatImageView rightIcon, AppCompatImageView splitIcon, RelativeLayout layoutContent, TextView price, TextView subTitle, TextView title, TextView tvCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // tvTimeStamp holds the view passed as tvCount, and tvDescription holds the one passed as
        // subTitle. Go by the parameter names, not the field names, to know which view each field
        // holds.
        this.tvTimeStamp = tvCount;
        this.ivIcon = rightIcon;
        this.tvDescription = subTitle;
        this.ivUnsafeIcon = splitIcon;
        this.countBg = cardSummary;
        this.tvTitle = title;
    }
}
