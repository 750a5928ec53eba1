package com.zendero.consumer.app.ui.fragments.me

import kotlin.reflect.KProperty1

/**
 * Reads whether the tick for the digit input is shown
 */
internal object ShowDigitTickProperty:
        KProperty1<CompleteProfileState, Boolean> by CompleteProfileState::showDigitTick
