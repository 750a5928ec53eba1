/*
 * Gson model for a check-menus reply: a status plus an optional CheckMenus payload.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class CheckMenusResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: CheckMenus?
) : IStatusResponse
