/*
 * Holds typed references to a filter panel built from two side panels, each holding an item row, a
 * pair of check boxes, an apply button and summary and total texts. Each item row is itself an
 * AmountEditBinding, so its inner views are reached through firstItemBinding and
 * secondItemBinding. A subclass passes all views to the protected constructor, which stores a
 * subset as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final AppCompatCheckBox firstCheckBox;

    @NonNull
    public final AppCompatCheckBox secondCheckBox;

    /**
     * Nested bindings for the two item rows; they keep their own dirty state, separate from this
     * binding's.
     */
    @NonNull
    public final AmountEditBinding firstItemBinding;

    @NonNull
    public final AmountEditBinding secondItemBinding;

    @NonNull
    public final LinearLayout footerPanel;

    @NonNull
    public final RelativeLayout contentPanel;

    @NonNull
    public final LinearLayout actionPanel;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout bottomPanel;

      /**
       * Refers to the same LinearLayout as leftPanel: the constructor assigns the leftPanel
       * argument to both fields.
       */
      @NonNull
  public final LinearLayout firstItemContainer;

  /**
   * Refers to the same LinearLayout as rightPanel, so a change made through either field shows on
   * one view.
   */
  @NonNull
  public final LinearLayout secondItemContainer;

/**
 * Many view arguments, such as textView, imageView, cardView and the numbered layouts, are
 * accepted here without being stored.
 */
protected FilterPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel, TextView textView, Button applyButton, TextView summaryText, AppCompatCheckBox firstCheckBox, AppCompatCheckBox secondCheckBox, ImageView imageView, AmountEditBinding firstItemBinding, AmountEditBinding secondItemBinding, AppCompatImageView imageView1, LinearLayout footerPanel, LinearLayout layout, LinearLayout layout1, RelativeLayout contentPanel, LinearLayout layout2, LinearLayout actionPanel, CardView cardView, LinearLayout layout3, TextView textView1, TextView textView2, TextView totalText, TextView textView3, TextView textView4, LinearLayout bottomPanel) {
        super(bindingComponent, root, localFieldCount);
    // The container fields are set from the same arguments as the panel fields below, making
    // firstItemContainer == leftPanel and secondItemContainer == rightPanel.
    this.secondItemContainer = rightPanel;
    this.firstItemContainer = leftPanel;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.applyButton = applyButton;
        this.summaryText = summaryText;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.footerPanel = footerPanel;
        this.contentPanel = contentPanel;
        this.actionPanel = actionPanel;
        this.totalText = totalText;
        this.bottomPanel = bottomPanel;
    }
}
