/*
 * The verify methods are the inputs and the streams are the outputs: a caller calls verify on each
 * edit and reads the matching stream.
 */
package app.ui.updatephone

import io.reactivex.Observable

/**
 * Checks the three recovery inputs as they are typed; each stream gives the latest check.
 */
interface PhoneUtil {
    fun mobileData(): Observable<MobileData>
    fun emailData(): Observable<EmailData>
    fun digitData(): Observable<DigitData>
    fun verifyMobile(countryCode: String, mobile: String)
    fun verifyEmail(email: String)
    fun verifyDigit(digit: String)
}
