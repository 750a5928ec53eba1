/*
 * Gson model of a paged notifications reply: the shared status, plus optional page data holding
 * the current and last page numbers, this page's notifications, the page size as text and the
 * total count.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: Data?): IStatusResponse {

    data class Data(
            @SerializedName("current_page") val currentPage: Int,
            @SerializedName("data") val data: List<Notification>,
            @SerializedName("last_page") val lastPage: Int,
            @SerializedName("per_page") val perPage: String,
            @SerializedName("total") val total: Int)
}
