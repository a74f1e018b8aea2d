package androidx.databinding;

/**
 * The component DataBindingUtil and the bindings pass around; the app declares no instance
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
