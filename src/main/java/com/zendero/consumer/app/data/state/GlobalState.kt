/*
 * OneTime's creation-time timestamp takes part in equals, so the same data wrapped at different
 * milliseconds compares unequal.
 */
package com.zendero.consumer.app.data.state

object GlobalState {
    data class OneTime<T>(val data: T, private val timestamp: Long = System.currentTimeMillis())
}
