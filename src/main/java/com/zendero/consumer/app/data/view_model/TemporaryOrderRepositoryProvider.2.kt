/*
 * Resolves a TemporaryOrderRepository from the Koin default scope for the stored callbacks. Each
 * invoke performs a new lookup with the same qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import org.koin.core.qualifier.Qualifier

class TemporaryOrderRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : Function0<TemporaryOrderRepository> {
    override fun invoke(): TemporaryOrderRepository {
        return getDefaultScope(callbacks).get(TemporaryOrderRepository::class, qualifier, parameters)
    }
}
