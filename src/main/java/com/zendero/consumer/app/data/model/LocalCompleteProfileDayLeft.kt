/*
 * Holds a per-user day count, show flag, level code and timestamp text, with no JSON annotations.
 */
package com.zendero.consumer.app.data.model

data class LocalCompleteProfileDayLeft(
    val timestamp: String,
    val day: Int,
    val show: Boolean,
    val level: Int,
    val userId: String,
)
