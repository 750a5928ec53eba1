package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.BadgesRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BadgesRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BadgesRepository {
    /**
     * Each invoke asks the default scope for BadgesRepository again; the provider itself stores
     * nothing it gets back.
     */
    override fun invoke(): BadgesRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(BadgesRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
