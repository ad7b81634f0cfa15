/*
 * Holds the views of one people list row and a bindable people variable, and inflates the row
 * layout into an optional parent. The constructor renames three views: userInfoGroup becomes
 * detailsGroup, jobText becomes roleText and activeStatusText becomes statusText. A subclass
 * implements setPeople, and getPeople returns the stored value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.people.model.PeopleChannel;

import com.krishe.rentalpartner.R;

public abstract class ItemPeopleBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected PeopleChannel people;

  /**
   * All nine views are kept, but three are stored under new names, so the positional order of the
   * three trailing TextViews decides which field shows which text.
   */
  protected ItemPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView avatarImage, Group userInfoGroup, TextView nameText, TextView jobText,
      TextView phoneText, TextView emailText, TextView addressText, TextView activeStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.detailsGroup = userInfoGroup;
    this.nameText = nameText;
    this.roleText = jobText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.statusText = activeStatusText;
  }

  /**
   * For list rows, pass the RecyclerView as root with attachToRoot false, so the row gets the
   * list's layout params but is not added twice.
   */
  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPeopleBinding inflateWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPeopleBinding>inflateInternal(inflater, R.layout.item_people, root, attachToRoot, component);
  }

  /**
   * Null is accepted, so a row can be cleared; the subclass decides how the views react.
   */
  public abstract void setPeople(@Nullable PeopleChannel people);

    @Nullable
    public PeopleChannel getPeople() {
        return people;
    }
}
