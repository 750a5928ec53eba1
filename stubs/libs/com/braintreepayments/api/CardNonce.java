/*
 * Stand-in for CardNonce of Braintree drop-in (billing, not rebuilt here): a card's nonce, with
 * the card number's last four digits.
 */
package com.braintreepayments.api;

public class CardNonce extends PaymentMethodNonce {

    /**
     * Keeps only the last four digits; the real CardNonce also gives the card type, BIN and
     * expiry.
     */
    private final String lastFour;

    public CardNonce(String string, boolean isDefault, String lastFour) {
        super(string, isDefault);
        this.lastFour = lastFour;
    }

    public String getLastFour() {
        return lastFour;
    }
}
