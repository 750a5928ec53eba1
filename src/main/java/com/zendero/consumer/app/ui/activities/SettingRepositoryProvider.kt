package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.SettingRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SettingRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SettingRepository {
    /**
     * Resolution is deferred until invoke, and each call asks the default scope again with the
     * same qualifier and parameters.
     */
    override fun invoke(): SettingRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(SettingRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
