package android.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent: the per-app holder of adapter
 * instances. The project's adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
