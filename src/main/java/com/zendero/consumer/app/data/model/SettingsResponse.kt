/*
 * Gson-mapped reply that lists page settings. Each entry pairs an optional id and string value
 * with a setting definition. Both nested types are Parcelable, so entries can travel in bundles.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

data class SettingsResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: List<PageSetting>?,
) : IStatusResponse {

    /**
     * id and value are nullable, so an entry may arrive with no stored value. Gson does not
     * enforce Kotlin nullability, so setting can still end up null if the field is missing.
     */
    @Parcelize
    data class PageSetting(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("setting")
        val setting: Setting,
    ) : Parcelable {

        /**
         * Describes the setting itself; optionType stays the raw server string.
         */
        @Parcelize
        data class Setting(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String,
            @SerializedName("label")
            val label: String,
            @SerializedName("editable")
            val editable: Boolean,
            @SerializedName("option_type")
            val optionType: String,
        ) : Parcelable
    }
}
