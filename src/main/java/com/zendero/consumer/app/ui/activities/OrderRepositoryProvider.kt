package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.OrderRepository

import app.di2.getDefaultScope

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrderRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        // Looks up OrderRepository in the callbacks' default scope on every invoke; this provider
        // keeps no reference between calls.
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(OrderRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
