/*
 * Maps the JSON body of a restaurant menu list reply for Gson: a status object exposed through
 * IStatusResponse plus a list of menu entries. Each entry can nest a category and a list of
 * images. Those two nested types are Parcelable so they can go into a Bundle or Intent, but the
 * menu entry itself is not.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson matches fields by their SerializedName keys, so Kotlin properties can be renamed freely,
 * but each key must match the server JSON exactly.
 */
data class RestaurantMenusResponse(
    @SerializedName("status")
    override val status: Status,
    @SerializedName("data")
    val data: List<RestaurantMenuResponse>
) : IStatusResponse {

    /**
     * Parcelize generates the Parcelable code from the constructor properties, so adding or
     * changing one here also changes what gets parcelled.
     */
    @Parcelize
    data class MenuCategory(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        val name: String?
    ) : Parcelable

    @Parcelize
    data class MenuImage(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("full_name")
        val fullName: String?,
        @SerializedName("path")
        val path: String?,
        @SerializedName("thumb_path")
        val thumbPath: String?,
        @SerializedName("thumb_path_url")
        val thumbPathUrl: String?
    ) : Parcelable

    /**
     * The GST price fields arrive as strings, and most flags arrive as Int, while is_enable is
     * Boolean, so callers must parse or compare them accordingly. Gson leaves absent keys null,
     * which is why every field is nullable.
     */
    data class RestaurantMenuResponse(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("how_it_is_prepared")
        val preparedDescription: String?,
        @SerializedName("main_ingredients")
        val ingredients: String?,
        @SerializedName("other_ingredients")
        val moreIngredients: String?,
        @SerializedName("spices_and_sauces")
        val spicesAndSauces: String?,
        @SerializedName("before_gst")
        val beforeGst: String?,
        @SerializedName("gst")
        val gst: String?,
        @SerializedName("after_gst")
        val afterGst: String?,
        @SerializedName("estimate_time")
        val estimateTime: String?,
        @SerializedName("is_enable")
        val enabled: Boolean?,
        @SerializedName("is_feature")
        val isFeature: Int?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("IsFavourite")
        val isFavourite: Int?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("menu_category")
        val menuCategory: MenuCategory?,
        @SerializedName("menu_type")
        val menuType: Int?,
        @SerializedName("daily_qty_left")
        val dailyQtyLeft: Int?,
        @SerializedName("is_gst_enabled")
        val isGstEnabled: Int?,
        @SerializedName("images")
        val images: List<MenuImage>?
    )
}
