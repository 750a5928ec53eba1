/*
 * Reports whether a phone field holds any text.
 */
package app.util

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

object PhoneInputValidator {

    fun isPhoneNumberNonEmpty(
        phoneUtil: PhoneNumberUtil,
        countryCode: String,
        phoneNumber: String
    ): Boolean {
        val formattedNumber =
            phoneNumber.split(" ")
        // Joining the parts with ", " loses no text, so only an empty input yields false.
        val numberString = formattedNumber.joinToString()

        return numberString.isNotEmpty();
    }
}
