/*
 * Resolves a FavoriteRepository from the Koin default scope for the stored callbacks. Each invoke
 * repeats the lookup with the same qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import org.koin.core.qualifier.Qualifier

class FavoriteRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : Function0<FavoriteRepository> {
    override fun invoke(): FavoriteRepository {
        return getDefaultScope(callbacks).get(FavoriteRepository::class, qualifier, parameters)
    }
}
