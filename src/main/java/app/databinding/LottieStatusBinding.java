/*
 * Holds the views of a status panel: a container, a Lottie animation, a waiting message, a
 * no-internet description, and an arrow and expand icon with a toggle row. A concrete subclass
 * passes the found views to the protected constructor. The constructor hands the binding
 * component, root and observed-field count to ViewDataBinding and stores each view in a final
 * field. RealtimeTractorBindingImpl embeds this binding as an included layout and reaches these
 * views through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivExpand;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvNoInternetDesc;

  @NonNull
  public final ConstraintLayout noInternetContainer;

      @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final LinearLayout toggleDescription;

    @NonNull
    public final TextView waitingText;

    protected LottieStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout noInternetContainer, ImageView ivArrow, LinearLayout toggleDescription,
      LottieAnimationView animationView, TextView waitingText, TextView tvNoInternetDesc, android.widget.ImageView ivExpand) {
    super(_bindingComponent, _root, _localFieldCount);
        this.ivExpand = ivExpand;
        this.ivArrow = ivArrow;
        this.toggleDescription = toggleDescription;
        this.waitingText = waitingText;
    this.noInternetContainer = noInternetContainer;
    this.animationView = animationView;
    this.tvNoInternetDesc = tvNoInternetDesc;
  }
}
