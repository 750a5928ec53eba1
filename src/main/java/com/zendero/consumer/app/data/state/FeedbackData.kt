/*
 * Pairs a Status value with a Long timestamp and has no logic of its own.
 */
package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Status

data class FeedbackData(
    val status: Status,
    val timestamp: Long
)
