/*
 * Models field format errors as a closed set of singletons that can travel in Parcels, for example
 * inside a Bundle. Each object carries a label and writes only the marker int 1. Its CREATOR reads
 * that int back and returns the same object, so after unparcelling, identity checks and when
 * branches on the type still match.
 */
package com.zendero.consumer.app.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * label is the only data, and its casing differs between entries, such as Email against passcode.
 */
sealed class FormatError(
    val label: String
) : Parcelable {

    object EmailInvalid : FormatError("Email") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value is ignored on read; it only gives the parcel one int to write and to
            // consume in step.
            dest.writeInt(1)
        }

        /**
         * JvmField makes CREATOR a public static field of the object's class, which is where
         * Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailInvalid> {
            override fun createFromParcel(parcel: Parcel): EmailInvalid? {
                // Reading the int keeps the parcel position aligned with what writeToParcel wrote,
                // so values packed after this one are read correctly.
                parcel.readInt()
                return EmailInvalid
            }

            override fun newArray(size: Int): Array<EmailInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }

    object PassCodeInvalid : FormatError("passcode") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PassCodeInvalid> {
            override fun createFromParcel(parcel: Parcel): PassCodeInvalid? {
                parcel.readInt()
                return PassCodeInvalid
            }

            override fun newArray(size: Int): Array<PassCodeInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }


    object MobileInvalid : FormatError("Mobile") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MobileInvalid> {
            override fun createFromParcel(parcel: Parcel): MobileInvalid? {
                parcel.readInt()
                return MobileInvalid
            }

            override fun newArray(size: Int): Array<MobileInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
