/*
 * Pairs the shared status with one Menu, which is null when the response has no data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class MenuItemResponse (
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: Menu?
) : IStatusResponse
