/*
 * A two-step email change screen. The user types a new address, which is lowercased and checked as
 * they type, and Next asks ProfileViewModel to update the email. A success, or a failure that
 * carries an attempt, locks the address, shows the OTP panel and starts a resend countdown. OTP
 * text is mirrored into six digit views, and submit is enabled only when all six are filled and no
 * request is running. Results arrive through view-model subscriptions registered in onCreate, and
 * each async state is reset after it is handled; the host must build the fragment with
 * createInstance.
 */
package app.emailchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.FragmentUpdateMailBinding
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.ZendeRoTextView
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import textevents.textChangeEvents
import app.util.DurationFormatter
import app.util.ErrorCode
import app.util.ErrorHandler
import app.util.ioToMainThread
import app.util.InputValidator
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class EmailVerifyFragment : BaseFragment() {

    /**
     * InputState means the address field is editable and Next submits it; ChangeState means the
     * address is locked, the OTP panel is visible and the same button reads "Change" and reopens
     * the field.
     */
    private sealed class EditState {
        object ChangeState : EditState()
        object InputState : EditState()
    }

    private lateinit var binding: FragmentUpdateMailBinding

    /**
     * Scoped to the host activity, so this view model and its state are shared with the activity
     * rather than owned by the fragment.
     */
    private val viewModel: ProfileViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions are registered once per fragment instance, here rather than in
        // onViewCreated.
        observeViewModels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any running resend countdown so its callbacks stop writing to the views.
        countdownDisposables.clear()
    }

    /**
     * Holds only the countdown; startCountdown clears it before adding, so at most one timer runs
     * at a time.
     */
    private val countdownDisposables = CompositeDisposable()

    private var editState: EditState = EditState.InputState

    private var validSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var otpSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Both values come from arguments in onViewCreated; userId goes to update, verify and resend,
     * and passcodeHash goes only to update and verify.
     */
    private var userId: String = ""
    private var passcodeHash: String = ""

    /**
     * Index-aligned with the six slots from splitIntoDigits; assigned in bindOtpViews, which runs
     * before the OTP text subscription.
     */
    private lateinit var otpDigits: List<ZendeRoTextView>
    private lateinit var otpDigitLines: List<ZendeRoTextView>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdateMailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rbView.visibility = View.GONE
        // Both arguments are required, so a fragment not built by createInstance throws here.
        userId = arguments!!.getString("EXTRA_ID_DATA")!!
        passcodeHash = arguments!!.getString("EXTRA_PASSCODE_DATA")!!
        setupListeners()
        // Clears focus when the root is touched, and returns false so the event keeps propagating.
        view.setOnTouchListener { touchedView, motionEvent ->
            if (touchedView is ViewGroup) {
                clearFocusOutside(touchedView, motionEvent)
            }
            false
        }
    }

    private fun setupListeners() {
        bindOtpViews()

        // The larger hit area forwards the raw touch to the icon for its pressed look, and returns
        // false so the click listener below still fires.
        binding.viewImgBack.setOnTouchListener { _, event ->
            binding.imgBack.onTouchEvent(event)
            false
        }
        binding.viewImgBack.setOnClickListener {
            mOnCloseListener?.invoke()
        }

        binding.editStep1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Calling setText here re-enters this watcher, but on the second pass both strings
            // already match, so it stops after one round. The cursor is moved to the end because
            // setText resets the selection; for example, typing "A" leaves "a" with the cursor
            // after it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val inputString = binding.editStep1.text.toString()
                val txtString = s.toString().lowercase(Locale.getDefault())

                if (inputString != txtString) {
                    binding.editStep1.setText(txtString)
                    binding.editStep1.setSelection(txtString.length)
                }

                val valid = s.isNotEmpty() && InputValidator.isValidEmail(s.toString())

                // Any keystroke restores the default title, wiping an earlier error shown there.
                updateTitle(false, editState, null)
                setNextButtonState(valid)
                validSubject.onNext(valid)
            }

        })

        binding.viewStep1Next.setOnTouchListener { _, event ->
            binding.tvStep1Next.onTouchEvent(event)
            false
        }
        binding.viewStep1Next.setOnClickListener {
            updateTitle(false, editState, null)
            updateOtpMessage(false, null)
            showKeyboard(binding.editStep1, false)
            // In InputState an invalid or empty address sends nothing. In ChangeState the field is
            // reopened and the state flips back to InputState.
            when (editState) {
                EditState.InputState -> {
                    val newEmail = binding.editStep1.text.toString()
                    if (newEmail.isNotEmpty() && InputValidator.isValidEmail(newEmail)) {
                        updateEmail2(userId, newEmail, passcodeHash)
                    }
                }
                EditState.ChangeState -> {
                    returnToEditState()
                    editState = EditState.InputState
                }
            }
        }

        // Each OTP text change re-splits the text, redraws the digits and recomputes submit. It
        // also clears any OTP error and ends the api-button event, so submit can re-enable.
        // Example: "123" gives ["1","2","3","","",""], three underlines enabled and submit
        // disabled.
        disposables.add(
            binding.otp
                .textChangeEvents()
                .subscribe { input ->
                    val listNumber = input.editable.toString().splitIntoDigits()
                    fillOtpDigits(listNumber)
                    bindSubmitEnabled(listNumber.isCodeComplete())
                    updateOtpMessage(false, null)
                    apiButtonViewModel.stopEvent()
                }
        )

        // Enter or DPAD centre submits only while the submit button is enabled, and returns true
        // to consume the key. Unlike the button click, this path does not call startEvent.
        binding.otp.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN &&
                (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ||
                    keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                if (!binding.tvUpdateEmail.isEnabled) {
                    return@setOnKeyListener false
                }
                updateTitle(false, editState, null)
                updateOtpMessage(false, null)
                verifyEmail2(userId, binding.otp.text.toString(), passcodeHash)
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        // Forwards touches to the resend label for its pressed look; whether the click is accepted
        // depends on setOtpClickable, which the countdown toggles.
        binding.viewResend.setOnTouchListener { v, event ->
            binding.tvResend.onTouchEvent(event)
            false
        }
        binding.viewResend.setOnClickListener {
            updateTitle(false, editState, null)
            updateOtpMessage(false, null)
            viewModel.resendVerifyEmail(userId)
        }

        // startEvent flips ApiButtonState.onEvent, which the subscription in observeViewModels
        // turns into a disabled submit button until stopEvent.
        binding.tvUpdateEmail.setOnClickListener {
            updateTitle(false, editState, null)
            updateOtpMessage(false, null)
            verifyEmail2(userId, binding.otp.text.toString(), passcodeHash)
            apiButtonViewModel.startEvent()
        }

        // Replays the touch on every digit view and underline so they all show the press, and
        // returns false so the click still opens the keyboard.
        binding.viewDigitals.setOnTouchListener { _, motionEvent ->
            otpDigits.forEach {
                it.onTouchEvent(motionEvent)
            }
            otpDigitLines.forEach {
                it.onTouchEvent(motionEvent)
            }
            false
        }
        binding.viewDigitals.setOnClickListener {
            showKeyboard(binding.otp, true)
        }
    }

    private fun bindOtpViews() {
        otpDigits = listOf(
            binding.one,
            binding.two,
            binding.three,
            binding.four,
            binding.five,
            binding.six
        )
        otpDigitLines = listOf(
            binding.viewOneLine,
            binding.viewTwoLine,
            binding.viewThreeLine,
            binding.viewFourLine,
            binding.viewFiveLine,
            binding.viewSixLine
        )
    }

    /**
     * Always returns exactly six entries. Missing positions become empty strings and characters
     * past the sixth are dropped; for example, "12345678" keeps "1" to "6".
     */
    private fun String.splitIntoDigits(): List<String> {
        val result = mutableListOf<String>()
        for (i in 0 until 6) {
            result.add(if (i < length) this[i].toString() else "")
        }
        return result
    }

    /**
     * Relies on code having at most six entries, matching the six views; splitIntoDigits
     * guarantees exactly six.
     */
    private fun fillOtpDigits(code: List<String>) {
        for (i in code.indices) {
            otpDigits[i].text = code[i]
            otpDigitLines[i].isEnabled = code[i].isNotEmpty()
        }
    }

    /**
     * splitIntoDigits fills slots from the left, so this is true exactly when the text has six or
     * more characters.
     */
    private fun List<String>.isCodeComplete(): Boolean {
        val digits = filter { it.isNotEmpty() }
        return digits.size == 6
    }

    /**
     * Reads the current ApiButtonState synchronously, combining code completeness with the
     * in-flight flag.
     */
    private fun bindSubmitEnabled(enable: Boolean) {
        // the submit button stays disabled while a request is running
        withState(apiButtonViewModel) { apiButton: ApiButtonState ->
            binding.tvUpdateEmail.isEnabled = enable && !apiButton.onEvent
        }
    }

    /**
     * Each call replaces the text view's touch listener. While disabled the listener returns true,
     * which consumes the touch.
     */
    private fun setNextButtonState(enable: Boolean) {
        binding.tvStep1Next.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (enable) R.color.update_mail_next else R.color.update_mail_next_mask
            )
        )
        binding.tvStep1Next.setOnTouchListener { _, _ ->
            // if button disabled, block click event
            return@setOnTouchListener !enable
        }
    }

    private fun setEditEnabled(enable: Boolean) {
        binding.editStep1.isEnabled = enable
        binding.editStep1.clearFocus()
    }

    private fun setPanelVisible(visible: Boolean) {
        binding.gpStep2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The views are switched first and the state field second, so the state reflects the UI once
     * this returns.
     */
    private fun switchToChangeState() {
        showChangeState()
        editState = EditState.ChangeState
    }

    private fun startResendTimer(timer: Int) {
        // The countdown toggles resend clickability: off when it starts, on when it completes.
        startCountdown(timer.absoluteValue, ::showMessage) {
            setOtpClickable(it)
        }
    }

    /**
     * interval first fires after one second and counts 0, 1, 2…, and each tick shows time minus
     * the tick. takeUntil passes the matching tick and then completes. For time = 3, the ticks
     * show 3s, 2s and 1s, then "Resend OTP" in the resend colour, then resend becomes clickable.
     * For time = 0, the first tick already shows "Resend OTP" and completes.
     */
    private fun startCountdown(time: Int, callBack: (String, Int) -> Unit, status: (Boolean) -> Unit) {
        countdownDisposables.clear()
        countdownDisposables.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .ioToMainThread()
                .doOnSubscribe { status.invoke(false) }
                .doOnNext {
                    val remain = time - it
                    val left = remain.toInt()
                    callBack.invoke(
                        when (left) {
                            0 -> "Resend OTP"
                            else -> DurationFormatter.instance.formatDuration(remain)
                        },
                        when (left) {
                            0 -> R.color.verify_email_resend
                            else -> R.color.page_message
                        }
                    )
                }
                .takeUntil(Predicate { it.toInt() >= time })
                .doOnComplete { status.invoke(true) }
                .subscribe()
        )
    }

    /**
     * With errorOrRemove true, msg is shown in red. With false, the default prompt returns, dimmed
     * in ChangeState and normal in InputState.
     */
    private fun updateTitle(errorOrRemove: Boolean, curType: EditState, msg: String?) {
        binding.tvStep1Title.text = when (errorOrRemove) {
            true -> msg
            false -> getString(R.string.please_enter_your_new_email_address)
        }
        val color = if (errorOrRemove) {
            R.color.color_red
        } else {
            if (curType == EditState.InputState) {
                R.color.update_mail_label
            } else {
                R.color.update_mail_title_mask
            }
        }
        binding.tvStep1Title.setTextColor(ContextCompat.getColor(binding.tvStep1Label.context, color))
    }

    /**
     * With mask true, every step-one element is dimmed to show that the address is locked while
     * the OTP is pending.
     */
    private fun updateMaskColors(mask: Boolean) {
        binding.tvStep1Label.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!mask) R.color.update_mail_step1_label else R.color.update_mail_step1_label_mask
            )
        )
        binding.tvStep1Title.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!mask) R.color.update_mail_title else R.color.update_mail_title_mask
            )
        )
        binding.editStep1.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!mask) R.color.color_white else R.color.update_mail_text_mask
            )
        )
        binding.tvStep1Next.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (!mask) R.color.update_mail_next else R.color.update_mail_next_mask
            )
        )
        binding.viewStep1UnderLine.setBackgroundResource(
            if (!mask) R.color.update_mail_under_line else R.color.update_mail_under_line_mask
        )
    }

    /**
     * Same error-or-default switch as updateTitle, but for the OTP prompt, and without any
     * state-dependent colour.
     */
    private fun updateOtpMessage(errorOrRemove: Boolean, msg: String?) {
        binding.tvStep2Title.text = when (errorOrRemove) {
            true -> msg
            false -> getString(R.string.please_enter_the_OTP_we_have_sent_to_your_email_address_above)
        }
        val color = when (errorOrRemove) {
            true -> R.color.color_red
            false -> R.color.update_mail_title
        }
        binding.tvStep2Title.setTextColor(ContextCompat.getColor(binding.tvStep2Title.context, color))
    }

    /**
     * The progress bar becomes INVISIBLE, keeping its layout space, while the overlay becomes
     * GONE.
     */
    private fun setLoading(loading: Boolean) {
        binding.lpbLoading.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        binding.viewLoading.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    private fun setOtpClickable(enable: Boolean) {
        binding.viewResend.isClickable = enable
    }

    private fun showMessage(msg: String, color: Int) {
        binding.tvResend.text = msg
        binding.tvResend.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Forces the Next button to its enabled look so it can act as "Change".
     */
    private fun showChangeState() {
        setPanelVisible(true)
        setEditEnabled(false)
        updateMaskColors(true)
        setNextButtonState(true)
        binding.tvStep1Next.text = "Change"
    }

    /**
     * Unlike resetToInputState, this leaves the button in its enabled state. Clearing the OTP text
     * also fires the text subscription, which blanks the digit views.
     */
    private fun returnToEditState() {
        setPanelVisible(false)
        setEditEnabled(true)
        binding.otp.setText("")
        updateMaskColors(false)
        binding.tvStep1Next.text = "Next"
    }

    /**
     * Same as returnToEditState, but the Next button is also shown disabled, which is used after a
     * server rejection.
     */
    private fun resetToInputState() {
        setPanelVisible(false)
        setEditEnabled(true)
        binding.otp.setText("")
        updateMaskColors(false)
        setNextButtonState(false)
        binding.tvStep1Next.text = "Next"
    }

    private fun observeViewModels() {
        // Whenever onEvent changes, submit enablement is recomputed from the current OTP text.
        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) {
            bindSubmitEnabled(binding.otp.text.toString().splitIntoDigits().isCodeComplete())
        }

        // On failure, both prompts are reset before errorCode is checked. The async state is
        // cleared so the same result is not handled twice. Only code 30008 sends the user back to
        // address entry; three other codes show their message under the OTP field, and any other
        // code shows a generic dialog.
        viewModel.asyncSubscribe(
            ProfileState::verifyProfile,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { throws ->
                updateOtpMessage(false, null)
                updateTitle(false, editState, null)
                viewModel.resetVerifyProfile()
                ErrorHandler.handleBaseFragmentErrorWithExpect(this, throws) { result, _ ->
                    when {
                        result.errorCode == ErrorCode.ErrorCode30008.code -> {
                            // Reset runs first, then the state is set, and then the red error is
                            // written, so the error is not overwritten by the reset.
                            resetToInputState()
                            editState = EditState.InputState
                            updateTitle(true, editState, result.message)
                        }
                        result.errorCode == ErrorCode.ErrorCode100003.code -> updateOtpMessage(true, result.message)
                        result.errorCode == ErrorCode.ErrorCode100005.code -> updateOtpMessage(true, result.message)
                        result.errorCode == ErrorCode.ErrorCode100002.code -> updateOtpMessage(true, result.message)
                        else -> showSomethingWrongDialog()
                    }
                }
            },
            onSuccess = {
                showKeyboard(binding.otp, false)
                mOnVerifiedListener?.invoke()
                viewModel.resetVerifyProfile()
            }
        )

        // A failure that still carries an attempt is treated like success: the address is locked
        // and the timer starts from that attempt's expiry. Only a failure without an attempt shows
        // the dialog.
        viewModel.asyncSubscribe(
            ProfileState::updateEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { throws ->
                viewModel.resetUpdateEmail()
                ErrorHandler.handleBaseFragmentErrorWithExpect(this, throws) { _, attempt ->
                    if (attempt != null) {
                        switchToChangeState()
                        startResendTimer(attempt.expirySeconds.absoluteValue)
                    } else {
                        showSomethingWrongDialog()
                    }
                }
            },
            onSuccess = {
                switchToChangeState()
                startResendTimer(it.expirySeconds.absoluteValue)
                viewModel.resetUpdateEmail()
            }
        )

        // Resend does not change the edit state; it only restarts the countdown, from the returned
        // or attached expiry.
        viewModel.asyncSubscribe(
            ProfileState::resendEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { throws ->
                viewModel.resetResendEmail()
                ErrorHandler.handleBaseFragmentErrorWithExpect(this, throws) { _, attempt ->
                    if (attempt != null) {
                        startResendTimer(attempt.expirySeconds.absoluteValue)
                    } else {
                        showSomethingWrongDialog()
                    }
                }
            },
            onSuccess = {
                startResendTimer(it.expirySeconds.absoluteValue)
                viewModel.resetResendEmail()
            }
        )

        // Both loading flags drive the same overlay, so whichever emits last decides its
        // visibility.
        viewModel.selectSubscribe(ProfileState::updateEmailLoading) {
            setLoading(it)
        }
        viewModel.selectSubscribe(ProfileState::resendEmailLoading) {
            setLoading(it)
        }
    }

    private fun updateEmail2(id: String, email: String, passcodeHash: String) {
        viewModel.updateEmail(id, email, passcodeHash)
    }

    /**
     * At both call sites the second argument is the OTP text taken from binding.otp.
     */
    private fun verifyEmail2(id: String, email: String, passcodeHash: String) {
        viewModel.verifyEmail(id, email, passcodeHash)
    }

    /**
     * Both listeners are invoked with ?., so a listener that was never set is simply skipped.
     */
    private var mOnCloseListener: (() -> Unit)? = null
    private var mOnVerifiedListener: (() -> Unit)? = null

    fun setOnCloseListener(onCloseListener: () -> Unit) {
        this.mOnCloseListener = onCloseListener
    }

    fun setOnVerifiedListener(onVerifiedListener: () -> Unit) {
        this.mOnVerifiedListener = onVerifiedListener
    }

    companion object {
        /**
         * The argument keys must match the ones read in onViewCreated, or those reads throw.
         */
        fun createInstance(userId: String, passcodeHash: String): EmailVerifyFragment =
            EmailVerifyFragment().also { fragment ->
                fragment.arguments = Bundle().also { args ->
                    args.putString("EXTRA_ID_DATA", userId)
                    args.putString("EXTRA_PASSCODE_DATA", passcodeHash)
                }
            }
    }

}
