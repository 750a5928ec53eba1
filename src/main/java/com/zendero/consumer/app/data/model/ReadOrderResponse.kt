/*
 * Gson model for a reply with only a status, without implementing IStatusResponse.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ReadOrderResponse(
        @SerializedName("status") val status: Status)
