/*
 * Holds a passcode hash string with a Long timestamp, and equality compares both.
 */
package com.zendero.consumer.app.data.state

data class PasscodeHash(
    val hash: String,
    val timestamp: Long
)
