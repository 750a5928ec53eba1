package com.zendero.consumer.app.ui.fragments.discover

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import di.Qualifier
import app.di2.getDefaultScope

class LiveCheckRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)?,
) : () -> Any {
    /**
     * Resolves again on every call; qualifier and parameters pass through unchanged, and either
     * may be null.
     */
    override fun invoke(): Any {
        val scope = callbacks.getDefaultScope()
        return scope.get(LiveCheckRepository::class, qualifier, parameters)
    }
}
