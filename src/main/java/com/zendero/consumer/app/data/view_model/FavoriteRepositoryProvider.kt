/*
 * Supplies a FavoriteRepository as a function value, using the scope that getDefaultScope returns
 * for the given ComponentCallbacks.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.DefinitionParameters

class FavoriteRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> FavoriteRepository {
    /**
     * The lookup runs on each invoke rather than at construction, passing the stored qualifier and
     * parameters, either of which may be null.
     */
    override fun invoke(): FavoriteRepository = callbacks.getDefaultScope().get(
        FavoriteRepository::class,
        qualifier,
        parameters
    )

}
