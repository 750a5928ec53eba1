/*
 * Each call looks up a LiveCheckRepository in the Koin container reached through the given
 * ComponentCallbacks.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LiveCheckRepositoryProvider(private val callbacks: ComponentCallbacks,
                                  private val qualifier: Qualifier?,
                                  private val function: ParametersDefinition?) : () -> LiveCheckRepository {
    override fun invoke(): LiveCheckRepository {
       // The qualifier and parameter definition pass through unchanged and may be null. Koin
       // throws if no matching definition exists.
       return callbacks.getKoin().get(LiveCheckRepository::class, qualifier, function)

    }

}
