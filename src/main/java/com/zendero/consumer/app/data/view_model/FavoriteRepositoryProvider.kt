package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import di.getDefaultScope
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder

/**
 * A null qualifier selects the unqualified FavoriteRepository definition; the parameters lambda is
 * passed to Koin unevaluated.
 */
class FavoriteRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FavoriteRepository {
    override fun invoke(): FavoriteRepository = callbacks.getDefaultScope().get(
        FavoriteRepository::class,
        qualifier,
        parameters
    )

}
