/*
 * Holds a message string together with a Long timestamp.
 */
package com.zendero.consumer.app.data.state

data class Feedback(
    val message: String,
    val timestamp: Long,
)
