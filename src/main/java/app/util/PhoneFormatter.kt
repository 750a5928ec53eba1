/*
 * Reformats a phone number in international style and returns the input unchanged when
 * libphonenumber cannot parse it.
 */
package app.util

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object PhoneFormatter {

    fun formatInternationalPhone(context: Context, phone: String): String {
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
        var finalNumber: String
        try {
            // The inner parse gets an empty region, so it needs a leading + and country code; the
            // region found from that code drives the second parse.
            val numberProto = phoneUtil.parse(
                phone,
                phoneUtil.getRegionCodeForCountryCode(
                    phoneUtil.parse(phone, "").countryCode
                )
            )
            finalNumber = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            finalNumber = phone
        }
        return finalNumber
    }
}
