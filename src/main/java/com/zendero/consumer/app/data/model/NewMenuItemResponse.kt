/*
 * Gson model of a reply with a status and an optional single Menu payload.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class NewMenuItemResponse(
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: Menu?
): IStatusResponse
