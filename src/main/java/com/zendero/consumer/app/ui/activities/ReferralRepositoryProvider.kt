package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.ReferralRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReferralRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ReferralRepository {
    /**
     * The lookup of ReferralRepository runs on every invoke, not once, so each call goes back to
     * the default scope.
     */
    override fun invoke(): ReferralRepository {
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(ReferralRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
