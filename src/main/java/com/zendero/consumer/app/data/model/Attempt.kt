/*
 * Holds an attempt record that Gson decodes, mapping snake_case JSON keys to properties; the
 * expiry comes as a date, a number of seconds and text.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class Attempt(
    @SerializedName("last_sent") val lastSent : String,
    @SerializedName("lockout_time") val lockoutTime : Int,
    @SerializedName("expiry_date") val expiryDate : String,
    @SerializedName("expiry_seconds") val expirySeconds : Int,
    @SerializedName("expiry_human") val expiryHuman : String
)
