/*
 * Holds a digit string with its validity and whether data is present.
 */
package com.zendero.consumer.app.ui.fragments.me

data class DigitData(
    val digit: String,
    val valid: Boolean,
    val hasData: Boolean
)
