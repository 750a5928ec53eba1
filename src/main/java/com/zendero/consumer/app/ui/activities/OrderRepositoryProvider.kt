package com.zendero.consumer.app.ui.activities

import android.content.ComponentCallbacks

import com.zendero.consumer.app.data.repositories.OrderRepository

import di.getDefaultScope

import qualifier.Qualifier

class OrderRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any)
) : () -> OrderRepository {
    override fun invoke(): OrderRepository {
        // Looks up OrderRepository in the callbacks' default scope on every invoke; this provider
        // keeps no reference between calls.
        val defaultScope = callbacks.getDefaultScope()
        return defaultScope.get(OrderRepository::class, qualifier = qualifier, parameters = parameters)
    }
}
