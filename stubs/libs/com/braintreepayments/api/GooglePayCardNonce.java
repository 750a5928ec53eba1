/*
 * Stand-in for GooglePayCardNonce of Braintree drop-in (billing, not rebuilt here): the nonce of
 * a card paid through Google Pay, with the card number's last four digits.
 */
package com.braintreepayments.api;

public class GooglePayCardNonce extends PaymentMethodNonce {

    private final String lastFour;

    public GooglePayCardNonce(String string, boolean isDefault, String lastFour) {
        super(string, isDefault);
        this.lastFour = lastFour;
    }

    public String getLastFour() {
        return lastFour;
    }
}
