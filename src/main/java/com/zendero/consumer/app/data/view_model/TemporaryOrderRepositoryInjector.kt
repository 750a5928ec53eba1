/*
 * Defers resolution of TemporaryOrderRepository: each invoke asks the default Koin scope of the
 * stored ComponentCallbacks for it, using the qualifier and parameters supplied at construction.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.TemporaryOrderRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class TemporaryOrderRepositoryInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () ->
TemporaryOrderRepository {
  /**
   * A null qualifier or parameters factory is passed through to the lookup unchanged.
   */
  override fun invoke(): TemporaryOrderRepository =
    callbacks.getDefaultScope().get(TemporaryOrderRepository::class, qualifier, parameters)
}
