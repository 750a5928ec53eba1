/*
 * Takes a ProfileState and passes its btClientToken straight to the ClientTokenCallback's
 * onSuccess, with no checks.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.braintreepayments.api.ClientTokenCallback
import com.zendero.consumer.app.data.state.ProfileState

class BraintreeTokenForwarder(private val client: ClientTokenCallback) {
    operator fun invoke(profileState: ProfileState) {
        client.onSuccess(profileState.btClientToken)
    }
}
