/*
 * Gson model of a version record whose snake_case JSON keys, such as force_update and
 * ignore_logout_apps, map onto camelCase Kotlin properties.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class Version(
        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("label")
        val label: String,

        @SerializedName("force_update")
        val forceUpdate: Boolean,

        @SerializedName("ignore_logout_apps")
        val ignoreLogoutApps: Boolean
)
