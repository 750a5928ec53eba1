/*
 * Holds one restaurant entry that Gson fills from the JSON keys given in the SerializedName
 * annotations, and can be passed between Android components as a Parcelable. writeToParcel writes
 * the fields in declaration order and places the country's own bytes inline. The nested Creator,
 * published as the static CREATOR field, rebuilds the object by reading those bytes back in the
 * same order.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

@TypeMarker
data class LocationRestaurant(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("address") val address: String,
    @SerializedName("postal_code") val postalCode: String,
    @SerializedName("building_name") val buildingName: String,
    @SerializedName("distance") val distance: Double,
    @SerializedName("country") val country: Country,
    @SerializedName("walk_away") val walkAway: String,
    @SerializedName("time_sort") val timeSort: String,
    @SerializedName("distance_in_km") val distanceInKm: String,
    @SerializedName("distance_label") val distanceLabel: String
) : Parcelable {
    /**
     * A parcel stores no field names, so any change to this order must be made in createFromParcel
     * too; otherwise every later read is shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(postalCode)
        parcel.writeString(buildingName)
        parcel.writeDouble(distance)
        // Country writes its bytes straight into this parcel with no type header, so the reader
        // must call Country's creator directly at this same position.
        country.writeToParcel(parcel, flags)
        parcel.writeString(walkAway)
        parcel.writeString(timeSort)
        parcel.writeString(distanceInKm)
        parcel.writeString(distanceLabel)
    }

    /**
     * Zero means no special objects, such as file descriptors, are flagged in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationRestaurant> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): LocationRestaurant {
            // Every string read is asserted non-null, so a null written for any string field makes
            // unparceling throw NullPointerException.
            return LocationRestaurant(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcelableCreator<Country>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LocationRestaurant?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which is where the Android runtime and
         * parcelableCreator look for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRestaurant> = Creator()
    }
}
