/*
 * initializeApp builds the default FirebaseApp from options in the app's resources; the returned
 * instance is not kept.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp

/**
 * Starts Firebase, which push messaging runs on, once Koin's modules are registered.
 */
object AppInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
