/*
 * A KeyParams that adds a CSParms after the base key and rect. The base constructor reads the key
 * and rect first, then this property initializer reads the CSParms, matching writeToParcel's
 * super-then-parms order. A null CSParms throws through the !!.
 */
package com.zendero.consumer.app.cs.keyparms

import android.os.Parcel
import android.os.Parcelable
import com.zendero.consumer.app.cs.CSParms

class CSKeyParams(parcel: Parcel) : KeyParams(parcel) {
    private val parms: CSParms = parcel.readParcelable(CSParms::class.java.classLoader)!!

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(parms, flags)
    }

    companion object CREATOR : Parcelable.Creator<CSKeyParams> {
        override fun createFromParcel(parcel: Parcel): CSKeyParams {
            return CSKeyParams(parcel)
        }

        override fun newArray(size: Int): Array<CSKeyParams?> {
            return arrayOfNulls(size)
        }
    }
}
