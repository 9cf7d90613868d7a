/*
 * Stand-in for the AndroidX data binding runtime (androidx.databinding:databinding-runtime), which
 * no registry here serves. The app declares no binding adapters, so the component has no methods.
 */
package androidx.databinding;

/**
 * Holds the binding adapters of an app. The app's bindings only pass it along (usually null).
 */
public interface DataBindingComponent {
}
