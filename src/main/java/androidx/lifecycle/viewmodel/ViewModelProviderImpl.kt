package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

/**
 * Guards get-or-create as one step, so concurrent callers asking for the same key receive a single
 * shared instance.
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultExtras: CreationExtras,
) {
    private val lock = Any()

    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass),
    ): T {
        synchronized(lock) {
            var viewModel = store.get(key)
            // isInstance is false for a missing key and for a different class stored under that
            // key; either way a new instance replaces it.
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                val extrasWithKey = MutableCreationExtras(defaultExtras)
                extrasWithKey[ViewModelProvider.VIEW_MODEL_KEY] = key

                viewModel = createViewModel(factory, modelClass, extrasWithKey)
                store.put(key, viewModel)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
