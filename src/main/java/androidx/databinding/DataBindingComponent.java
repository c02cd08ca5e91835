package androidx.databinding;

/**
 * The data-binding compiler writes this interface for each app; no library holds it. The app
 * declares no binding adapters needing a component, so it stays empty.
 */
public interface DataBindingComponent {
}
