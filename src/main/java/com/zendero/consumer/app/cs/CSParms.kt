/*
 * Parcelable holder of eight floats (start, end, offset and scale, each as an X and Y pair).
 * Outside code cannot read or set them, and only the Parcel constructor fills them. The Parcel
 * constructor reads the floats in exactly the order writeToParcel writes them. Reordering one side
 * without the other would silently swap values.
 */
package com.zendero.consumer.app.cs

import android.os.Parcel
import android.os.Parcelable

class CSParms() : Parcelable {
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private var scaleX = 0f
    private var scaleY = 0f

    constructor(parcel: Parcel) : this() {
        startX = parcel.readFloat()
        startY = parcel.readFloat()
        endX = parcel.readFloat()
        endY = parcel.readFloat()
        offsetX = parcel.readFloat()
        offsetY = parcel.readFloat()
        scaleX = parcel.readFloat()
        scaleY = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(startX)
        parcel.writeFloat(startY)
        parcel.writeFloat(endX)
        parcel.writeFloat(endY)
        parcel.writeFloat(offsetX)
        parcel.writeFloat(offsetY)
        parcel.writeFloat(scaleX)
        parcel.writeFloat(scaleY)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<CSParms> {
        override fun createFromParcel(parcel: Parcel): CSParms {
            return CSParms(parcel)
        }

        override fun newArray(size: Int): Array<CSParms?> {
            return arrayOfNulls(size)
        }
    }
}
