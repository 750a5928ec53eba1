/*
 * Stand-in for PaymentMethodNonce of Braintree drop-in (billing, not rebuilt here): the one-use
 * reference to a payment method that the app sends to its backend.
 */
package com.braintreepayments.api;

public class PaymentMethodNonce {

    private final String string;
    private final boolean isDefault;

    public PaymentMethodNonce(String string, boolean isDefault) {
        this.string = string;
        this.isDefault = isDefault;
    }

    public String getString() {
        return string;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
