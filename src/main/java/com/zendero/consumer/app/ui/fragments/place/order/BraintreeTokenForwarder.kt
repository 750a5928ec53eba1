package com.zendero.consumer.app.ui.fragments.place.order

import com.braintreepayments.api.e2_2
import com.zendero.consumer.app.data.state.ProfileState

class BraintreeTokenForwarder(private val client: e2_2) {
    operator fun invoke(profileState: ProfileState) {
        // Forwards the profile's btClientToken as stored, without validation.
        client.a(profileState.btClientToken)
    }
}
