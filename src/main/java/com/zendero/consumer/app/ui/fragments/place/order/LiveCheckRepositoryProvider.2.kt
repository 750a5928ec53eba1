/*
 * Returns a LiveCheckRepository on every call by passing its class, the stored qualifier and the
 * parameters function to i on pe.a_2.a(callbacks).
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import df.a_2

class LiveCheckRepositoryProvider constructor(
  private val callbacks: ComponentCallbacks,
  private val qualifier: a_2?,
  private val parameters: () -> Any?
): () -> LiveCheckRepository {

  override fun invoke(): LiveCheckRepository =
    pe.a_2.a(callbacks)
  .i(
        LiveCheckRepository::class,
        qualifier,
        parameters
    )
 }
