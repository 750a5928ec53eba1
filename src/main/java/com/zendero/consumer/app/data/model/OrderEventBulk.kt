/*
 * Wraps a list of EventBulk items under a single payload key for Gson.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrderEventBulk(@SerializedName("payload") val payload: List<EventBulk>) {
}
