/*
 * Finds the Koin container and scope for an Android component. getDefaultScope uses a scope the
 * component owns if it has one, and otherwise falls back to the root scope of the Koin from
 * getKoin.
 */
package app.di2

import android.content.ComponentCallbacks
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext

@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getDefaultScope(): Scope {
    return when (this) {
        is AndroidScopeComponent -> this.scope
        is KoinScopeComponent -> this.scope
        else -> getKoin().scopeRegistry.rootScope
    }
}


fun ComponentCallbacks.getKoin(): Koin {
    // Inside a KoinComponent, this calls KoinComponent's own member getKoin, because members win
    // over extensions, so it does not recurse. Other components use the global context.
    return if (this is KoinComponent) this.getKoin() else GlobalContext.get()
}
