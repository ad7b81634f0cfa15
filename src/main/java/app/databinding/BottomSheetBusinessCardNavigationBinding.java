/*
 * Gives typed access to the containers, pager indicator, list and title of a bottom sheet layout,
 * and inflates that layout through the data binding library. The constructor keeps six views and
 * drops the two button rows and the second title text. inflate passes the library's default
 * binding component to inflateWith, which does the inflation with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.krishe.rentalpartner.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class BottomSheetBusinessCardNavigationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final ScrollingPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topLL;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * linearBusinessButtons, linearSecondBusinessButtons and txtSecondTitle are taken only to keep
   * the positional order and are not stored.
   */
  protected BottomSheetBusinessCardNavigationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstContainer, LinearLayout secondContainer,
      ScrollingPagerIndicator pagerIndicator, LinearLayout linearBusinessButtons,
      LinearLayout linearSecondBusinessButtons, RecyclerView recyclerView,
      RelativeLayout topLL, AppCompatTextView titleText, TextView txtSecondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.pagerIndicator = pagerIndicator;
    this.recyclerView = recyclerView;
    this.topLL = topLL;
    this.titleText = titleText;
  }

  /**
   * The sheet is always inflated without a parent here, so no container argument is offered.
   */
  @NonNull
  public static BottomSheetBusinessCardNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetBusinessCardNavigationBinding inflateWith(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout params. The caller must place it, for example as the sheet's content.
    return ViewDataBinding.<BottomSheetBusinessCardNavigationBinding>inflateInternal(inflater, R.layout.bottom_sheet_business_card_navigation, null, false, component);
  }
}
