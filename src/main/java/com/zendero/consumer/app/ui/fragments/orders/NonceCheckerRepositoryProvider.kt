package com.zendero.consumer.app.ui.fragments.orders

import android.content.ComponentCallbacks
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository

internal class NonceCheckerRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: df.a_2?,
    private val parameters: (() -> Any?)?
) : () -> NonceCheckerRepository {
    override fun invoke(): NonceCheckerRepository {
        // Same lookup as the live-check provider, for NonceCheckerRepository; every invoke
        // performs it again.
        return pe.a_2.a(callbacks).i(
            NonceCheckerRepository::class,
            qualifier,
            parameters
        )
    }
}
