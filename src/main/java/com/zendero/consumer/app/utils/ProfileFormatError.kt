/*
 * Applies the same one-singleton-per-error scheme to profile fields, with the labels digit,
 * confirm_digit, Name and Email. Each error is parcelled as the int 1 and restored to the same
 * object. EmailInvalid here is a separate type from FormatError.EmailInvalid even though both use
 * the label Email, so a when over one hierarchy never matches objects of the other.
 */
package com.zendero.consumer.app.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when expression over ProfileFormatError is exhaustive with these four objects and
 * needs no else branch.
 */
sealed class ProfileFormatError(
    val label: String
) : Parcelable {

    object DigitInvalid : ProfileFormatError("digit") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitInvalid> {
            override fun createFromParcel(parcel: Parcel): DigitInvalid? {
                // Consumes the marker written by writeToParcel and ignores its value, returning
                // the shared instance rather than a new one.
                parcel.readInt()
                return DigitInvalid
            }

            override fun newArray(size: Int): Array<DigitInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The label uses snake case, unlike Name and Email below, so any code matching on label must
     * use it verbatim.
     */
    object ConfirmDigitInvalid : ProfileFormatError("confirm_digit") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmDigitInvalid> {
            override fun createFromParcel(parcel: Parcel): ConfirmDigitInvalid? {
                parcel.readInt()
                return ConfirmDigitInvalid
            }

            override fun newArray(size: Int): Array<ConfirmDigitInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NameInvalid : ProfileFormatError("Name") {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NameInvalid> {
            override fun createFromParcel(parcel: Parcel): NameInvalid? {
                parcel.readInt()
                return NameInvalid
            }

            override fun newArray(size: Int): Array<NameInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }

    object EmailInvalid : ProfileFormatError("Email") {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EmailInvalid> {
            override fun createFromParcel(parcel: Parcel): EmailInvalid? {
                parcel.readInt()
                return EmailInvalid
            }

            // newArray only sizes the array; its slots stay null until the caller fills them.
            override fun newArray(size: Int): Array<EmailInvalid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
