/*
 * Defers a Koin lookup: each invoke resolves BadgesRepository from the default scope of the stored
 * ComponentCallbacks, passing the qualifier and parameters given at construction.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.BadgesRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class BadgesRepositoryInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () ->
BadgesRepository {
  /**
   * Nothing is resolved until this is called, and each call repeats the lookup.
   */
  override fun invoke(): BadgesRepository =
    callbacks.getDefaultScope().get(BadgesRepository::class, qualifier, parameters)
}
