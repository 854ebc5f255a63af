// Stand-in for androidx.databinding:databinding-runtime (not served): the per-app component
// interface that a data-binding build generates. Nothing in the project reads from it.
package androidx.databinding;

public interface DataBindingComponent {
}
