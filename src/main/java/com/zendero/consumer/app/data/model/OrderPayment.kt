/*
 * Holds one payment line of an order as Gson reads it from JSON, and lets it travel between
 * Android components as a Parcelable. OrderPayment writes its three scalar fields, then each
 * nested object behind an int presence flag. DisplayMeta and CreditCardInfo each write their four
 * strings in field order, and every CREATOR reads back in exactly that order.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

@TypeMarker
data class OrderPayment(
    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("type")
    val type: String,

    @field:SerializedName("amount")
    val amount: Float,

    @field:SerializedName("display_meta")
    val displayMeta: DisplayMeta?,

    @field:SerializedName("credit_card_info")
    val creditCardInfo: CreditCardInfo?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderPayment> {
        /**
         * Reads in the same order writeToParcel writes, since any mismatch would shift every later
         * value. For each nested object a flag of 0 means null; any other value means that
         * object's strings follow and are read by its CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): OrderPayment {
            // readString()!! throws if the parcel holds a null here, but writeToParcel always
            // writes the non-null type, so a round trip yields a string.
            return OrderPayment(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else DisplayMeta.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditCardInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderPayment?> {
            // arrayOfNulls gives the typed array the Creator contract asks for; size 3 yields
            // three null slots.
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeFloat(amount)
        // The flag comes first so the reader knows whether DisplayMeta's strings follow. Null
        // writes just 0, while a value writes 1 and then its four strings.
        if (displayMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested write appends straight into the same parcel with no length prefix, so the
            // field order must stay fixed.
            displayMeta.writeToParcel(parcel, flags)
        }
        if (creditCardInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creditCardInfo.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    @TypeMarker
    data class DisplayMeta(
        @field:SerializedName("payment_type")
        val paymentType: String?,
        @field:SerializedName("card_number")
        val cardNumber: String?,
        @field:SerializedName("card_type_image")
        val cardTypeImage: String?,
        @field:SerializedName("message")
        val message: String?
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<DisplayMeta> {
            override fun createFromParcel(parcel: Parcel): DisplayMeta {
                // writeString and readString both carry null, so these four nullable fields need
                // no presence flags.
                return DisplayMeta(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DisplayMeta?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentType)
            parcel.writeString(cardNumber)
            parcel.writeString(cardTypeImage)
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0
    }

    @TypeMarker
    data class CreditCardInfo(
        @field:SerializedName("card_number")
        val cardNumber: String?,
        @field:SerializedName("card_type_image")
        val cardTypeImage: String?,
        @field:SerializedName("card_type")
        val cardType: String?,
        @field:SerializedName("card_expiration")
        val message: String?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<CreditCardInfo> {
            override fun createFromParcel(parcel: Parcel): CreditCardInfo {
                return CreditCardInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<CreditCardInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * message is written last and holds whatever Gson read from card_expiration.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cardNumber)
            parcel.writeString(cardTypeImage)
            parcel.writeString(cardType)
            parcel.writeString(message)
        }

        override fun describeContents(): Int = 0

    }
}
