/*
 * Ingredient record that Gson parses from snake_case JSON keys; @Parcelize generates the
 * Parcelable code. Only displayName may be null, and hasQty is an Int while isEnable is a Boolean.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Ingredient(
    @SerializedName("id")
    val id: Int,
    @SerializedName("ingredient_id")
    val ingredientId: Int,
    @SerializedName("display_name")
    val displayName: String?,
    @SerializedName("has_qty")
    val hasQty: Int,
    @SerializedName("daily_avg_qty")
    val dailyAvgQty: Int,
    @SerializedName("daily_qty_left")
    val dailyQtyLeft: Int,
    @SerializedName("is_enable")
    val isEnable: Boolean
) : Parcelable
