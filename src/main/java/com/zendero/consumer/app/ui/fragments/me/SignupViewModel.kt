/*
 * Contract for sign-up form input. Each emit method takes raw input and pushes a checked data
 * object onto a stream, which the matching get method exposes. The step stream carries GenderData.
 */
package com.zendero.consumer.app.ui.fragments.me

import io.reactivex.subjects.PublishSubject

interface SignupViewModel {

    fun getName(): PublishSubject<NameData>

    fun getEmailStream(): PublishSubject<EmailData>

    fun getStepStream(): PublishSubject<GenderData>

    fun getDigitStream(): PublishSubject<DigitData>

    fun getConfirmDigitStream(): PublishSubject<DigitData>

    fun getBirthDateStream(): PublishSubject<DateData>

    fun emitEmail(email: String)

    fun emitName(name: String)

    fun emitBirthDate(birthDate: BirthDate)

    fun emitDigit(digit: String)

    fun emitConfirmDigit(digit: String)

    fun emitStep(step: Int)

    fun clearBirthDate()
}
