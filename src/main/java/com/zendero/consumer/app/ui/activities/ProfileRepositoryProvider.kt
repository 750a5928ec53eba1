package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.ProfileRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProfileRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ProfileRepository {
    /**
     * Each call resolves ProfileRepository from the default scope with the stored qualifier and
     * parameters; nothing is held between calls.
     */
    override fun invoke(): ProfileRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(ProfileRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
