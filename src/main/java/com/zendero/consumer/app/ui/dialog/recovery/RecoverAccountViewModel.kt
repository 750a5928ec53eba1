/*
 * Drives a three-step account recovery form covering mobile, email and a digit code. The init
 * block merges the repository's mobile, email and digit streams into one CombineData and stores it
 * in RecoverState. The verify methods pass raw input to that same repository. The change and set
 * methods only flip local per-field validity flags, while validateAll reads the latest combined
 * data and turns it into a Fail or Success result. The companion factory builds the view model
 * with a PhoneUtil injected through Koin.
 */
package com.zendero.consumer.app.ui.dialog.recovery

import app.ui.updatephone.CombineData
import app.ui.updatephone.DigitData
import app.ui.updatephone.EmailData
import app.ui.updatephone.MobileData
import app.ui.updatephone.PhoneUtil
import app.ui.updatephone.RecoverState
import app.util.InputValidator
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.utils.FormatError
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import io.reactivex.functions.Function3
import org.koin.android.ext.android.inject

internal class RecoverAccountViewModel(
    initialState: RecoverState,
    private val repository: PhoneUtil,
    private val phoneNumberUtil: PhoneNumberUtil
) :
    BaseViewModel<RecoverState>(initialState) {

    init {
        // combineLatest emits nothing until each of the three streams has emitted at least once.
        // distinctUntilChanged then drops a CombineData equal to the previous one.
        Observable.combineLatest(
            repository.mobileData(),
            repository.emailData(),
            repository.digitData(),
            Function3 { mobile: MobileData, email: EmailData, digit: DigitData ->
                CombineData(mobile, email, digit)
            }

        ).ioToMainThread()
            .distinctUntilChanged()
            .subscribe({
                setState {
                    // done is true only when all three parts are valid at once.
                    copy(
                        done = (it.mobileData.valid && it.emailData.valid && it.digitData.valid).toOneTimeBoolean(),
                        data = it
                    )
                }
            }, { })
            .bindView(this)
    }

    fun showEmailStep() = setState { copy(emailValid = true) }
    fun showMobileStep() = setState { copy(mobileValid = true) }
    fun clearErrors() = setState { copy(result = Uninitialized) }

    fun verifyDigit(digit: String) {
        repository.verifyDigit(digit)
    }

    fun verifyEmail(email: String) {
        repository.verifyEmail(email)
    }

    fun verifyMobile(countryCode: String, mobile: String) {
        repository.verifyMobile(countryCode, mobile)
    }

    /**
     * Validity flags reset to true, so a cleared form shows no field errors. data becomes null,
     * which makes validateAll a no-op until the streams emit again.
     */
    fun clear() = setState {
        copy(
            done = false.toOneTimeBoolean(),
            data = null,
            result = Uninitialized,
            mobileValid = true,
            emailValid = true,
            digitValid = true
        )
    }

    fun setDigit(digit: String) =
        setState {
            // Only exactly six characters counts as valid: "12345" gives false and "123456" gives
            // true.
            copy(digitValid = digit.length == 6)
        }

    fun onEmailChanged(email: String) {
        val isValid = InputValidator.isValidEmail(email)
        setState { copy(emailValid = isValid) }
    }

    fun validateAll() {
        withState {
            // With no combined data yet, result is left unchanged.
            it.data?.also { data ->
                if (!data.mobileData.valid) {
                    setState { copy(result = Fail(Throwable(FormatError.MobileInvalid.label))) }
                } else if (!data.emailData.valid) {
                    setState { copy(result = Fail(Throwable(FormatError.EmailInvalid.label))) }
                } else if (!data.digitData.valid) {
                    setState { copy(result = Fail(Throwable(FormatError.PassCodeInvalid.label))) }
                } else if (data.mobileData.valid && data.emailData.valid && data.digitData.valid) {
                    setState { copy(result = Success(data)) }
                }
            }
        }
    }

    fun onMobileChanged(countryCode: String, mobile: String) {
        // joinToString puts ", " between the pieces, so only an empty mobile gives false. Input of
        // spaces alone, such as "  ", joins to ", , " and counts as valid. countryCode is not read
        // here.
        val mobileValid = mobile.split(" ").joinToString().isNotEmpty()
        setState { copy(mobileValid = mobileValid) }
    }

    fun showDigitStep() = setState { copy(digitValid = true) }

    companion object : MvRxViewModelFactory<RecoverAccountViewModel, RecoverState> {

        override fun create(viewModelContext: ViewModelContext, state: RecoverState): RecoverAccountViewModel {
            // PhoneUtil is resolved lazily from the activity's Koin scope.
            val repository: PhoneUtil by viewModelContext.activity.inject()
            val phoneNumberUtil =
                PhoneNumberUtil.createInstance(viewModelContext.activity)
            return RecoverAccountViewModel(state, repository, phoneNumberUtil)

        }
    }
}
