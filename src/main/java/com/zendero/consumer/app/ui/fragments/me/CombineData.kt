/*
 * Groups name, email, passcode and confirm-passcode data.
 */
package com.zendero.consumer.app.ui.fragments.me

data class CombineData(
    val nameData: NameData,
    val emailData: EmailData,
    val digitData: DigitData,
    val confirmDigitData: DigitData
)
