// Stand-in for the androidx.databinding runtime (not served by the registries here).
package androidx.databinding;

public interface DataBindingComponent {
}
