/*
 * Gson model of a generated code with its url and nickname; both expiry times stay raw, nullable
 * strings.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class Generate(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("code") val code: String,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("scan_expires_at") val scanExpiresAt: String?,
    @SerializedName("nickname") val nickname: String,
)
