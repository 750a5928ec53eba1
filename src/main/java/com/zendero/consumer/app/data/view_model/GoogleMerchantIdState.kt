/*
 * Reducer that copies a ProfileState with googleMerchantInfo replaced by the given merchant-id
 * Async.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Async
import com.zendero.consumer.app.data.model.GoogleMerchantIdResponse
import com.zendero.consumer.app.data.state.ProfileState

object GoogleMerchantIdState: Function2<ProfileState, @JvmSuppressWildcards Async<GoogleMerchantIdResponse>, ProfileState> {
    /**
     * Any Async stage, whether Loading, Success or Fail, is stored as is.
     */
    override fun invoke(state: ProfileState, merchantIdAsync: Async<GoogleMerchantIdResponse>) = state.copy(
        googleMerchantInfo = merchantIdAsync
    )
}
