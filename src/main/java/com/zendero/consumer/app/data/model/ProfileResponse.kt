/*
 * Response envelope with a status that meets IStatusResponse, an optional profile and the badges.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Profile?,
    @SerializedName("badges") val badges: Badges
) : IStatusResponse
