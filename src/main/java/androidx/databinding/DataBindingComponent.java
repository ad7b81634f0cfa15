package androidx.databinding;

/**
 * The app's binding component. The data binding compiler generates this interface in the app
 * module, with one getter per class holding instance binding adapters; the app's bindings use
 * static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
