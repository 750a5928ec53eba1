/*
 * Reply model that reads only the "status" key and ignores any other JSON.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class EmptyResponse(
    @field:SerializedName("status")
    override val status: Status
) : IStatusResponse
