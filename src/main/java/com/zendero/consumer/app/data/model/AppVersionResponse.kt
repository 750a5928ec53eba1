/*
 * Version-check reply: a status shared through IStatusResponse, plus a nullable list of versions.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: List<Version>?,
) : IStatusResponse
