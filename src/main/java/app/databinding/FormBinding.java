/*
 * Declares an abstract binding holder for a form layout whose button, row layouts, text inputs,
 * list container and RecyclerView are exposed as public final fields. A subclass passes the
 * located views to the constructor, which stores them.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  /**
   * Every field is final and is assigned only here, so each assignment must run exactly once
   * before the constructor returns.
   */
  protected FormBinding(java.lang.Object bindingComponent, android.view.View root, int
      localFieldCount, final androidx.appcompat.widget.AppCompatButton button,
      final android.widget.LinearLayout firstRow, final android.widget.LinearLayout secondRow,
      final android.widget.LinearLayout thirdRow, final android.widget.LinearLayout fourthRow,
      final com.google.android.material.textfield.TextInputEditText firstField,
      final com.google.android.material.textfield.TextInputEditText secondField,
      final com.google.android.material.textfield.TextInputEditText thirdField,
      final android.widget.LinearLayout listLayout,
      final androidx.recyclerview.widget.RecyclerView recyclerView,
      final com.google.android.material.textfield.TextInputLayout firstFieldLayout,
      final com.google.android.material.textfield.TextInputLayout secondFieldLayout,
      final com.google.android.material.textfield.TextInputLayout thirdFieldLayout) {
    // localFieldCount sizes the superclass's table of observed fields, so a subclass passes the
    // number of fields it observes.
    super(bindingComponent, root, localFieldCount);

    this.button = button;

    this.firstRow = firstRow;

    this.secondRow = secondRow;

    this.thirdRow = thirdRow;

    this.firstField = firstField;

    this.secondField = secondField;

    this.thirdField = thirdField;

    this.listLayout = listLayout;

    this.recyclerView = recyclerView;

    this.secondFieldLayout = secondFieldLayout;

  }

  public final @NonNull androidx.appcompat.widget.AppCompatButton button;
  public final @NonNull android.widget.LinearLayout firstRow;
  public final @NonNull android.widget.LinearLayout secondRow;
  public final @NonNull android.widget.LinearLayout thirdRow;
  public final @NonNull com.google.android.material.textfield.TextInputEditText firstField;
  public final @NonNull com.google.android.material.textfield.TextInputEditText secondField;
  public final @NonNull com.google.android.material.textfield.TextInputEditText thirdField;
  public final @NonNull android.widget.LinearLayout listLayout;
  public final @NonNull androidx.recyclerview.widget.RecyclerView recyclerView;
  public final @NonNull com.google.android.material.textfield.TextInputLayout secondFieldLayout;

}
