/*
 * Looks up an AuthRepository in Koin via the given ComponentCallbacks with the optional qualifier
 * and parameters, as a Function0 usable for lazy initialization.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.AuthRepository
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AuthRepositoryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<AuthRepository> {
    override fun invoke(): AuthRepository {
        val callbacks = callbacks
        val qualifier = qualifier
        val parameters = parameters
        // Each invoke repeats the lookup; instance reuse depends on the Koin definition.
        return callbacks.get<AuthRepository>(
            qualifier,
            parameters)
    }
}
