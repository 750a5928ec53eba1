/*
 * Response body with a status and a location list that stays null, not empty, when the JSON omits
 * data.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

class AvailableLocationResponse(
        @SerializedName("status") override val status: Status,
        @SerializedName("data") val data: List<AvailableLocation>?
) : IStatusResponse
