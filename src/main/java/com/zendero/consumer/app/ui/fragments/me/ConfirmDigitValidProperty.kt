package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

/**
 * Reads whether the confirmation digit input is valid
 */
internal object ConfirmDigitValidProperty:
        KProperty1<CompleteProfileState, Boolean> by CompleteProfileState::confirmDigitValid
