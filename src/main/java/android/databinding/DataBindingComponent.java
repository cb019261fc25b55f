package android.databinding;

/**
 * The app's binding component. Every binding adapter and conversion of the app is static, so the
 * bindings ask the component for nothing and it declares no getters.
 */
public interface DataBindingComponent {
}
