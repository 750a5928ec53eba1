/*
 * Installs one RxJava error handler for the whole process when initialize runs.
 */
package setup

import android.app.Application
import android.util.Log
import io.reactivex.plugins.RxJavaPlugins

/**
 * Process-wide RxJava setup: an error that arrives after its screen disposed the subscription is
 * logged instead of ending the process.
 */
object AppSetup {
    @JvmStatic
    fun initialize(application: Application) {
        // A later setErrorHandler call replaces this one; errors that reach it are logged at
        // warning level.
        RxJavaPlugins.setErrorHandler { Log.w("AppSetup", "undelivered error", it) }
    }
}
