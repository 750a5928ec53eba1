/*
 * Runs a profile-completion form by pushing the user's input into the shared SignupViewModel held
 * as repo and folding that object's streams back into CompleteProfileState. In init, the name,
 * email, digit and confirm-digit streams are merged into one CombineData that sets showNext, while
 * the birth-date and step streams set the remove-button flags. submit first runs validateForm,
 * which posts a Fail naming the first invalid field, then posts Success with the combined data
 * once all four fields are valid. The on…Changed methods set separate per-field flags straight
 * from raw strings, apart from the streams.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.util.InputValidator
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function4
import org.koin.android.ext.android.inject

class CompleteProfileViewModel(
    initialState: CompleteProfileState,
    private val repo: SignupViewModel
) : BaseViewModel<CompleteProfileState>(initialState) {

    init {
        // combineLatest emits nothing until each of the four streams has emitted at least once, so
        // showNext and combineData keep their initial values until then. distinctUntilChanged
        // drops a CombineData that is equal to the previous one.
        Observable.combineLatest(
            repo.getName(),
            repo.getEmailStream(),
            repo.getDigitStream(),
            repo.getConfirmDigitStream(),
            combineValidation()
        ).ioToMainThread().distinctUntilChanged()
            .subscribe({
                // The confirmDigitData.valid read here is the one recomputed by combineValidation,
                // not the value the stream emitted.
                setState { copy(showNext = it.nameData.valid && it.emailData.valid && it.digitData.valid && it.confirmDigitData.valid, combineData = it) }
            }, { })
            .bindView(this)

        repo.getBirthDateStream().ioToMainThread()
            .subscribe({
                // hasData controls whether the remove-date option is shown, separately from
                // whether the date is valid.
                setState { copy(dateValid = it.valid, showRemoveDate = it.hasData) }
            }, { }).bindView(this)

        repo.getStepStream().ioToMainThread().subscribe({
            // clearDate and onDateSelected both feed this same step stream.
            setState { copy(showRemoveGender = it.hasData) }
        },{}).bindView(this)
    }

    // The confirmation digit is only valid when it matches the entered digit
    private fun combineValidation() = Function4<NameData, EmailData, DigitData, DigitData, CombineData> { t1, t2, t3, t4 ->
        CombineData(t1, t2, t3, t4.copy(valid = t3.digit == t4.digit))
    }

    fun onNameChanged(name: String) {

        setState {
            // Only emptiness is checked, so a name of a single space counts as valid.
            if (name.isNotEmpty()) {
                copy(nameValid = true)
            } else {
                copy(nameValid = false)
            }
        }
    }

    fun onEmailChanged(email: String) {
        setState { copy(emailValid = InputValidator.isValidEmail(email)) }
    }

    fun onDigitChanged(digit: String) {
        setState {
            // Only the length is checked, not the kind of character: "123456" passes, while
            // "12345" and "1234567" both fail.
            if (digit.length == 6) {
                copy(digitValid = true)
            } else {
                copy(digitValid = false)
            }
        }
    }

    fun onDigitsChanged(digit: String, confirmDigit: String) {
        // An empty confirmation counts as valid, so no error shows before the user types; the tick
        // stays hidden.
        if (confirmDigit.isEmpty()) {
            setState {
                copy(confirmDigitValid = true, showDigitTick = false)
            }
        } else {
            setState {
                // For example, digit "123456" with confirm "123456" shows the tick, "123465" is
                // invalid, and "12345" is invalid before the values are even compared.
                if (confirmDigit.length == 6) {
                    if (digit == confirmDigit) {
                        copy(confirmDigitValid = true, showDigitTick = true)
                    } else {
                        copy(confirmDigitValid = false, showDigitTick = false)
                    }
                } else {
                    copy(confirmDigitValid = false, showDigitTick = false)
                }
            }
        }
    }

    fun submit() {

        // When a field is invalid, validateForm leaves a Fail in callApi and the check below sets
        // nothing. When all four fields are valid, only the Success below is set. Both steps do
        // nothing while combineData is null.
        validateForm()

        withState { state ->
            if (state.combineData != null) {
                if (state.combineData.nameData.valid &&
                    state.combineData.emailData.valid &&
                    state.combineData.digitData.valid &&
                    state.combineData.confirmDigitData.valid) {
                    setState {
                        copy(callApi = Success(state.combineData))
                    }
                }
            }
        }
    }

    fun validateForm() {

        // Only the first invalid field, in the order name, email, digit and confirm digit, is
        // reported, because the branches form an else-if chain.
        withState { state ->
            if (state.combineData != null) {
                if (!(state.combineData.nameData.valid)) {
                    setState {
                        copy(
                            callApi = Fail(
                                Throwable(
                                    com.zendero.consumer.app.utils.ProfileFormatError.NameInvalid
                                        .label
                                )
                            )
                        )
                    }
                } else if (!(state.combineData.emailData.valid)) {
                    setState {
                        copy(
                            callApi = Fail(
                                Throwable(
                                    com.zendero.consumer.app.utils.ProfileFormatError.EmailInvalid
                                        .label
                                )
                            )
                        )
                    }
                } else if (!(state.combineData.digitData.valid)) {
                    setState {
                        copy(
                            callApi = Fail(
                                Throwable(
                                    com.zendero.consumer.app.utils.ProfileFormatError.DigitInvalid
                                        .label
                                )
                            )
                        )
                    }

                } else if (!(state.combineData.confirmDigitData.valid)) {
                    setState {
                        copy(
                            callApi = Fail(
                                Throwable(
                                    com.zendero.consumer.app.utils.ProfileFormatError.ConfirmDigitInvalid
                                        .label
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * These four methods only forward to repo; their effect on state comes back through the
     * streams subscribed in init.
     */
    fun checkEmail(email: String) {
        repo.emitEmail(email)
    }

    fun saveName(name: String) {
        repo.emitName(name)
    }

    fun checkDigit(digit: String) {
        repo.emitDigit(digit)
    }

    fun saveDigit(confDigit: String) {
        repo.emitConfirmDigit(confDigit)
    }

    /**
     * Clears a Fail or Success left in callApi by validateForm or submit.
     */
    fun clearError() {
        setState { copy(callApi = Uninitialized) }
    }

    fun saveBirthDate(date: BirthDate) {
        repo.emitBirthDate(date)
    }

    fun onDateSelected(position: Int) {
        repo.emitStep(position)
    }

    fun clearDate() {
        // Emits -1 on the step stream instead of a list position.
        repo.emitStep(-1)
    }

    /**
     * Clears the birth date through repo, unlike clearDate, which resets the step.
     */
    fun clearBirthDate() {
        repo.clearBirthDate()
    }

    companion object : MvRxViewModelFactory<CompleteProfileViewModel, CompleteProfileState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: CompleteProfileState
        ): CompleteProfileViewModel {
            // The repository is resolved from the hosting activity's DI scope
            val repository: SignupViewModel by viewModelContext.activity.inject()

            // The state passed in by MvRx becomes the initial state handed to BaseViewModel.
            return CompleteProfileViewModel(state, repository)
        }
    }

}
