package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import di.getDefaultScope
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

class RestaurantsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RestaurantsRepository {
    /**
     * The scope is looked up on each call, not at construction, so creating this provider resolves
     * nothing yet.
     */
    override fun invoke(): RestaurantsRepository = callbacks.getDefaultScope().get(
        RestaurantsRepository::class,
        qualifier,
        parameters
    )

}
