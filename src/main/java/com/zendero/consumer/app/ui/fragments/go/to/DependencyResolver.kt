/*
 * Looks up a LiveCheckRepository with Koin's get on the given component callbacks, passing the
 * optional qualifier and parameter definition through unchanged.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.jvm.functions.Function0

// Resolves the LiveCheckRepository from Koin when first requested.
class DependencyResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<LiveCheckRepository> {
    /**
     * Each call performs a new Koin lookup, so whether the same instance returns depends on how
     * the repository is declared in its Koin module.
     */
    override fun invoke(): LiveCheckRepository {
        return callbacks.get<LiveCheckRepository>(qualifier, parameters)
    }
}
