/*
 * A Parcelable pair of a string key and a Rect. The class is open so subclasses can write their
 * own fields after the base ones.
 */
package com.zendero.consumer.app.cs.keyparms

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

open class KeyParams(private val key: String, private var rect: Rect) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeParcelable(rect, flags)
    }

    /**
     * Reads the key, then the rect, in the order writeToParcel writes them. A null string or rect
     * in the parcel throws through the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Rect::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeyParams> {
        override fun createFromParcel(parcel: Parcel): KeyParams {
            return KeyParams(parcel)
        }

        override fun newArray(size: Int): Array<KeyParams?> {
            return arrayOfNulls(size)
        }
    }
}
