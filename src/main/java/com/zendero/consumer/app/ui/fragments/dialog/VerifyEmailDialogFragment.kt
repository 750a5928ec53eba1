package com.zendero.consumer.app.ui.fragments.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.VerifyEmailBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.github.mmin18.widget.RealtimeBlurView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import rx.view.text.TextChangeObservable
import app.util.ErrorHandler
import app.util.ioToMainThread
import validation.EmailValidator

class VerifyEmailDialogFragment : BaseDialogFragment() {

    private lateinit var vb: VerifyEmailBinding
    private var nextListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var backListener: (() -> Unit)? = null
    private var otpChangeListener: ((AppCompatEditText, Boolean) -> Unit)? = null
    private var blurListener: ((RealtimeBlurView, Boolean) -> Unit)? = null
    private lateinit var otpDigits: List<ZendeRoTextView>
    private lateinit var otpDigitLines: List<ZendeRoTextView>

    /**
     * VerifyAction is the default. DismissAction applies once the level-two screen has been shown
     * after a successful verification.
     */
    private sealed class ActionMode {
        object VerifyAction : ActionMode()
        object DismissAction : ActionMode()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val settingViewModel: SettingViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(txt: CharSequence, start: Int, before: Int, count: Int) {
            val currentText = vb.editStep1.text.toString()
            val lowercasedText = txt.toString().lowercase(Locale.ROOT)

            // setText re-enters onTextChanged. This check stops the loop, because on the second
            // pass the field already equals its lowercased form.
            if (currentText != lowercasedText) {
                vb.editStep1.setText(lowercasedText)
                // setText moves the cursor to the start, so it is put back at the end. Typing "A"
                // leaves "a" with the cursor after it.
                vb.editStep1.setSelection(lowercasedText.length)
            }

            // An empty field is invalid without calling the validator.
            val isEmailValid = txt.isNotEmpty() && EmailValidator.isValid(txt.toString())
            updateTitle(false, step)
            setNextButtonEnabled(isEmailValid)
        }
    }

    fun setBlurListener(listener: ((RealtimeBlurView, Boolean) -> Unit)) {
        this.blurListener = listener
    }

    fun setNextListener(listener: () -> Unit) {
        this.nextListener = listener
    }

    fun setBackListener(listener: () -> Unit) {
        this.backListener = listener
    }

    fun setOtpChangeListener(listener: (AppCompatEditText, Boolean) -> Unit) {
        this.otpChangeListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    companion object {
        private const val EMAIL_DATA_KEY = "EXTRA_DATA"
        private const val ID_DATA_KEY = "EXTRA_ID_DATA"

        fun newInstance(email: String, userId: String): VerifyEmailDialogFragment =
            VerifyEmailDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_DATA_KEY, email)
                    putString(ID_DATA_KEY, userId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = VerifyEmailBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * Blur is turned off before the views are reset. The watcher is removed so the text changes
     * below don't run validation after dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        blurListener?.invoke(vb.rbView, false)
        resetAll()
        vb.editStep1.removeTextChangedListener(emailWatcher)
        updateTitle(false, step)
        showOtpError(false)

        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()

        // Animations are stopped, hidden and rewound to frame 0, so the next play starts from the
        // beginning.
        with(vb) {
            levelOneLayout.animationView.visibility = View.GONE
            levelOneLayout.animationView.cancelAnimation()
            levelOneLayout.animationView.progress = 0F

            levelTwoLayout.animationView.visibility = View.GONE
            levelTwoLayout.animationView.cancelAnimation()
            levelTwoLayout.animationView.progress = 0F
        }
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // Blur starts 300 ms after the view is created. Errors from the timer are ignored.
        compositeDisposable.add(
            Single.timer(300L, TimeUnit.MILLISECONDS)
                .ioToMainThread()
                .subscribe({
                    blurListener?.invoke(vb.rbView, true)
                }, { })
        )

        // Missing arguments fall back to empty strings.
        email = arguments?.getString(EMAIL_DATA_KEY) ?: ""
        userId = arguments?.getString(ID_DATA_KEY) ?: ""

        // Returning false never consumes the touch, so child views still receive it.
        rootView.setOnTouchListener { touchedView, event ->
            if (touchedView is ViewGroup) {
                hideKeyboardOnOutsideTouch(touchedView, event)
            }
            false
        }

        setupListeners()

        otpChangeListener?.invoke(vb.otp, true)
    }


    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }


    private fun observeViewModels() {
        // Re-evaluate the confirm button whenever the API button event state changes
        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) {
            bindApiButtonState(isOtpComplete(splitOtpDigits(vb.otp.text.toString())))
        }

        // ResendEmail
        profileViewModel.asyncSubscribe(
            ProfileState::resendEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                profileViewModel.resetResendEmail()

                ErrorHandler.handleDialogErrorWithAttempt(this, it) { message ->
                    showOtpError(true, message)
                }
            },
            onSuccess = {
                val expirySeconds = abs(it.expirySeconds)
                startResendCountdown(expirySeconds)
            }
        )

        profileViewModel.selectSubscribe(ProfileState::resendEmailLoading) {
            setLoading(it)
        }

        // VerifyProfile (confirm email OK)
        profileViewModel.asyncSubscribe(
            ProfileState::verifyProfile,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                showOtpError(false)
                updateTitle(false, step)
                profileViewModel.resetVerifyProfile()

                ErrorHandler.handleDialogErrorWithCallback(this, it) { message ->
                    showOtpError(true, message)
                }
            },
            onSuccess = {
                setResendTimer(
                    it.profile.fullName ?: "",
                    it.profile.level,
                    it.profile.completeProfileDayLeft
                )
            }
        )

        profileViewModel.selectSubscribe(ProfileState::verifyProfileLoading) {
            setLoading(it)
        }

        // UpdateEmail
        profileViewModel.asyncSubscribe(
            ProfileState::updateEmail,
            onFail = {
                profileViewModel.resetUpdateEmail()

                ErrorHandler.handleDialogErrorWithCallback(this, it) { message ->
                    step = StepState.OtpStep
                    resetOtpAndNext()
                    updateTitle(true, step, message)
                }
            },
            onSuccess = {
                profileViewModel.resetUpdateEmail()
            }
        )

        // Result of the level burst
        settingViewModel.asyncSubscribe(
            SettingState::showBurst,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                ErrorHandler.handleDialogError(this, it)

                settingViewModel.resetShowBurst()
            },
            onSuccess = {
                when (mode) {
                    ActionMode.VerifyAction -> {
                        backListener?.invoke()
                    }

                    ActionMode.DismissAction -> {
                        withState(settingViewModel) {
                            nextListener?.invoke()
                        }
                    }
                }

                dismiss()

                settingViewModel.resetShowBurst()
            }
        )
    }

    /**
     * OtpStep is the state in which the email field is editable for a new address. EmailStep shows
     * the current address greyed out, with the next label reading "Change".
     */
    private var step: StepState = StepState.EmailStep
    private var mode: ActionMode = ActionMode.VerifyAction
    private var email: String = ""
    private var userId: String = ""
    private var animationRunning: Boolean = false

    /**
     * Restores the view for the current step. In EmailStep the passed-in address is shown as
     * read-only.
     */
    private fun setupListeners() {
        when (step) {
            StepState.EmailStep -> {
                vb.editStep1.setText(email)
                showChangeEmailStep()
            }

            // In OtpStep the field starts empty for the new address.
            StepState.OtpStep -> vb.editStep1.setText("")
        }

        initOtpViews()

        // Forwards touches to the icon. Returning false leaves the event to the button's own click
        // handling.
        vb.backButton.setOnTouchListener { _, event ->
            vb.backIcon.onTouchEvent(event)

            false
        }

        vb.backButton.setOnClickListener {
            when (mode) {
                ActionMode.VerifyAction -> {
                    backListener?.invoke()
                }

                ActionMode.DismissAction -> {
                    cancelListener?.invoke()
                }
            }

            dismiss()
        }

        vb.editStep1.addTextChangedListener(emailWatcher)

        vb.nextButton.setOnTouchListener { _, event ->
            vb.nextText.onTouchEvent(event)

            false
        }

        vb.nextButton.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            when (step) {
                // Only a valid address is sent. An invalid one leaves the step unchanged.
                StepState.OtpStep -> {
                    val text = vb.editStep1.text.toString()
                    val isEmailValid = text.isNotEmpty() && EmailValidator.isValid(text)

                    if (isEmailValid) {
                        withState(profileViewModel) {
                            profileViewModel.updateEmail(userId, text)
                        }
                        showChangeEmailStep()
                        step = StepState.EmailStep
                        updateTitle(false, step)
                    }
                }

                // "Change" pressed: reopens the email field and cancels the resend countdown.
                StepState.EmailStep -> {
                    resetToEmailInput()
                    resetResendLabel()
                    disposables.clear()
                    step = StepState.OtpStep
                    updateTitle(false, step)
                }
            }
        }

        compositeDisposable.add(
            TextChangeObservable.textChanges(vb.otp).subscribe { event ->
                val digits = splitOtpDigits(event.editable.toString())

                fillOtpDigits(digits)
                bindApiButtonState(isOtpComplete(digits))
                showOtpError(false)

                // stopEvent flips ApiButtonState.onEvent, and the selectSubscribe in
                // observeViewModels then re-binds the confirm button. The bindApiButtonState call
                // just above still reads the flag as it was before this change.
                apiButtonViewModel.stopEvent()
            }
        )

        vb.resendButton.setOnTouchListener { _, event ->
            vb.resendText.onTouchEvent(event)

            false
        }

        vb.resendButton.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            profileViewModel.resendVerifyEmail(userId)
        }

        vb.confirmButton.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            when (mode) {
                ActionMode.VerifyAction -> {
                    withState(profileViewModel) {
                        val otp = vb.otp.text.toString()

                        profileViewModel.confirmEmail(userId, otp)
                    }
                }

                ActionMode.DismissAction -> {
                    dismiss()
                }
            }

            otpChangeListener?.invoke(vb.otp, false)

            // Marks a request in flight. Through the onEvent subscription this disables confirm
            // until the code is edited again.
            apiButtonViewModel.startEvent()
        }

        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
                // Back is always consumed. In DismissAction it does nothing, so the dialog can
                // only be left through its buttons.
                KeyEvent.KEYCODE_BACK -> {
                    when (mode) {
                        ActionMode.VerifyAction -> {
                            backListener?.invoke()
                            dismiss()
                        }
                        ActionMode.DismissAction -> Unit
                    }
                    true
                }
                else -> false
            }
        }

        vb.otp.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Only key-down of Enter or D-pad center is handled. While confirm is disabled the
                // key is passed on unhandled.
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    if (!vb.confirmButton.isEnabled) {
                        return false
                    }

                    updateTitle(false, step)
                    showOtpError(false)

                    when (mode) {
                        ActionMode.VerifyAction -> {
                            withState(profileViewModel) {
                                val otp = vb.otp.text.toString()

                                profileViewModel.confirmEmail(userId, otp)
                            }

                            apiButtonViewModel.startEvent()
                        }

                        ActionMode.DismissAction -> {
                            dismiss()
                        }
                    }

                    return true
                }
                return false
            }
        })

        // Every digit view and line receives the touch. Returning false still lets the container's
        // click listener run.
        vb.otpContainer.setOnTouchListener { _, event ->
            otpDigits.forEach { zendeRoTextView ->
                zendeRoTextView.onTouchEvent(event)
            }
            otpDigitLines.forEach { zendeRoTextView ->
                zendeRoTextView.onTouchEvent(event)
            }

            false
        }

        vb.otpContainer.setOnClickListener {
            otpChangeListener?.invoke(vb.otp, true)
        }

        // Each level button reports its own status, and only "continue" passes true.
        vb.levelOneLayout.closeButton.setOnClickListener {
            settingViewModel.setZennoLinStatus(1)
        }

        vb.levelTwoLayout.continueButton.setOnClickListener {
            settingViewModel.setZennoLinStatus(2, true)
        }

        vb.levelTwoLayout.laterButton.setOnClickListener {
            settingViewModel.setZennoLinStatus(2)
        }
    }

    private fun bindApiButtonState(enabled: Boolean) {
        // Confirm is enabled only when the code is complete and no request is marked in flight by
        // startEvent.
        withState(apiButtonViewModel) { state ->
            vb.confirmButton.isEnabled = enabled && !state.onEvent
        }
    }

    /**
     * Focus is cleared whether enabling or disabling.
     */
    private fun setEmailInputEnabled(enabled: Boolean) {
        vb.editStep1.isEnabled = enabled
        vb.editStep1.clearFocus()
    }

    private fun splitOtpDigits(input: String): List<String> {
        // Always returns exactly six entries. Characters past the sixth are dropped and missing
        // ones become "". For example, "123" gives ["1","2","3","","",""].
        return (0 until 6).map { index ->
            if (index < input.length) input[index].toString() else ""
        }
    }

    /**
     * Removes the '*' markers and makes the text between the first and last marker bold.
     */
    private fun formatMaskedEmail(email: String): SpannableString {
        val firstStar = email.indexOfFirst { it == '*' }
        val lastStar = email.indexOfLast { it == '*' }
        val cleaned = email.replace("*", "")
        val spannable = SpannableString(cleaned)

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            firstStar, lastStar,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    private fun startResendCountdown(expirySeconds: Int) {
        startTimer(
            abs(expirySeconds),
            { time, exp ->
                setResendLabel(time, exp)
            },
            { isClickable ->
                setResendClickable(isClickable)
            }
        )
    }

    private fun initOtpViews() {
        otpDigits = listOf(vb.one, vb.two, vb.three, vb.four, vb.five, vb.six)
        otpDigitLines = listOf(
            vb.viewOneLine,
            vb.viewTwoLine,
            vb.viewThreeLine,
            vb.viewFourLine,
            vb.viewFiveLine,
            vb.viewSixLine
        )
    }

    private fun isOtpComplete(code: List<String>): Boolean {
        // Only true when all six slots are filled, so the input needs at least six characters.
        return code.filter { it.isNotEmpty() }.size == 6
    }

    private fun showChangeEmailStep() {
        otpChangeListener?.invoke(vb.editStep1, false)
        otpChangeListener?.invoke(vb.otp, true)
        setNextButtonVisible(true)
        setEmailInputEnabled(false)
        setEmailMask(true)
        setNextButtonEnabled(true)
        vb.nextText.text = "Change"
    }

    private fun resetResendLabel() {
        vb.resendText.text = "Resend OTP"
        vb.resendText.setTextColor(ContextCompat.getColor(requireContext(), R.color.verify_email_resend))
    }

    private fun setResendLabel(txt: String, colorRes: Int) {
        vb.resendText.text = txt
        vb.resendText.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    private fun setResendClickable(click: Boolean) {
        vb.resendButton.isClickable = click
    }

    private fun setResendTimer(userName: String, level: Int, dayLeft: Int) {
        // Level 1 skips the greeting screen and reports the burst status straight away.
        if (level == 1) {
            settingViewModel.setZennoLinStatus(1)
            return
        }

        vb.mainLayout.visibility = View.INVISIBLE
        vb.levelTwoLayout.greetingText.text = "Hi $userName"
        vb.levelTwoLayout.subText.text = formatMaskedEmail(getString(R.string.level_2_sub_text))
        vb.levelTwoLayout.container.visibility = View.VISIBLE

        if (!animationRunning) {
            vb.levelTwoLayout.animationView.playAnimation()
        }

        vb.otpGroup.visibility = View.INVISIBLE
        // From here, back and confirm close the dialog instead of verifying. The showBurst result
        // then calls nextListener instead of backListener.
        mode = ActionMode.DismissAction
    }

    private fun fillOtpDigits(code: List<String>) {
        // Expects at most six entries, matching the six digit views. splitOtpDigits guarantees
        // this.
        for (index in code.indices) {
            otpDigits[index].text = code[index]
            otpDigitLines[index].isEnabled = code[index].isNotEmpty()
        }
    }

    private fun setLoading(loading: Boolean) {
        // The mask stays in layout when hidden (INVISIBLE), while the loading view is removed from
        // layout (GONE).
        vb.loadingMask.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        vb.loadingView.visibility = if (!loading) View.GONE else View.VISIBLE
    }

    /**
     * Ticks once per second until [time] seconds have passed; [status] reports whether resend is clickable.
     */
    private fun startTimer(time: Int, callBack: (String, Int) -> Unit, status: (Boolean) -> Unit) {
        // Clearing first cancels any countdown still running, so only one timer ever drives the
        // resend label.
        disposables.clear()
        disposables.add(
            Observable.interval(1L, TimeUnit.SECONDS)
                .ioToMainThread()
                .doOnSubscribe { status(false) }
                .doOnNext { tick ->
                    callBack("Resend OTP in ${time - tick - 1}s", R.color.update_mail_title_mask)
                }
                .takeUntil { tick -> tick >= time - 1 }
                .doOnComplete { status(true) }
                .subscribe()
        )
    }

    private fun resetToEmailInput() {
        otpChangeListener?.invoke(vb.otp, false)
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        vb.otp.setText("")
        setEmailMask(false)
        vb.nextText.text = "Next"
    }

    /**
     * Like resetToEmailInput, but also greys out the next label and leaves the OTP change listener
     * alone.
     */
    private fun resetOtpAndNext() {
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        vb.otp.setText("")
        setEmailMask(false)
        setNextButtonEnabled(false)
        vb.nextText.text = "Next"
    }

    private fun resetAll() {
        vb.otp.setText("")
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        disposables.clear()
        otpChangeListener?.invoke(vb.otp, false)
        resetResendLabel()
        vb.mainLayout.visibility = View.VISIBLE
        vb.levelOneLayout.container.visibility = View.INVISIBLE
        vb.levelTwoLayout.container.visibility = View.VISIBLE
        // The next display starts from the non-editable email view.
        step = StepState.EmailStep
    }

    /**
     * Colors the next label and blocks its touches while disabled.
     */
    private fun setNextButtonEnabled(show: Boolean) {
        vb.nextText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (show) R.color.update_mail_next else R.color.update_mail_next_mask
            )
        )
        // Returning true consumes touches on the label while disabled.
        vb.nextText.setOnTouchListener { _, _ -> !show }
    }

    private fun setEmailMask(showMask: Boolean) {
        vb.step1Label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.update_mail_step1_label else R.color.update_mail_step1_label_mask
            )
        )
        vb.emailTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.update_mail_title else R.color.update_mail_title_mask
            )
        )
        vb.editStep1.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.color_white else R.color.update_mail_text_mask
            )
        )
        vb.emailUnderline.setBackgroundResource(
            if (!showMask) R.color.update_mail_under_line else R.color.update_mail_under_line_mask
        )
    }

    private fun updateTitle(error: Boolean, curType: StepState, message: String? = null) {
        vb.emailTitle.text =
            if (!error) {
                if (curType == StepState.OtpStep) getString(R.string.please_enter_your_new_email_address)
                else getString(R.string.email_address)
            } else message
        // Red for errors. Otherwise the colour depends on which step is showing.
        val colorRes = if (error) R.color.color_red
        else if (curType == StepState.OtpStep) R.color.update_mail_label
        else R.color.update_mail_title_mask
        vb.emailTitle.setTextColor(ContextCompat.getColor(vb.step1Label.context, colorRes))
    }

    private fun setNextButtonVisible(visible: Boolean) {
        vb.otpGroup.isVisible = visible
    }

    private fun showOtpError(show: Boolean, message: String? = null) {
        with(vb) {
            // With show = true and a null message, the text is set to null.
            otpMessage.text =
                if (show) message
                else getString(R.string.please_enter_the_OTP_we_have_sent_to_your_email_address_above)
            otpMessage.setTextColor(
                ContextCompat.getColor(
                    otpMessage.context,
                    if (show) R.color.color_red else R.color.update_mail_title
                )
            )
        }
    }

    sealed class StepState {
        object OtpStep : StepState()
        object EmailStep : StepState()
    }
}
