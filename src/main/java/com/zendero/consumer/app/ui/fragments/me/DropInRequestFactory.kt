package com.zendero.consumer.app.ui.fragments.me

import com.braintreepayments.api.DropInRequest

/**
 * Builds a fresh request on every call, so no settings carry over.
 */
object DropInRequestFactory : () -> DropInRequest {
    override fun invoke(): DropInRequest {
        val dropInRequest = DropInRequest(false).apply {
            v(true)
            w(true)
            A(true)
            x(true)
            t(true)
            z(true)
        }
        return dropInRequest
    }
}
