/*
 * Builds a Braintree Drop-in request that masks the card number and security code, disables Venmo,
 * PayPal and Google Pay, and enables the vault manager.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.braintreepayments.api.DropInRequest

object DropInRequestFactory : () -> DropInRequest {
    override fun invoke(): DropInRequest {
        val dropInRequest = DropInRequest(false).apply {
            setMaskCardNumber(true)
            setMaskSecurityCode(true)
            setVenmoDisabled(true)
            setPayPalDisabled(true)
            setGooglePayDisabled(true)
            setVaultManagerEnabled(true)
        }
        return dropInRequest
    }
}
