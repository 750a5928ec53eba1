/*
 * Shows a dialog in which the user confirms an email address with a six-digit OTP, may switch to
 * typing a new address, and sees a level celebration after a successful check. The email is shown
 * read-only with a "Change" button. "Change" makes it editable, and "Next" sends the new address
 * and shows it read-only again. OTP text typed into otpInput is copied into six digit views.
 * Verifying calls profileViewModel.verifyEmail, and its success either starts the level-1 burst or
 * shows the level-2 panel. A burst result then calls a host listener and dismisses. The step and
 * mode fields, and apiButtonViewModel's onEvent flag, decide what each button, key and result
 * does.
 */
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
import app.util.InputValidator
import app.util.handleDialogErrorWithExpect

/**
 * Host callbacks must be set through the setters before the dialog is shown, because the view
 * setup and the subscriptions read them when they fire.
 */
class VerifyEmailDialogFragment : BaseApiDialogFragment() {

    /**
     * Inflated in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var vb: VerifyEmailBinding
    /**
     * nextListener runs after a burst result in DismissAction mode, and cancelListener runs when
     * the back image is pressed in that mode. backListener covers the same cases in VerifyAction
     * mode and also runs on the back key.
     */
    internal var nextListener: (() -> Unit)? = null
    internal var cancelListener: (() -> Unit)? = null
    private var backListener: (() -> Unit)? = null
    /**
     * Gets the input view and a flag. The flag is true when the OTP area is opened or tapped, and
     * false after a verify or when the email is reopened for editing.
     */
    internal var otpChangeListener: ((AppCompatEditText, Boolean) -> Unit)? = null
    /**
     * Gets the blur view with true 300 ms after the view is created, and false on dismiss.
     */
    private var blurListener: ((RealtimeBlurView, Boolean) -> Unit)? = null
    /**
     * Filled by initOtpViews in OTP order: index i shows character i of otpInput, and the line at
     * the same index in otpDigitLines is enabled when that character exists.
     */
    private lateinit var otpDigits: List<ZendeRoTextView>
    private lateinit var otpDigitLines: List<ZendeRoTextView>

    /**
     * VerifyAction is the start mode. setResendTimer switches to DismissAction once the level-2
     * panel is shown, and after that the verify button only dismisses and the back key does
     * nothing.
     */
    private sealed class ActionMode {
        object VerifyAction : ActionMode()
        object DismissAction : ActionMode()
    }

    /**
     * Kept apart from the base disposables so that a new countdown, a "Change" click or resetAll
     * can cancel only the timer.
     */
    private val countdownDisposables: CompositeDisposable = CompositeDisposable()
    private val settingViewModel: SettingViewModel by activityViewModel()
    internal val profileViewModel: ProfileViewModel by activityViewModel()

    private val emailWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(txt: CharSequence, start: Int, before: Int, count: Int) {
            val currentText = vb.stepOneInput.text.toString()
            val lowercasedText = txt.toString().lowercase(Locale.ROOT)

            if (currentText != lowercasedText) {
                vb.stepOneInput.setText(lowercasedText)
                vb.stepOneInput.setSelection(lowercasedText.length)
            }

            // Only a non-empty string that passes InputValidator.isValidEmail enables the Next
            // label. The title is reset on every keystroke, which clears any red error from a
            // failed update.
            val isEmailValid = txt.isNotEmpty() && InputValidator.isValidEmail(txt.toString())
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

        /**
         * Stores both values under fixed argument keys. onViewCreated reads them back, using ""
         * when an argument is missing.
         */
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

        // Subscriptions are registered once per fragment instance, before any view exists.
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
     * Hides the blur, rewinds the views to the read-only email step and detaches the watcher.
     * setupListeners attaches it again if the dialog is shown again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        blurListener?.invoke(vb.blurView, false)
        resetAll()
        vb.stepOneInput.removeTextChangedListener(emailWatcher)
        updateTitle(false, step)
        showOtpError(false)

        super.onDismiss(dialog)
    }

    /**
     * Stops both confetti animations and rewinds them to the start, so a paused dialog does not
     * keep playing them.
     */
    override fun onPause() {
        super.onPause()

        with(vb) {
            celebrateLevel1Binding.viewLevel1Konfetti.visibility = View.GONE
            celebrateLevel1Binding.viewLevel1Konfetti.cancelAnimation()
            celebrateLevel1Binding.viewLevel1Konfetti.progress = 0F

            celebrateLevel2Binding.viewLevel2Konfetti.visibility = View.GONE
            celebrateLevel2Binding.viewLevel2Konfetti.cancelAnimation()
            celebrateLevel2Binding.viewLevel2Konfetti.progress = 0F
        }
    }


    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        // Waits 300 ms before telling the host to blur. Timer errors are swallowed.
        disposables.add(
            Single.timer(300L, TimeUnit.MILLISECONDS)
                .ioToMainThread()
                .subscribe({
                    blurListener?.invoke(vb.blurView, true)
                }, { })
        )

        // Must be set before setupListeners, which copies email into the input.
        email = arguments?.getString(EMAIL_DATA_KEY) ?: ""
        userId = arguments?.getString(ID_DATA_KEY) ?: ""

        // Returns false so the touch still reaches other handlers after the keyboard check.
        rootView.setOnTouchListener { touchedView, event ->
            if (touchedView is ViewGroup) {
                hideKeyboardOnOutsideTouch(touchedView, event)
            }
            false
        }

        setupListeners()

        // Opens the OTP area straight away, since the dialog starts on the read-only email step.
        otpChangeListener?.invoke(vb.otpInput, true)
    }


    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_dark
    }


    private fun observeViewModels() {
        // Re-evaluate the confirm button whenever the API button event state changes
        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) {
            // The button is enabled only if all six characters are present and no API button event
            // is running.
            bindApiButtonState(isOtpComplete(splitOtpDigits(vb.otpInput.text.toString())))
        }

        // ResendEmail
        profileViewModel.asyncSubscribe(
            ProfileState::resendEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                profileViewModel.resetResendEmail()

                handleDialogErrorWithExpect(it) { status, _ ->
                    showOtpError(true, status.message)
                }
            },
            onSuccess = {
                val expirySeconds = abs(it.expirySeconds)
                startResendCountdown(expirySeconds)
            }
        )

        // Resend and verify both drive the same loading views, so whichever finishes last decides
        // what is shown.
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

                handleDialogErrorWithExpect(it) { status, _ ->
                    showOtpError(true, status.message)
                }
            },
            onSuccess = {
                profileViewModel.resetVerifyProfile()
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

                handleDialogErrorWithExpect(it) { status, _ ->
                    val message = status.message
                    // A failed email update returns to the editable email step with Next disabled,
                    // and shows the server message in red as the title.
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
                    // In VerifyAction the burst came from a level-1 result, so the host gets
                    // backListener. In DismissAction the user left the level-2 panel, so
                    // nextListener runs. Both cases then dismiss and reset the burst.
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
     * EmailStep shows the address read-only with a "Change" button and the OTP area. OtpStep is
     * the state in which the email is editable and a new one can be sent.
     */
    internal var step: StepState = StepState.EmailStep
    private var mode: ActionMode = ActionMode.VerifyAction
    private var email: String = ""
    internal var userId: String = ""
    private var animationRunning: Boolean = false

    /**
     * Needs vb and email to be set. It sets the input text before adding the watcher, so the
     * initial address does not go through the watcher.
     */
    private fun setupListeners() {
        when (step) {
            StepState.EmailStep -> {
                vb.stepOneInput.setText(email)
                showChangeEmailStep()
            }

            StepState.OtpStep -> vb.stepOneInput.setText("")
        }

        initOtpViews()

        // Each touch forwarder passes the event to its label so the label shows a pressed state.
        // It returns false so the click listener still runs.
        vb.imgBackView.setOnTouchListener { _, event ->
            vb.backImage.onTouchEvent(event)

            false
        }

        // Calls the back or cancel callback depending on mode, then always dismisses.
        vb.imgBackView.setOnClickListener {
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

        vb.stepOneInput.addTextChangedListener(emailWatcher)

        vb.step1NextView.setOnTouchListener { _, event ->
            vb.step1NextText.onTouchEvent(event)

            false
        }

        vb.step1NextView.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            when (step) {
                // An editable, valid address is sent together with the stored passcode hash, or ""
                // if there is none. The view then goes read-only at once, without waiting for the
                // result. An invalid address leaves everything unchanged.
                StepState.OtpStep -> {
                    val text = vb.stepOneInput.text.toString()
                    val isEmailValid = text.isNotEmpty() && InputValidator.isValidEmail(text)

                    if (isEmailValid) {
                        withState(profileViewModel) {
                            profileViewModel.updateEmail(userId, text, it.passcodeHash()?.hash.orEmpty())
                        }
                        showChangeEmailStep()
                        step = StepState.EmailStep
                        updateTitle(false, step)
                    }
                }

                // "Change" clears the OTP and the countdown, restores the resend label, and makes
                // the email editable.
                StepState.EmailStep -> {
                    resetToEmailInput()
                    resetResendLabel()
                    countdownDisposables.clear()
                    step = StepState.OtpStep
                    updateTitle(false, step)
                }
            }
        }

        // Every OTP edit re-splits the text into six slots, refreshes the digits and the button,
        // and clears any red OTP error.
        disposables.add(
            TextChangeObservable.textChanges(vb.otpInput).subscribe { event ->
                val digits = splitOtpDigits(event.editable.toString())

                fillOtpDigits(digits)
                bindApiButtonState(isOtpComplete(digits))
                showOtpError(false)

                // Ends the running button event. That changes onEvent, so the onEvent subscription
                // re-evaluates the button.
                apiButtonViewModel.stopEvent()
            }
        )

        vb.resendView.setOnTouchListener { _, event ->
            vb.resendText.onTouchEvent(event)

            false
        }

        // The result is handled by the resendEmail subscription, which starts the countdown on
        // success.
        vb.resendView.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            profileViewModel.resendVerifyEmail(userId)
        }

        // Starting the event sets onEvent, so bindApiButtonState keeps the button disabled until
        // the next OTP edit calls stopEvent.
        vb.verifyEmailText.setOnClickListener {
            updateTitle(false, step)
            showOtpError(false)

            when (mode) {
                ActionMode.VerifyAction -> {
                    withState(profileViewModel) {
                        val otp = vb.otpInput.text.toString()

                        profileViewModel.verifyEmail(userId, otp, it.passcodeHash()?.hash.orEmpty())
                    }
                }

                ActionMode.DismissAction -> {
                    dismiss()
                }
            }

            otpChangeListener?.invoke(vb.otpInput, false)

            apiButtonViewModel.startEvent()
        }

        // The back key is always consumed. In VerifyAction it notifies the host and dismisses; in
        // DismissAction it does nothing, so the level-2 panel can only be left by its own buttons.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            when (keyCode) {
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

        vb.otpInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    // Returns false when the button is disabled, so the key goes on to default
                    // handling. Otherwise the key does what the verify click does, but without
                    // calling otpChangeListener.
                    if (!vb.verifyEmailText.isEnabled) {
                        return false
                    }

                    updateTitle(false, step)
                    showOtpError(false)

                    when (mode) {
                        ActionMode.VerifyAction -> {
                            withState(profileViewModel) {
                                val otp = vb.otpInput.text.toString()

                                profileViewModel.verifyEmail(userId, otp, it.passcodeHash()?.hash.orEmpty())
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

        // Forwards the touch to all twelve digit and line views so they react together, and
        // returns false so the click below still runs.
        vb.digitalsView.setOnTouchListener { _, event ->
            otpDigits.forEach { zendeRoTextView ->
                zendeRoTextView.onTouchEvent(event)
            }
            otpDigitLines.forEach { zendeRoTextView ->
                zendeRoTextView.onTouchEvent(event)
            }

            false
        }

        vb.digitalsView.setOnClickListener {
            otpChangeListener?.invoke(vb.otpInput, true)
        }

        // Each celebration button asks settingViewModel for a burst, and its result reaches the
        // showBurst subscription. Only the level-2 "okay" passes the extra true.
        vb.celebrateLevel1Binding.tvLevel1Okay.setOnClickListener {
            settingViewModel.setZennoLinStatus(1)
        }

        vb.celebrateLevel2Binding.tvLevel2Okay.setOnClickListener {
            settingViewModel.setZennoLinStatus(2, true)
        }

        vb.celebrateLevel2Binding.imgClose.setOnClickListener {
            settingViewModel.setZennoLinStatus(2)
        }
    }

    /**
     * Reads onEvent at the time of the call, so callers must call again whenever the OTP text or
     * the event state changes.
     */
    private fun bindApiButtonState(enabled: Boolean) {
        withState(apiButtonViewModel) { state ->
            vb.verifyEmailText.isEnabled = enabled && !state.onEvent
        }
    }

    /**
     * Also clears focus, so the read-only step does not keep a cursor in the field.
     */
    private fun setEmailInputEnabled(enabled: Boolean) {
        vb.stepOneInput.isEnabled = enabled
        vb.stepOneInput.clearFocus()
    }

    /**
     * Always returns exactly six entries. Example: "123" gives ["1","2","3","","",""], and
     * characters after the sixth are dropped.
     */
    private fun splitOtpDigits(input: String): List<String> {
        return (0 until 6).map { index ->
            if (index < input.length) input[index].toString() else ""
        }
    }

    /**
     * Removes the '*' markers and makes the text between the first and last marker bold.
     */
    private fun formatMaskedEmail(email: String): SpannableString {
        // The bold end is shifted left by one for each marker before the last one. Example:
        // "ab*cd*ef" has markers at 2 and 5, so the span covers 2 to 4 of "abcdef", which is "cd".
        // One marker or none adds no span.
        val firstStar = email.indexOfFirst { it == '*' }
        val lastStar = email.indexOfLast { it == '*' }
        val cleaned = email.replace("*", "")
        val spannable = SpannableString(cleaned)

        if (firstStar >= 0 && lastStar > firstStar) {
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                firstStar, lastStar - (email.count { it == '*' } - 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * The value is made non-negative again, so direct callers may pass a negative expiry.
     */
    internal fun startResendCountdown(expirySeconds: Int) {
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
        otpDigits = listOf(vb.digitOne, vb.digitTwo, vb.digitThree, vb.digitFour, vb.digitFive, vb.digitSix)
        otpDigitLines = listOf(
            vb.oneLineView,
            vb.twoLineView,
            vb.threeLineView,
            vb.fourLineView,
            vb.fiveLineView,
            vb.sixLineView
        )
    }

    /**
     * True only when all six slots hold a character.
     */
    private fun isOtpComplete(code: List<String>): Boolean {
        return code.filter { it.isNotEmpty() }.size == 6
    }

    /**
     * Shows the read-only email step: the email is locked and dimmed, the OTP area is visible, and
     * the label becomes an enabled "Change".
     */
    private fun showChangeEmailStep() {
        otpChangeListener?.invoke(vb.stepOneInput, false)
        otpChangeListener?.invoke(vb.otpInput, true)
        setNextButtonVisible(true)
        setEmailInputEnabled(false)
        setEmailMask(true)
        setNextButtonEnabled(true)
        vb.step1NextText.text = "Change"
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
        vb.resendView.isClickable = click
    }

    /**
     * A level-1 result goes straight to the burst, and mode stays VerifyAction, so the host later
     * gets backListener. Any other level shows the level-2 panel and switches to DismissAction.
     */
    private fun setResendTimer(userName: String, level: Int, dayLeft: Int) {
        if (level == 1) {
            settingViewModel.setZennoLinStatus(1)
            return
        }

        // Hides the verifying views and the OTP area so only the level-2 panel stays visible.
        vb.verifyingGroup.visibility = View.INVISIBLE
        vb.celebrateLevel2Binding.tvLevel2Title.text = "Hi $userName"
        vb.celebrateLevel2Binding.tvLevel2Subtitle.text = formatMaskedEmail(getString(R.string.level_2_sub_text))
        vb.celebrateLevel2Binding.root.visibility = View.VISIBLE

        if (!animationRunning) {
            vb.celebrateLevel2Binding.viewLevel2Konfetti.playAnimation()
        }

        vb.step2Group.visibility = View.INVISIBLE
        mode = ActionMode.DismissAction
    }

    /**
     * Loops over the list it is given, so that list must not be longer than the six digit views.
     */
    private fun fillOtpDigits(code: List<String>) {
        for (index in code.indices) {
            otpDigits[index].text = code[index]
            otpDigitLines[index].isEnabled = code[index].isNotEmpty()
        }
    }

    /**
     * The overlay becomes INVISIBLE when idle while the bar becomes GONE, so only the bar gives up
     * its layout space.
     */
    private fun setLoading(loading: Boolean) {
        vb.loadingView.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        vb.loadingBar.visibility = if (!loading) View.GONE else View.VISIBLE
    }

    /**
     * Ticks once per second until [time] seconds have passed; [status] reports whether resend is clickable.
     */
    private fun startTimer(time: Int, callBack: (String, Int) -> Unit, status: (Boolean) -> Unit) {
        // Replaces any running countdown. Resend stays unclickable until the countdown completes.
        // Ticks arrive one second apart starting one second in. Example: for time 3, the labels
        // read 2s, 1s and 0s, and takeUntil completes on tick 2, which makes resend clickable
        // again.
        countdownDisposables.clear()
        countdownDisposables.add(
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

    /**
     * Opens the email for editing: the OTP area is hidden and cleared and the label reads "Next".
     * The Next colour is left to the email watcher.
     */
    private fun resetToEmailInput() {
        otpChangeListener?.invoke(vb.otpInput, false)
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        vb.otpInput.setText("")
        setEmailMask(false)
        vb.step1NextText.text = "Next"
    }

    /**
     * Same as resetToEmailInput, but it also disables Next and does not notify otpChangeListener.
     * It is used after a failed email update.
     */
    internal fun resetOtpAndNext() {
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        vb.otpInput.setText("")
        setEmailMask(false)
        setNextButtonEnabled(false)
        vb.step1NextText.text = "Next"
    }

    /**
     * Returns every view to the read-only email start state and cancels the countdown, so a
     * reshown dialog starts clean.
     */
    private fun resetAll() {
        vb.otpInput.setText("")
        setNextButtonVisible(false)
        setEmailInputEnabled(true)
        countdownDisposables.clear()
        otpChangeListener?.invoke(vb.otpInput, false)
        resetResendLabel()
        vb.verifyingGroup.visibility = View.VISIBLE
        vb.celebrateLevel1Binding.root.visibility = View.INVISIBLE
        vb.celebrateLevel2Binding.root.visibility = View.VISIBLE
        step = StepState.EmailStep
    }

    /**
     * Colors the next label and blocks its touches while disabled.
     */
    private fun setNextButtonEnabled(show: Boolean) {
        // Picks the label colour by state.
        vb.step1NextText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (show) R.color.update_mail_next else R.color.update_mail_next_mask
            )
        )
        // While disabled the listener returns true, which consumes touches sent to the label.
        vb.step1NextText.setOnTouchListener { _, _ -> !show }
    }

    /**
     * true dims the label, title, input and underline for the read-only step; false restores the
     * editable colours.
     */
    private fun setEmailMask(showMask: Boolean) {
        vb.step1LabelText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.update_mail_step1_label else R.color.update_mail_step1_label_mask
            )
        )
        vb.step1TitleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.update_mail_title else R.color.update_mail_title_mask
            )
        )
        vb.stepOneInput.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!showMask) R.color.color_white else R.color.update_mail_text_mask
            )
        )
        vb.step1UnderLineView.setBackgroundResource(
            if (!showMask) R.color.update_mail_under_line else R.color.update_mail_under_line_mask
        )
    }

    /**
     * Without an error, the title text and colour depend on the step. With an error, the given
     * message is shown in red, and a null message leaves the title empty.
     */
    internal fun updateTitle(error: Boolean, curType: StepState, message: String? = null) {
        vb.step1TitleText.text =
            if (!error) {
                if (curType == StepState.OtpStep) getString(R.string.please_enter_your_new_email_address)
                else getString(R.string.email_address)
            } else message
        val colorRes = if (error) R.color.color_red
        else if (curType == StepState.OtpStep) R.color.update_mail_label
        else R.color.update_mail_title_mask
        vb.step1TitleText.setTextColor(ContextCompat.getColor(vb.step1LabelText.context, colorRes))
    }

    private fun setNextButtonVisible(visible: Boolean) {
        vb.step2Group.isVisible = visible
    }

    /**
     * false restores the default OTP prompt in the normal colour; true shows the message in red.
     */
    internal fun showOtpError(show: Boolean, message: String? = null) {
        with(vb) {
            step2TitleText.text =
                if (show) message
                else getString(R.string.please_enter_the_OTP_we_have_sent_to_your_email_address_above)
            step2TitleText.setTextColor(
                ContextCompat.getColor(
                    step2TitleText.context,
                    if (show) R.color.color_red else R.color.update_mail_title
                )
            )
        }
    }

    /**
     * Only these two states exist, so every when over the step handles both.
     */
    sealed class StepState {
        object OtpStep : StepState()
        object EmailStep : StepState()
    }
}
