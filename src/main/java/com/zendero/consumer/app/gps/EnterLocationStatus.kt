/*
 * Models how a location was chosen (none, current position, or an entered search location) as a
 * Parcelable sealed hierarchy. Each case writes and reads its own parcel content by hand.
 */
package com.zendero.consumer.app.gps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.zendero.consumer.app.data.model.SearchLocation

sealed class EnterLocationStatus : Parcelable {

  @TypeMarker
  object NONE : EnterLocationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
      // Writes one int so the object still puts a value in the parcel; createFromParcel reads it
      // back.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object: Parcelable.Creator<NONE> {
      override fun createFromParcel(parcel: Parcel): NONE {
        return NONE.also {
          // Consumes the int written by writeToParcel so the parcel position stays aligned; the
          // singleton itself is returned.
          parcel.readInt()
        }
      }

      override fun newArray(size: Int): Array<NONE?> = arrayOfNulls(size)
    }
  }

  @TypeMarker
  object CURRENT : EnterLocationStatus() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR = object: Parcelable.Creator<CURRENT> {
      override fun createFromParcel(parcel: Parcel): CURRENT {
        return CURRENT.also {
          parcel.readInt()
        }
      }

      override fun newArray(size: Int): Array<CURRENT?> = arrayOfNulls(size)
    }

  }

  @TypeMarker
  data class ENTER(
    val searchLocation: SearchLocation
  ) : EnterLocationStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
      // Only the SearchLocation's own fields are written, with no leading marker, so the reader
      // must use SearchLocation's creator directly.
      searchLocation.writeToParcel(parcel, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object: Parcelable.Creator<ENTER> {
        override fun createFromParcel(parcel: Parcel): ENTER {
          // parcelableCreator looks up SearchLocation's CREATOR, rebuilds it from the same parcel
          // data, and wraps it.
          return ENTER(parcelableCreator<SearchLocation>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ENTER?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
