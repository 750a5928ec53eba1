/*
 * Runs an account recovery form where the user enters a mobile number with a country code, an
 * e-mail address and a six-digit passcode. Text changes, focus loss and keyboard actions send each
 * field to RecoverAccountViewModel. Its validity flags recolor the field labels, and its done
 * flag, together with the inherited button event state, enables Next. Pressing Next validates
 * every field, and a successful result starts AuthenticationViewModel.recoveryAccount; some
 * recovery error codes instead send an OTP through PhoneNumberVerifyViewModel. Results leave the
 * fragment only through three listener slots set by the caller, and each async subscription ends
 * by calling a clear or reset method on its view model.
 */
package app.ui.updatephone

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import app.binding.RecoverAccountBinding
import rx.view.text.TextChangeObservable
import app.sms.SmsRetrieverProvider
import app.util.ErrorCode
import app.util.ErrorHandler
import app.util.makeSnackbar
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PhoneNumberVerifyState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PhoneNumberVerifyViewModel
import com.zendero.consumer.app.ui.dialog.recovery.RecoverAccountViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.utils.FormatError
import com.google.gson.Gson
import java.util.Locale
import java.util.UUID

class RecoverAccountFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so views can only be reached from then on.
     */
    private lateinit var vb: RecoverAccountBinding
    /**
     * Called when an OTP request ends, either on success or on one of the accepted error codes.
     * While the slot is null the safe-call invoke does nothing.
     */
    private var onOtpRequestListener: ((String, String, String?, Int, String?) -> Unit)? = null
    /**
     * Called on a tap of the back area, after the form has been cleared.
     */
    private var onRetryListener: (() -> Unit)? = null
    /**
     * Receives the string result of a successful recovery.
     */
    private var onRecoveredListener: ((String) -> Unit)? = null

    /**
     * All three view models are scoped to the host activity through Mavericks activityViewModel,
     * so their state outlives this fragment and other fragments of that activity share it.
     */
    private val recoverViewModel: RecoverAccountViewModel by activityViewModel()
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val phoneVerifyViewModel: PhoneNumberVerifyViewModel by activityViewModel()
    /**
     * Built from the host activity on first use and reused after that. Only the OTP send after
     * recovery error 30015 reads it.
     */
    private val activityLazy by lazy {
        SmsRetrieverProvider.getClient(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions are registered here, which runs once per fragment instance, so recreating
        // the view does not register them twice.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attach because the fragment manager adds the returned root itself.
        vb = RecoverAccountBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rbView.visibility = View.GONE
        bindView()
        // Stops the inherited button event so that a leftover running event does not keep Next
        // disabled through the two subscriptions in observeViewModel.
        apiButtonViewModel.stopEvent()
        // Passes touches on the root to clearFocusOutside. Returning false leaves the event
        // unconsumed.
        view.setOnTouchListener { v, event ->
            if (v is ViewGroup) {
                clearFocusOutside(v,event)
            }
            false
        }
    }

    fun observeViewModel() {

        // This subscription and the next one apply the same rule, so Next is enabled only when
        // done holds true and no button event is running.
        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) { onEvent ->
            withState(recoverViewModel) { recover ->
                vb.tvNext.isEnabled = recover.done.data && !onEvent
            }
        }
        recoverViewModel.selectSubscribe(RecoverState::done) { recover ->
            withState(apiButtonViewModel) { apiButton ->
                vb.tvNext.isEnabled = recover.data && !apiButton.onEvent
            }
        }
        // uniqueOnly with a fresh random id makes each fragment instance handle a given result
        // result once. Both branches call clearErrors so the same failure is not shown again.
        recoverViewModel.asyncSubscribe(RecoverState::result, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            when(it.localizedMessage) {
                FormatError.MobileInvalid.label -> { vb.imgBack.makeSnackbar(getString(R.string.invalid_mobile)) }
                FormatError.EmailInvalid.label -> { vb.imgBack.makeSnackbar(getString(R.string.invalid_email)) }
                FormatError.PassCodeInvalid.label -> { vb.imgBack.makeSnackbar(getString(R.string.invalid_passcode)) }
            }
            recoverViewModel.clearErrors()
        }, onSuccess = {
            authViewModel.recoveryAccount(
                it.mobileData.phone,
                it.emailData.email,
                it.digitData.digit
            )
            recoverViewModel.clearErrors()
        })

        // Each of these three validity subscriptions chooses the label text and color for its own
        // field.
        recoverViewModel.selectSubscribe(RecoverState::mobileValid) {
            showMobileState(it)
        }

        recoverViewModel.selectSubscribe(RecoverState::emailValid) {
            showEmailState(it)
        }

        recoverViewModel.selectSubscribe(RecoverState::digitValid) {
            showPasscodeState(it)
        }

        // Recovery failures are sorted by error code. Codes 30006 and 30010 reveal the inline
        // error text, 30015 sends an OTP to the typed number instead, and any other code opens the
        // generic dialog.
        authViewModel.asyncSubscribe(AuthenticationState::recovery, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleBaseFragmentErrorWithExpect(this, it) { error, _ ->
                when( error.errorCode) {
                    ErrorCode.ErrorCode30006.code, ErrorCode.ErrorCode30010.code -> {
                        vb.tvSomeErrors.visibility = View.VISIBLE
                    }
                    ErrorCode.ErrorCode30015.code -> {
                        // The number is read from the views as currently shown, not from recovery
                        // state. The two zero doubles are passed as fixed arguments.
                        phoneVerifyViewModel.sendOtp(
                            activityLazy,
                            vb.countryCodePicker.getSelectedCountryCodeWithPlus(),
                            vb.phoneNumber.editableText.toString(),
                            0.0,
                            0.0
                        )
                    }
                    else -> {
                        showSomethingWrongDialog()
                    }
                }
            }
            authViewModel.resetRecovery()
        }, onSuccess = {
            onRecoveredListener?.invoke(it)
            clearInputs()
            authViewModel.resetRecovery()
        })
        // An OTP failure body is parsed as JSON into ErrorResponse with Gson. A null parse result,
        // an unlisted code or a connection error opens the generic dialog.
        phoneVerifyViewModel.asyncSubscribe(PhoneNumberVerifyState::otpSent, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleFragmentError(fragment = this, e = it, onError = {
                val errorResponse = Gson().fromJson(it, ErrorResponse::class.java)
                errorResponse?.let { res ->
                    when (res.status.errorCode) {
                        // On success the listener gets a null body, the real expiry seconds and
                        // the verify uuid. These codes instead pass the raw error body with expiry
                        // 0 and a null uuid. The form is cleared in both cases.
                        ErrorCode.ErrorCode30011.code,
                        ErrorCode.ErrorCode30009.code,
                        ErrorCode.ErrorCode120005.code -> {
                            onOtpRequestListener?.invoke(vb.countryCodePicker.getSelectedCountryCodeWithPlus(), vb.phoneNumber.editableText.toString(), it, 0, null)
                            clearInputs()
                        }
                        else -> {
                            showSomethingWrongDialog()
                        }
                    }
                } ?: run {
                    Log.i("check", "gson $it")
                    showSomethingWrongDialog()
                }
            },
                onConnectionError = { showSomethingWrongDialog() })
            phoneVerifyViewModel.resetOtpSent()
        }, onSuccess = {
            onOtpRequestListener?.invoke(vb.countryCodePicker.getSelectedCountryCodeWithPlus(), vb.phoneNumber.editableText.toString(), null, it.data!!.attempt.expirySeconds, it.data!!.details?.uuid)
            clearInputs()
            phoneVerifyViewModel.resetOtpSent()
        })
    }

    override fun invalidate() {
        // Runs again whenever Mavericks state changes. One combined flag (recovery loading, second
        // OTP send or number verification) drives both views. The progress bar keeps its layout
        // space when hidden (INVISIBLE), while the overlay is removed from layout (GONE).
        withState(authViewModel, phoneVerifyViewModel) { auth, sent ->
            vb.lpbLoading.visibility = if (auth.recoveryLoading || sent.otpSecondSentIsLoading ||sent.numberVerifiedLoading) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.visibility = if (auth.recoveryLoading || sent.otpSecondSentIsLoading || sent.numberVerifiedLoading) View.VISIBLE else View.GONE
        }
    }

    private fun bindView() {

        vb.countryCodePicker.getTextView_selectedCountry()
            .setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        // Returning true consumes any touch that reaches the layout itself, so that touch goes no
        // further up the view tree.
        vb.layout.setOnTouchListener { view, motionEvent -> true }
        // Forwards touches on the larger back area to the image so the image reacts to the same
        // gesture. Returning false lets the click listener below still fire.
        vb.viewImgBack.setOnTouchListener { v, event -> vb.imgBack.onTouchEvent(event); false }
        vb.viewImgBack.setOnClickListener {
            clearInputs()
            onRetryListener?.invoke()
        }
        // Links the number field to the picker, which allows the auto formatting enabled on the
        // next line.
        vb.countryCodePicker.registerCarrierNumberEditText(vb.phoneNumber)
        vb.countryCodePicker.setNumberAutoFormattingEnabled(true);
        // Each field passes its touches to its underline view and returns false, so the field
        // still handles the touch itself.
        vb.phoneNumber.setOnTouchListener { v, event -> vb.viewUnderLine.onTouchEvent(event); false }
        vb.editEmail.setOnTouchListener { v, event -> vb.viewEmailUnderLine.onTouchEvent(event); false }
        vb.edit6digit.setOnTouchListener { v, event -> vb.view6digitUnderLine.onTouchEvent(event); false }


        // Clearing focus first runs the focus listeners below, which push each non-empty field
        // into the view model before validateAll checks them. startEvent then marks a request as
        // running, which keeps Next disabled until an edit stops it.
        vb.tvNext.setOnClickListener {

            vb.phoneNumber.clearFocus()
            vb.editEmail.clearFocus()
            vb.edit6digit.clearFocus()

            recoverViewModel.validateAll()

            apiButtonViewModel.startEvent()
        }
        // Leaving the field with text submits it with the selected country code, and leaving it
        // empty switches the view model to its mobile step. Gaining focus hides the inline error
        // text.
        vb.phoneNumber.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && vb.phoneNumber.editableText.isNotEmpty()) {
                recoverViewModel.onMobileChanged(vb.countryCodePicker.getSelectedCountryCodeWithPlus(), vb.phoneNumber.editableText.toString())
            }
            if (!hasFocus && vb.phoneNumber.editableText.isEmpty()) {
                recoverViewModel.showMobileStep()
            }
            if (hasFocus) {
                vb.tvSomeErrors.visibility = View.INVISIBLE
            }
        }
        // Follows the same focus rules as the phone field, applied to the e-mail.
        vb.editEmail.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && vb.editEmail.editableText.isNotEmpty()) {
                recoverViewModel.onEmailChanged(vb.editEmail.editableText.toString())
            }
            if (!hasFocus && vb.editEmail.editableText.isEmpty()) {
                recoverViewModel.showEmailStep()
            }
            if (hasFocus) {
                vb.tvSomeErrors.visibility = View.INVISIBLE
            }
        }
        // Follows the same focus rules, applied to the passcode.
        vb.edit6digit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && vb.edit6digit.editableText.isNotEmpty()) {
                recoverViewModel.setDigit(vb.edit6digit.editableText.toString())
            }
            if (!hasFocus && vb.edit6digit.editableText.isEmpty()) {
                recoverViewModel.showDigitStep()
            }
            if (hasFocus) {
                vb.tvSomeErrors.visibility = View.INVISIBLE
            }
        }

        // IME DONE, or an Enter key-down, commits the field as focus loss would and moves focus to
        // the e-mail. Returning false lets the default editor handling run as well.
        vb.phoneNumber.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                if (vb.phoneNumber.editableText.isNotEmpty()) {
                    recoverViewModel.onMobileChanged(vb.countryCodePicker.getSelectedCountryCodeWithPlus(), vb.phoneNumber.editableText.toString())
                } else {
                    recoverViewModel.showMobileStep()
                }
                vb.editEmail.requestFocus()
            }
            false
        }
        // Commits the e-mail the same way, then moves focus to the passcode.
        vb.editEmail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                if (vb.editEmail.editableText.isNotEmpty()) {
                    recoverViewModel.onEmailChanged(vb.editEmail.editableText.toString())
                } else {
                    recoverViewModel.showEmailStep()
                }
                vb.edit6digit.requestFocus()
            }
            false
        }

        // The passcode is the last field, so it commits without moving focus.
        vb.edit6digit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                if (vb.edit6digit.editableText.isNotEmpty()) {
                    recoverViewModel.setDigit(vb.edit6digit.editableText.toString())
                } else {
                    recoverViewModel.showDigitStep()
                }
            }
            false
        }

        // Every edit of the number stops the running button event and validates the number again
        // with the currently selected country code. After any change, only the done flag can
        // enable Next again.
        disposables.add(TextChangeObservable.create(vb.phoneNumber)
                .subscribe {
                    apiButtonViewModel.stopEvent()
                    recoverViewModel.verifyMobile(
                        vb.countryCodePicker.getSelectedCountryCodeWithPlus(),
                        "${it.editable}"
                    )
                })

        disposables.add(TextChangeObservable.create(vb.editEmail)
                .subscribe {
                    // Keep the e-mail input in lowercase
                    if (it.view.text.toString() != (it.editable?.toString()?.lowercase(Locale.ROOT) ?: "")) {
                        // The text is rewritten only when it differs, so the extra change this
                        // setText causes already matches and ends the loop. For example, typed
                        // "Ab" becomes "ab".
                        it.view.text = (it.editable?.toString()?.lowercase(Locale.ROOT) ?: "")
                        // Puts the cursor at the end of the rewritten text, at 2 for "ab".
                        vb.editEmail.setSelection((it.editable?.toString()?.lowercase(Locale.ROOT) ?: "").length)
                    }
                    apiButtonViewModel.stopEvent()
                    // Reads from the view, which holds the lowercased text by this point.
                    recoverViewModel.verifyEmail(it.view.text.toString())
                })

        disposables.add(TextChangeObservable.create(vb.edit6digit)
                .subscribe {
                    apiButtonViewModel.stopEvent()
                    recoverViewModel.verifyDigit("${it.editable}")
                })
    }


    /**
     * A valid field shows the plain label in the recovery label color. An invalid one shows the
     * prompt in red. The e-mail and passcode versions below follow the same rule.
     */
    private fun showMobileState(isMobileValid: Boolean) {
        vb.tvMobile.text = if (isMobileValid) getString(R.string.mobile_number) else getString(R.string.please_enter_a_valid_mobile_number)
        vb.tvMobile.setTextColor( ContextCompat.getColor(requireContext(), if(isMobileValid) R.color.recovery_label_color else R.color.color_red) )
    }

    private fun showEmailState(isEmailValid: Boolean) {
        vb.tvEmail.text = if (isEmailValid) getString(R.string.email_address) else getString(R.string.please_enter_a_valid_email_address)
        vb.tvEmail.setTextColor( ContextCompat.getColor(requireContext(), if(isEmailValid) R.color.recovery_label_color else R.color.color_red) )
    }

    private fun showPasscodeState(is6digitValid: Boolean) {
        vb.tv6digit.text = if (is6digitValid) getString(R.string._6_digit_passcode) else getString(R.string.please_complete_the_6_digit_passcode)
        vb.tv6digit.setTextColor( ContextCompat.getColor(requireContext(), if(is6digitValid) R.color.recovery_label_color else R.color.color_red) )
    }

    /**
     * Called on back, after a recovery success, and after each OTP outcome that reaches the
     * listener. The fields are emptied before recoverViewModel.clear resets the form state.
     */
    private fun clearInputs() {
        vb.phoneNumber.setText("")
        vb.editEmail.setText("")
        vb.edit6digit.setText("")
        recoverViewModel.clear()
    }

    /**
     * There is one slot per listener, and setting a new one replaces the old. The arguments are
     * the country code with plus, the typed number, the error body or null, the expiry in
     * seconds and the code's verify uuid.
     */
    fun setOtpRequestListener(listener: (String, String, String?, Int, String?) -> Unit) {
        this.onOtpRequestListener = listener
    }

    fun setRetryListener(listener: () -> Unit) {
        this.onRetryListener = listener
    }

    /**
     * Only a successful recovery calls this listener.
     */
    fun setRecoveredListener(listener: (String) -> Unit) {
        this.onRecoveredListener = listener
    }
}
