/*
 * Resolves a LiveCheckRepository from the Koin default scope of the given component each time it
 * is invoked, forwarding the optional qualifier and parameter definition.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import app.di2.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiveCheckRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LiveCheckRepository {
    override fun invoke(): LiveCheckRepository {
        // The scope is fetched on every call rather than stored in a field.
        val scope = callbacks.getDefaultScope()
        return scope.get(LiveCheckRepository::class, qualifier, parameters)
    }
}
