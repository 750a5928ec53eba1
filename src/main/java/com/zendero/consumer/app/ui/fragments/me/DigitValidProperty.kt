package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

/**
 * Reads whether the digit input is valid
 */
internal object DigitValidProperty: KProperty1<CompleteProfileState, Boolean> by CompleteProfileState::digitValid
