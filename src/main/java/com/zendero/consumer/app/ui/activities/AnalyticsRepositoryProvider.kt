package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.AnalyticsRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsRepository {
    /**
     * Nothing is resolved at construction; each invoke performs a fresh lookup of
     * AnalyticsRepository in the default scope.
     */
    override fun invoke(): AnalyticsRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(AnalyticsRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
