/*
 * Resolves a NonceCheckerRepository from the given component's Koin default scope on each call,
 * passing through the stored qualifier and parameters.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository

internal class NonceCheckerRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> NonceCheckerRepository {
    override fun invoke(): NonceCheckerRepository {
        // Resolution is deferred to invoke, so building the provider touches no scope; null
        // qualifier and parameters mean the default definition.
        return callbacks.getDefaultScope().get(NonceCheckerRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
