package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.AuthRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AuthRepository {
    /**
     * Looks up AuthRepository lazily, on every invoke, using the stored qualifier and parameters
     * factory.
     */
    override fun invoke(): AuthRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(AuthRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
