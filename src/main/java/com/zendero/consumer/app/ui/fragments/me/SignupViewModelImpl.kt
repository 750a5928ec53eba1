/*
 * Implements the sign-up contract with six PublishSubjects. Each emit call builds a data object
 * from the raw value and two booleans computed from it, then pushes it to its subject.
 * PublishSubject keeps nothing, so a subscriber only sees values emitted after it subscribes.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.util.InputValidator
import io.reactivex.subjects.PublishSubject
import java.util.Date

class SignupViewModelImpl : SignupViewModel {
    override fun getName(): PublishSubject<NameData> {
        return nameSubject
    }

    override fun getEmailStream(): PublishSubject<EmailData> {
        return emailSubject
    }

    override fun getStepStream(): PublishSubject<GenderData> {
        return stepSubject
    }

    override fun getDigitStream(): PublishSubject<DigitData> {
        return digitSubject
    }

    override fun getConfirmDigitStream(): PublishSubject<DigitData> {
        return confirmDigitSubject
    }

    override fun getBirthDateStream(): PublishSubject<DateData> {
        return birthDateSubject
    }

    override fun emitEmail(email: String) {
        val valid = InputValidator.isValidEmail(email)
        // The email's validity comes from InputValidator, and the last flag is true for any
        // non-empty text, so "a" gives (false, true).
        emailSubject.onNext(EmailData(email, valid, email.isNotEmpty()))
    }

    override fun emitName(name: String) {
        // Both flags are the same emptiness check, so any non-empty name counts as valid.
        nameSubject.onNext(NameData(name, name.isNotEmpty(), name.isNotEmpty()))
    }

    override fun emitBirthDate(birthDate: BirthDate) {
        birthDateSubject.onNext(
            DateData(
                birthDate,
                InputValidator.isOlderThanTwelveYears(birthDate.date),
                birthDate.dateString.isNotEmpty()
            )
        )
    }

    override fun emitDigit(digit: String) {
        // Only the length is checked: "12345" gives (false, true), while "123456" or any six
        // characters gives (true, true).
        digitSubject.onNext(DigitData(digit, digit.length == 6, digit.isNotEmpty()))
    }

    override fun emitConfirmDigit(digit: String) {
        confirmDigitSubject.onNext(DigitData(digit, digit.length == 6, digit.isNotEmpty()))
    }

    override fun emitStep(step: Int) {
        // Steps 0, 1 and 2 are valid, and anything else, such as 3 or -1, gives false.
        stepSubject.onNext(GenderData(step, step == 0 || step == 1 || step == 2))
    }

    override fun clearBirthDate() {
        // Emits today's date with an empty string, flagged true and false, without running the age
        // check.
        birthDateSubject.onNext(DateData(BirthDate(Date(), ""), true, false))
    }

    /**
     * Although declared after the methods, these are initialised at construction, so the getters
     * never return an uninitialised subject.
     */
    private val nameSubject: PublishSubject<NameData> = PublishSubject.create()
    private val emailSubject: PublishSubject<EmailData> = PublishSubject.create()
    private val digitSubject: PublishSubject<DigitData> = PublishSubject.create()
    private val confirmDigitSubject: PublishSubject<DigitData> = PublishSubject.create()
    private val birthDateSubject: PublishSubject<DateData> = PublishSubject.create()
    private val stepSubject: PublishSubject<GenderData> = PublishSubject.create()
}
