// Stand-in for the Android data-binding runtime 3.x (not served): the component passed to bindings (the app defines no binding adapters, so it has no members).
package android.databinding;

public interface DataBindingComponent {
}
