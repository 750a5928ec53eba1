/*
 * Request body for order feedback; every field has a default, so a caller sets only what it has.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class FeedbackOrderRequest(
    @SerializedName("order_id") val orderId: String = "",
    @SerializedName("comment") val comment: String = "",
    @SerializedName("option_type_id") val optionTypeId: Int? = null,
    @SerializedName("answer") val answers: List<Answer>? = null,
) {
    /**
     * One answered question; its list of choice ids goes under the single key choice_id.
     */
    data class Answer(
        @SerializedName("option_type_id") val optionTypeId: Int,
        @SerializedName("question_id") val questionId: Int,
        @SerializedName("choice_id") val choiceIds: List<Int>,
    )
}
