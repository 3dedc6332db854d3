package androidx.databinding;

/**
 * Component passed to the bindings. It is empty, because the app declares no instance binding
 * adapters.
 */
public interface DataBindingComponent {
}
