/*
 * Resets googleMerchantInfo in a ProfileState copy to Uninitialized and leaves every other field
 * as it was.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.ProfileState

internal object ClearGoogleMerchantIdStateReducer : kotlin.jvm.functions.Function1<ProfileState, ProfileState> {
    override fun invoke(state: ProfileState): ProfileState = state.copy(googleMerchantInfo =
            Uninitialized)
}
