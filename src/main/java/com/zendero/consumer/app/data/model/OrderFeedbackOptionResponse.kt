/*
 * Gson wrapper that pairs the shared status with a list of feedback options, which stays null when
 * the reply has no data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

class OrderFeedbackOptionResponse (
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: List<OrderFeedbackOption>?
): IStatusResponse
