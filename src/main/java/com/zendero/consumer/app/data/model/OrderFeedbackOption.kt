/*
 * Gson model of a feedback option and its questions, where each question offers a list of choices.
 * id and title override FeedbackOption's properties and are also passed to its constructor.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class OrderFeedbackOption (
        @SerializedName("id") override val id: Int,
        @SerializedName("title") override val title: String,
        @SerializedName("questions") val questions: List<Question>
): FeedbackOption(id, title) {

    data class Question(
            @SerializedName("id") val id: Int,
            @SerializedName("title") val title: String,
            @SerializedName("choices") val choices: List<Choice>
    ) {

        data class Choice(
                @SerializedName("id") val id: Int,
                @SerializedName("title") val title: String
        )
    }
}
