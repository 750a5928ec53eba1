/*
 * Resolves a LiveCheckRepository from the given component's Koin default scope, using the stored
 * qualifier and parameters on every call.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.zendero.consumer.app.data.repositories.LiveCheckRepository

internal class LiveCheckRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LiveCheckRepository {
    override fun invoke(): LiveCheckRepository {
        // Nothing is looked up until invoke runs; a null qualifier and null parameters select the
        // unqualified definition with no arguments.
        return callbacks.getDefaultScope().get(LiveCheckRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
