/*
 * A KeyParams that adds no data. Its own CREATOR exists so unparceling gives an ImgKeyParams
 * instead of a plain KeyParams.
 */
package com.zendero.consumer.app.cs.keyparms

import android.os.Parcel
import android.os.Parcelable

class ImgKeyParams(parcel: Parcel) : KeyParams(parcel) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ImgKeyParams> {
        override fun createFromParcel(parcel: Parcel): ImgKeyParams {
            return ImgKeyParams(parcel)
        }

        override fun newArray(size: Int): Array<ImgKeyParams?> {
            return arrayOfNulls(size)
        }
    }
}
