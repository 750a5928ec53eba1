/*
 * Resolves a NonceCheckerRepository from Koin each time it is invoked, asking the default scope of
 * the given ComponentCallbacks with the stored qualifier and parameter factory; construction
 * itself performs no lookup.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.DefinitionParameters

class NonceCheckerRepositoryProvider(private val callbacks: ComponentCallbacks,
                                        private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> NonceCheckerRepository{

    override fun invoke(): NonceCheckerRepository {
        return callbacks.getDefaultScope().get(NonceCheckerRepository::class, qualifier, parameters)
    }

}
