/*
 * Feedback text that Gson serializes under the JSON key comment.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class FeedBackParams(
    @SerializedName("comment") val message: String,
)
