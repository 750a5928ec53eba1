package app.di2

import android.content.ComponentCallbacks
import ff.Scope
import re.ScopeHolder
import te.Koin
import ve.KoinHolder
import ve.ScopeOwner
import we.KoinContext

fun ComponentCallbacks.getDefaultScope(): Scope {
    // ScopeHolder is checked before ScopeOwner; anything else uses getKoin()'s default scope.
    return when (this) {
        is ScopeHolder -> this.scope
        is ScopeOwner -> this.scope
        else -> getKoin().defaultScope
    }
}


fun ComponentCallbacks.getKoin(): Koin {
    return if (this is KoinHolder) this.koin else KoinContext.koinRef.get()
}
