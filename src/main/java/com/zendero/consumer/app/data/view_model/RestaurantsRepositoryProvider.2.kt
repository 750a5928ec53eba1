/*
 * Resolves a RestaurantsRepository from the Koin default scope for the stored callbacks. Each
 * invoke repeats the lookup with the stored qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import org.koin.core.qualifier.Qualifier

class RestaurantsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : Function0<RestaurantsRepository> {
    override fun invoke(): RestaurantsRepository {
        return getDefaultScope(callbacks).get(RestaurantsRepository::class, qualifier, parameters)
    }
}
