/*
 * Pairs a restaurant with a blur flag, read by Gson from the favorites response. It is parcelled
 * by hand: the restaurant's own fields go first, then the flag, and reading must keep that order.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

/**
 * Model for Favorite restaurant response.
 */
@TypeMarker
data class FavRestaurant(
    @SerializedName("restaurant") val restaurant: Restaurant,
    @SerializedName("blur") var isBlur: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The restaurant is written inline, not as a nested Parcelable, and isBlur follows as 1 or 0,
     * so createFromParcel must read the restaurant before the int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        restaurant.writeToParcel(dest, flags)
        dest.writeInt((if (isBlur) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<FavRestaurant> {
        override fun createFromParcel(parcel: Parcel): FavRestaurant {
            // Any nonzero int reads back as true, so a written 1 restores isBlur.
            return FavRestaurant(parcelableCreator<Restaurant>().createFromParcel(parcel), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FavRestaurant?> {
            return arrayOfNulls(size)
        }
    }
}
