/*
 * Looks up a ProfileRepository in Koin via the given ComponentCallbacks with the optional
 * qualifier and parameters, as a Function0 usable for lazy initialization.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.ProfileRepository
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ProfileRepositoryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : kotlin.jvm.functions.Function0<ProfileRepository> {
    override fun invoke(): ProfileRepository {
        val callbacks = callbacks
        val qualifier = qualifier
        val parameters = parameters
        // Each invoke repeats the lookup; instance reuse depends on the Koin definition.
        return callbacks.get<ProfileRepository>(
            qualifier,
            parameters)
    }
}
