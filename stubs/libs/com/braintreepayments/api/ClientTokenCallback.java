/*
 * Stand-in for ClientTokenCallback of Braintree drop-in (billing, not rebuilt here): receives
 * the client token that the app's ClientTokenProvider fetched from its own backend.
 */
package com.braintreepayments.api;

public interface ClientTokenCallback {
    /**
     * Only onSuccess here; the real callback also declares onFailure(Exception) for a failed token
     * fetch.
     */
    void onSuccess(String clientToken);
}
