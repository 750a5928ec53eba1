/*
 * Holds a restaurant's map details, which Gson fills from the JSON keys in the SerializedName
 * annotations; latitude and longitude are kept as strings. As a Parcelable, writeToParcel writes
 * the fields in declaration order and places the Restaurant.Mrt and Country bytes inline. The
 * nested Creator, published as CREATOR, reads them back in the same sequence.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

@TypeMarker
data class MapRestaurant(
        @SerializedName("name") val name: String,
        @SerializedName("address") val address: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("mrt") val mrt: Restaurant.Mrt,
        @SerializedName("latitude") val latitude: String,
        @SerializedName("longitude") val longitude: String,
        @SerializedName("postal_code") val postalCode: String,
        @SerializedName("country") val country: Country
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(phone)
        // Mrt and Country write their bytes inline with no type header, so createFromParcel must
        // call their creators directly at these same positions.
        mrt.writeToParcel(parcel, flags)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(postalCode)
        country.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MapRestaurant> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): MapRestaurant {
            // All strings are asserted non-null, so a null written for any string field makes
            // unparceling throw NullPointerException.
            return MapRestaurant(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcelableCreator<Restaurant.Mrt>().createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcelableCreator<Country>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapRestaurant> = Creator()
    }
}
