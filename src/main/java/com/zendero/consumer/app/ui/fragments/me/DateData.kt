/*
 * Holds a birth date with its validity and whether data is present.
 */
package com.zendero.consumer.app.ui.fragments.me

data class DateData(
    val birthDate: BirthDate,
    val valid: Boolean,
    val hasData: Boolean
)
