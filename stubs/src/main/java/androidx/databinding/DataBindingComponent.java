// Stand-in for androidx.databinding.DataBindingComponent (the data binding runtime is not served
// here): the component handed to bindings; the project's bindings use no instance adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
