/*
 * Supplier that resolves ProfileRepository through Koin from the scope that getDefaultScope
 * returns for the given callbacks, passing on the stored qualifier and the optional parameter
 * factory.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import app.di2.getDefaultScope

internal class ProfileRepositoryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ProfileRepository {

    /**
     * Each call does a new lookup, so whether the same instance comes back depends on how
     * ProfileRepository is defined in Koin.
     */
    override fun invoke(): ProfileRepository =
        callbacks.getDefaultScope().get(ProfileRepository::class, qualifier, parameters)
}
