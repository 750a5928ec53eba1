package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import di.getDefaultScope
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class TemporaryOrderRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TemporaryOrderRepository {
    /**
     * Each invoke asks the default scope again; whether it returns the same instance depends on
     * the Koin definition.
     */
    override fun invoke(): TemporaryOrderRepository = callbacks.getDefaultScope().get(
        TemporaryOrderRepository::class,
        qualifier,
        parameters
    )

}
