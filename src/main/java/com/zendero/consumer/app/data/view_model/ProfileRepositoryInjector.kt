/*
 * Holds what a Koin lookup needs and, on each invoke, resolves ProfileRepository from the default
 * scope of the stored ComponentCallbacks with that qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.ProfileRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class ProfileRepositoryInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () ->
ProfileRepository {
  /**
   * The lookup runs per call rather than once at construction.
   */
  override fun invoke(): ProfileRepository =
    callbacks.getDefaultScope().get(ProfileRepository::class, qualifier, parameters)
}
