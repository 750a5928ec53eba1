/*
 * Stand-in for DropInResult of Braintree drop-in (billing, not rebuilt here): the payment
 * method that a drop-in launch ended with.
 */
package com.braintreepayments.api;

import androidx.annotation.Nullable;

public class DropInResult {

    private final PaymentMethodNonce paymentMethodNonce;

    public DropInResult(@Nullable PaymentMethodNonce paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    @Nullable
    public PaymentMethodNonce getPaymentMethodNonce() {
        return paymentMethodNonce;
    }

    @Nullable
    public DropInPaymentMethod getPaymentMethodType() {
        if (paymentMethodNonce == null) {
            return null;
        }
        return paymentMethodNonce instanceof GooglePayCardNonce ? DropInPaymentMethod.GOOGLE_PAY : DropInPaymentMethod.CARD;
    }
}
