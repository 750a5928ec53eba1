package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * data class representing json data for Restaurant Categories
 *
 * @property status original status object.
 * @property data list of data objects
 */
data class RestaurantCategoriesResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: List<CategoryResponse>
) : IStatusResponse {

    /**
     * Properties corresponding to the response object.
     *
     * @property id Id of category response object.
     * @property title title of the category.
     */
    @Parcelize
    data class CategoryResponse(
        @SerializedName("id") val id: Long?,
        @SerializedName("title") val title: String?
    ) : Parcelable
}
