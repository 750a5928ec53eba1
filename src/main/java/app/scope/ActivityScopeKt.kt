/*
 * Gives any ComponentActivity a Koin scope delegate tied to its lifecycle.
 */
package app.scope

import androidx.activity.ComponentActivity
import org.koin.androidx.scope.LifecycleScopeDelegate

fun ComponentActivity.activityScope() = LifecycleScopeDelegate(this)
