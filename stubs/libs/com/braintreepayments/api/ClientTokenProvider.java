/*
 * Stand-in for ClientTokenProvider of Braintree drop-in (billing, not rebuilt here): the app's
 * source of client tokens, asked each time drop-in is launched.
 */
package com.braintreepayments.api;

public interface ClientTokenProvider {
    void getClientToken(ClientTokenCallback callback);
}
