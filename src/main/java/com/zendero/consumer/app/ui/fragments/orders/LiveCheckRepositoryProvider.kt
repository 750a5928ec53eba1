package com.zendero.consumer.app.ui.fragments.orders

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.LiveCheckRepository

internal class LiveCheckRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: df.a_2?,
    private val parameters: (() -> Any?)?
) : () -> LiveCheckRepository {
    override fun invoke(): LiveCheckRepository {
        // The lookup runs on every invoke; a null qualifier or parameters is passed through
        // unchanged.
        return pe.a_2.a(callbacks).i(
            LiveCheckRepository::class,
            qualifier,
            parameters
        )
    }
}
