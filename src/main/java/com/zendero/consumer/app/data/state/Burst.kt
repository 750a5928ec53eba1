/*
 * Plain value pairing a show flag with an integer level, not MvRx state.
 */
package com.zendero.consumer.app.data.state

data class Burst(
    val show: Boolean,
    val level: Int
)
