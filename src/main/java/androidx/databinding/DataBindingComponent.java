package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for each app. All of this app's
 * binding adapters are static, so it declares no getters.
 */
public interface DataBindingComponent {
}
