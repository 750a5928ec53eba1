/*
 * Immutable MvRx state for a profile form: field validity flags, visibility toggles, the loaded
 * CombineData and the request's Async status.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * Validity flags default to true and show flags to false, so a fresh state shows no errors.
 */
data class CompleteProfileState(
    val showNext: Boolean = false,
    val combineData: CombineData? = null,
    val callApi: Async<CombineData> = Uninitialized,
    val nameValid: Boolean = true,
    val emailValid: Boolean = true,
    val digitValid: Boolean = true,
    val confirmDigitValid: Boolean = true,
    val dateValid: Boolean = true,
    val showRemoveDate: Boolean = false,
    val showRemoveGender: Boolean = false,
    val showDigitTick: Boolean = false
) : MvRxState
