/*
 * Stand-in for DropInListener of Braintree drop-in (billing, not rebuilt here): hears how a
 * drop-in launch ended.
 */
package com.braintreepayments.api;

public interface DropInListener {
    void onDropInSuccess(DropInResult dropInResult);

    void onDropInFailure(Exception error);
}
