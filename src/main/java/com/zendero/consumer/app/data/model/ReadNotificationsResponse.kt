/*
 * Gson model for a response with a status and an optional list of notifications.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReadNotificationsResponse(
		@SerializedName("status") override val status: Status,
		@SerializedName("data") val data: List<Notification>?
): IStatusResponse
