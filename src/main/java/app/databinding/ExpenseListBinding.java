package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an expense list layout: a header, two lists and a footer.
 */
public abstract class ExpenseListBinding extends ViewDataBinding {
  protected ExpenseListBinding(java.lang.Object bindingComponent, android.view.View root,
      int localFieldCount, final android.widget.LinearLayout headerList, final
      androidx.recyclerview.widget.RecyclerView primaryList, final
      androidx.recyclerview.widget.RecyclerView secondaryList, final
      android.widget.LinearLayout footerLayout) {
    // localFieldCount tells the base class how many observable fields a subclass tracks.
    super(bindingComponent, root, localFieldCount);

    this.headerList = headerList;

    this.primaryList = primaryList;

    this.secondaryList = secondaryList;

    this.footerLayout = footerLayout;

  }

  public final @NonNull android.widget.LinearLayout headerList;
  public final @NonNull androidx.recyclerview.widget.RecyclerView primaryList;
  public final @NonNull androidx.recyclerview.widget.RecyclerView secondaryList;
  public final @NonNull android.widget.LinearLayout footerLayout;

}
