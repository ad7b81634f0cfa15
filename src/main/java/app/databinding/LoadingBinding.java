/*
 * Abstract binding base whose constructor forwards the component, root and field count to
 * ViewDataBinding and does not store the animation view it receives.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LoadingBinding extends ViewDataBinding {

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView loadingAnimation) {
        super(_bindingComponent, _root,_localFieldCount);
     }
}
