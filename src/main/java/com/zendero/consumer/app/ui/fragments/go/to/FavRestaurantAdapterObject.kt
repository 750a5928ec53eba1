/*
 * Models the rows of a favourite-restaurant list as two kinds: a row holding one Restaurant and a
 * single "more" row. Each kind is tagged with the ordinal of the matching FavRestaurantViewType as
 * its viewType. Both kinds write themselves to a Parcel and rebuild from one by hand. An ITEM
 * stores only its restaurant's fields, while MORE stores one int that is consumed again when it is
 * read.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.zendero.consumer.app.data.model.Restaurant

import app.fragment.FavRestaurantViewType

import androidx.annotation.NonNull

/**
 * viewType comes from an enum ordinal, so reordering FavRestaurantViewType's constants changes
 * these numbers.
 */
sealed class FavRestaurantAdapterObject(val viewType: Int) : Parcelable {
    @TypeMarker
    data class ITEM(val restaurant: Restaurant) : FavRestaurantAdapterObject(viewType = FavRestaurantViewType.ITEM.ordinal) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No kind tag is written, so the reader must already know an ITEM comes next, as its
            // CREATOR assumes.
            restaurant.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @NonNull
            @JvmField
            val CREATOR: Parcelable.Creator<ITEM> = object : Parcelable.Creator<ITEM> {
                override fun createFromParcel(parcel: Parcel): ITEM {
                    // Must read exactly what Restaurant.writeToParcel wrote, in order, or later
                    // entries in the same parcel are read from the wrong position.
                    return ITEM(parcelableCreator<Restaurant>().createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ITEM?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @TypeMarker
    object MORE : FavRestaurantAdapterObject(viewType = FavRestaurantViewType.MORE.ordinal) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder int; createFromParcel reads it back so the parcel position stays
            // aligned.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @NonNull
        @JvmField
        val CREATOR: Parcelable.Creator<MORE> = object : Parcelable.Creator<MORE> {
            override fun createFromParcel(parcel: Parcel): MORE {
                parcel.readInt()
                // Returns the singleton, so identity checks against MORE still hold after
                // unparcelling.
                return MORE
            }

            override fun newArray(size: Int): Array<MORE?> {
                return arrayOfNulls(size)
            }
        }
    }
}
