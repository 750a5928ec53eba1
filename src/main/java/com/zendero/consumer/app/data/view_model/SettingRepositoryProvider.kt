/*
 * Resolves a SettingRepository from Koin each time it is invoked, asking the default scope of the
 * given ComponentCallbacks with the stored qualifier and parameter factory; construction performs
 * no lookup.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import com.zendero.consumer.app.data.repositories.SettingRepository
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.DefinitionParameters

class SettingRepositoryProvider(private val callbacks: ComponentCallbacks,
                                        private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : () -> SettingRepository{

    override fun invoke(): SettingRepository {
        return callbacks.getDefaultScope().get(SettingRepository::class, qualifier, parameters)
    }

}
