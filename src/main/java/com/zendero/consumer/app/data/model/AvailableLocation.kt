/*
 * Location record read from JSON by the Gson field names and passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order and encoding. Mrt and Country use their own parcel code, and the nullable country is
 * preceded by a presence flag.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import annotations.TypeMarker
import com.google.gson.annotations.SerializedName

@TypeMarker
data class AvailableLocation(
  @SerializedName("id") val id: Int,
  @SerializedName("name") val name: String,
  @SerializedName("address") val address: String,
  @SerializedName("radius") val radius: String,
  @SerializedName("distance") val distance: Double,
  @SerializedName("distance_radius") val distance_radius: Double,
  @SerializedName("in_location") val isInLocation: Boolean,
  @SerializedName("is_available_at_location") val isAvailableAtLocation: Boolean,
  @SerializedName("is_nearby") val isNearby: Boolean,
  @SerializedName("mrt") val mrt: Restaurant.Mrt,
  @SerializedName("postal_code") val postalCode: String?,
  @SerializedName("country") val country: Country?,
  @SerializedName("latitude") val latitude: Double,
  @SerializedName("longitude") val longitude: Double
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Field order here is the wire format, so changing it on one side only corrupts every value read
   * after that point.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeInt(id)
    writeString(name)
    writeString(address)
    writeString(radius)
    writeDouble(distance)
    writeDouble(distance_radius)
    // Booleans are written as 1 or 0 and read back with != 0, so any nonzero int reads as true.
    writeInt((if (isInLocation) 1 else 0))
    writeInt((if (isAvailableAtLocation) 1 else 0))
    writeInt((if (isNearby) 1 else 0))
    mrt.writeToParcel(dest, flags)
    writeString(postalCode)
    // A 0 flag means no country and makes the reader skip Country parsing; a 1 means its fields
    // follow.
    if (country === null) {
      writeInt(0)
    } else {
      writeInt(1)
      country.writeToParcel(dest, flags)
    }
    writeDouble(latitude)
    writeDouble(longitude)
  }

  class Creator : Parcelable.Creator<AvailableLocation> {
    /**
     * name, address and radius are asserted non-null, so a null string in those slots throws
     * NullPointerException.
     */
    override fun createFromParcel(source: Parcel): AvailableLocation = AvailableLocation(
      source.readInt(),
      source.readString()!!,
      source.readString()!!,
      source.readString()!!,
      source.readDouble(),
      source.readDouble(),
      source.readInt() != 0,
      source.readInt() != 0,
      source.readInt() != 0,
      parcelableCreator<Restaurant.Mrt>().createFromParcel(source),
      source.readString(),
      if (source.readInt() == 0) null else parcelableCreator<Country>().createFromParcel(source),
      source.readDouble(),
      source.readDouble()
    )

    override fun newArray(size: Int): Array<AvailableLocation?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AvailableLocation> = Creator()
  }
}
