/*
 * Implements the checks with one BehaviorSubject per field. Each verify call builds a new result
 * from its input alone and pushes it, and a new subscriber gets the latest result at once. The
 * checks never throw: an unparsable number just counts as invalid.
 */
package app.ui.updatephone

import app.util.InputValidator
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class PhoneUtilImpl(private val phoneNumberUtil: PhoneNumberUtil) : PhoneUtil {

    /**
     * Seeded empty, invalid and without data, so subscribers get a value before any verify call.
     */
    private val mobile = BehaviorSubject.createDefault(MobileData("", false, false))
    private val email = BehaviorSubject.createDefault(EmailData("", false, false))
    private val digit = BehaviorSubject.createDefault(DigitData("", false, false))

    /**
     * hide() gives a plain Observable, so callers can't push values into the subject.
     */
    override fun mobileData(): Observable<MobileData> = mobile.hide()
    override fun emailData(): Observable<EmailData> = email.hide()
    override fun digitData(): Observable<DigitData> = digit.hide()

    override fun verifyMobile(countryCode: String, mobile: String) {
        val digits = mobile.replace("\\s+".toRegex(), "")
        // A number that libphonenumber can't parse counts as invalid.
        val valid = try {
            // No default region is given, so the parsed text must begin with + and the country
            // code; otherwise parsing throws and the number counts as invalid.
            phoneNumberUtil.isValidNumber(phoneNumberUtil.parse("$countryCode$digits", null))
        } catch (e: NumberParseException) {
            false
        }
        // hasData depends on the digits alone: input made only of spaces gives false even though
        // phone still holds the code.
        this.mobile.onNext(MobileData("$countryCode $digits", valid, digits.isNotEmpty()))
    }

    override fun verifyEmail(email: String) {
        this.email.onNext(EmailData(email, InputValidator.isValidEmail(email), email.isNotEmpty()))
    }

    override fun verifyDigit(digit: String) {
        // matches needs the whole string: "123456" passes, while "12345" and "1234567" fail.
        this.digit.onNext(DigitData(digit, digit.matches("\\d{6}".toRegex()), digit.isNotEmpty()))
    }
}
