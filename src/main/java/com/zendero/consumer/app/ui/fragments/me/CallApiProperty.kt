package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Async

/**
 * Selector returning the callApi Async of a CompleteProfileState.
 */
internal object CallApiProperty : (CompleteProfileState) -> Async<*> {
    override fun invoke(p1: CompleteProfileState): Async<*> = p1.callApi
}
