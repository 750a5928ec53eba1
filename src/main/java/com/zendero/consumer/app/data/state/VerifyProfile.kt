/*
 * Pairs a Profile with a Long timestamp; equality compares both fields.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Profile

data class VerifyProfile(
        val profile: Profile,
        val timestamp: Long
)
