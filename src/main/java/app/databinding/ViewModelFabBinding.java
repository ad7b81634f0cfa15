package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.implement2.ImplementAdapter;

/**
 * Holds a floating action button and its label, with an ImplementAdapter variable that subclasses
 * bind.
 */
public abstract class ViewModelFabBinding extends ViewDataBinding {
  protected ViewModelFabBinding(java.lang.Object bindingComponent, android.view.View root, int
      localFieldCount, final com.google.android.material.floatingactionbutton.FloatingActionButton
      fab, final android.widget.TextView label) {
    super(bindingComponent, root, localFieldCount);

    this.fab = fab;

    this.label = label;

  }

  public abstract void setViewModel(@Nullable ImplementAdapter viewModel);

  public final @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab;
  public final @NonNull android.widget.TextView label;
  @Bindable
  protected ImplementAdapter mViewModel;

    @Nullable
    public ImplementAdapter getViewModel() {
        return mViewModel;
    }
}
