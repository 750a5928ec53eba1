package com.zendero.consumer.app.ui.fragments.place.order

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import df.a_2

class LiveCheckRepositoryProvider(private val callbacks: ComponentCallbacks,
                                  private val qualifier: a_2?,
                                  private val function: () -> Any?) : () -> LiveCheckRepository {
    /**
     * Looks the repository up on every call, passing qualifier and function through unchanged.
     */
    override fun invoke(): LiveCheckRepository {
       return pe.a_2.a(callbacks).i(LiveCheckRepository::class, qualifier, function)

    }

}
