/*
 * Parcelable country record parsed by Gson so it can be passed between Android components; JSON
 * dial_code maps to dialCode.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Country(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("dial_code") val dialCode: String,
) : Parcelable
