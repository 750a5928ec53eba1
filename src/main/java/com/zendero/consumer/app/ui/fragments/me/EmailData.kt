/*
 * Holds an email string with its validity and whether data is present.
 */
package com.zendero.consumer.app.ui.fragments.me

data class EmailData(
    val email: String,
    val valid: Boolean,
    val hasData: Boolean
)
