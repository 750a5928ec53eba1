package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * data class for feedback for a restaurant
 */
data class RestaurantFeedbackOption(
    @SerializedName("id") override val id: Int,
    @SerializedName("title") override val title: String
) : FeedbackOption(id, title)
