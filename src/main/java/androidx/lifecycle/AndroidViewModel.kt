package androidx.lifecycle

import android.app.Application

/**
 * Application context aware [ViewModel].
 */
abstract class AndroidViewModel(private val app: Application) : ViewModel() {
    /**
     * Return the application.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication(): T {
        // Unchecked cast: a wrong T is not detected here but fails where the result is used.
        return app as T
    }
}
