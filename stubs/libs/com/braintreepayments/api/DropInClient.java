/*
 * Stand-in for DropInClient of Braintree drop-in. Drop-in is a billing service, which is not
 * rebuilt here: no payment sheet is shown and nothing is charged. Launching asks the app's
 * ClientTokenProvider for a token, as the real client does, and once the token comes answers
 * the listener on the main thread: cancelled (unpaid) unless a test has set the next nonce
 * with setNextNonce, which the next launch then returns, once.
 */
package com.braintreepayments.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class DropInClient {

    private static PaymentMethodNonce nextNonce;

    private final ClientTokenProvider clientTokenProvider;
    private DropInListener listener;

    public DropInClient(Fragment fragment, ClientTokenProvider clientTokenProvider) {
        this.clientTokenProvider = clientTokenProvider;
    }

    /** For a test's own call only: the nonce that the next launch returns. */
    public static synchronized void setNextNonce(@Nullable PaymentMethodNonce nonce) {
        nextNonce = nonce;
    }

    private static synchronized PaymentMethodNonce takeNextNonce() {
        PaymentMethodNonce nonce = nextNonce;
        nextNonce = null;
        return nonce;
    }

    public void setListener(DropInListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real client, this ignores the request and shows no drop-in sheet; it only fetches
     * the token.
     */
    public void launchDropIn(DropInRequest request) {
        clientTokenProvider.getClientToken(clientToken ->
                new Handler(Looper.getMainLooper()).post(this::answer));
    }

    private void answer() {
        if (listener == null) {
            return;
        }
        PaymentMethodNonce nonce = takeNextNonce();
        if (nonce != null) {
            listener.onDropInSuccess(new DropInResult(nonce));
        } else {
            // A plain Exception, where the real client reports a cancel with
            // UserCanceledException.
            listener.onDropInFailure(new Exception("User canceled DropIn."));
        }
    }
}
