package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Response for Questions of Feedback.
 */
data class FeedbackOptionsResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: List<RestaurantFeedbackOption>?,
) : IStatusResponse
