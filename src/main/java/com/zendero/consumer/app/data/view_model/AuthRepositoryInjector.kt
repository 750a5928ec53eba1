/*
 * Wraps a deferred Koin lookup: each invoke fetches AuthRepository from the default scope of the
 * given ComponentCallbacks, using the stored qualifier and parameters.
 */
package com.zendero.consumer.app.data.view_model

import android.content.ComponentCallbacks
import app.di2.getDefaultScope
import com.zendero.consumer.app.data.repositories.AuthRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class AuthRepositoryInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> DefinitionParameters)?
) : () ->
AuthRepository {
  /**
   * Resolution happens on every call, not at construction.
   */
  override fun invoke(): AuthRepository =
    callbacks.getDefaultScope().get(AuthRepository::class, qualifier, parameters)
}
