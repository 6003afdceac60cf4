package android.databinding;

/**
 * The component handed to every binding and to DataBinderMapper. All binding adapters of the app
 * (com.veltemex.binding.BindingAdapters) are static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
