/*
 * Arguments supply the phone, the expiry, and possibly a uuid or an earlier error. Typed text goes
 * to checkOtp, and invalidate redraws the six boxes, the button and the spinner from the view
 * model's state. Continue sends phone, uuid and code to verifyOtp; the numberVerified result leads
 * through onVerified to the passcode dialog or to signedIn. Resend calls sendOtp; its otpSent
 * reply replaces the uuid and restarts the countdown. An SMS receiver, registered from onStart to
 * onStop, feeds parsedOtp, which invalidate copies into the field.
 */
package com.zendero.consumer.app.ui.fragments.auth

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.EnterOtpBinding
import app.sms.SmsRetrieverProvider
import app.util.ErrorHandler
import app.util.ioToMainThread
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.AuthOtpSentResponse
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.PhoneNumberVerifyState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PhoneNumberVerifyViewModel
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.AuthenticationActivity.FROM
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.SmsReceiver
import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import rx.view.text.TextChangeObservable

/**
 * The OTP screen of sign-in: the six digits sent to the phone the previous screen requested a code
 * for. A verified customer who already has a passcode enters it next; then the activity finishes
 * signed in.
 */
open class EnterOtpFragment : BaseFragment() {

    protected val phoneNumberVerifyViewModel: PhoneNumberVerifyViewModel by activityViewModel()
    protected val authViewModel: AuthenticationViewModel by activityViewModel()

    protected lateinit var binding: EnterOtpBinding
    /**
     * The running countdown. It is disposed before each restart and in onDestroyView, so it never
     * writes to a released binding.
     */
    private var countdown: Disposable? = null
    /**
     * The uuid that verifyOtp needs. It stays empty until an argument, an earlier error or a
     * resend reply supplies one.
     */
    private var verifyUuid = ""

    /** The SMS retriever, started before the code was asked for, hands the code's message here. */
    private val smsReceiver = SmsReceiver().apply { setOtpListener { phoneNumberVerifyViewModel.parseOtpFromSms(it) } }

    /**
     * These read the arguments on every access, so the fragment must have arguments. A missing key
     * gives an empty string.
     */
    protected val phone get() = requireArguments().getString("phone", "")
    private val countryCode get() = requireArguments().getString("original_country_code", "")
    private val originalPhone get() = requireArguments().getString("original_phone", "")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EnterOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val error = args.getString("otp_error")
        // A code sent a moment ago comes back as an error that still names the code's uuid.
        verifyUuid = args.getString("verify_uuid")
            ?: error?.let { Gson().fromJson(it, AuthOtpSentResponse::class.java)?.data?.details?.uuid } ?: ""
        error?.let { showError(it) }
        binding.editPhoneNumber.text = phone
        phoneNumberVerifyViewModel.checkOtp("")
        // A missing expiry gives 0, which offers Resend at once.
        startCountdown(args.getInt("expiry_seconds", 0))
        // Every change is passed to checkOtp, including setText from an SMS and showError's
        // clearing. The error label hides only once the field has text, so showError's clearing
        // leaves the new message visible.
        disposables.add(TextChangeObservable.textChanges(binding.otp).subscribe {
            if (!it.editable.isNullOrEmpty()) binding.tvError.visibility = View.INVISIBLE
            phoneNumberVerifyViewModel.checkOtp(it.editable.toString())
        })
        // The digit boxes only display; tapping them brings up the keyboard for the otp field,
        // which holds the real input.
        binding.viewDigitals.setOnClickListener { showKeyboard(binding.otp) }
        binding.viewImgBack.setOnClickListener { onBack() }
        binding.editPhoneNumber.setOnClickListener { onBack() }
        binding.viewReciprocal.setOnClickListener {
            // Asks again with the original country code and number, passing 0.0 for the last two
            // values. The view is enabled only when the countdown has run out.
            phoneNumberVerifyViewModel.sendOtp(SmsRetrieverProvider.getClient(requireActivity()), countryCode, originalPhone, 0.0, 0.0)
        }
        binding.continueButton.setOnClickListener {
            // Sends the field's text and the current verifyUuid. invalidate enables the button
            // only for a correct code while no verification is loading.
            phoneNumberVerifyViewModel.verifyOtp(phone, verifyUuid, binding.otp.text.toString(), "android", "1.2.9")
        }
    }

    override fun onStart() {
        super.onStart()
        showKeyboard(binding.otp)
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From Android 13, a runtime-registered receiver must state whether it is exported. The
        // retriever broadcast comes from Google Play services, outside the app, so the receiver is
        // registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireContext().registerReceiver(smsReceiver, filter, Context.RECEIVER_EXPORTED)
        else requireContext().registerReceiver(smsReceiver, filter)
    }

    override fun onStop() {
        // Paired with the registration in onStart, so the receiver is registered only while the
        // fragment is started.
        requireContext().unregisterReceiver(smsReceiver)
        super.onStop()
    }

    override fun onDestroyView() {
        countdown?.dispose()
        super.onDestroyView()
    }

    private fun observeViewModels() {
        // On failure, the error body goes to showError or a generic dialog; on success, the
        // profile goes to onVerified. Either way the result is reset, so it is handled once.
        phoneNumberVerifyViewModel.asyncSubscribe(PhoneNumberVerifyState::numberVerified, uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                ErrorHandler.handleFragmentError(this, error, { showError(it) }, { showSomethingWrongDialog() })
                phoneNumberVerifyViewModel.resetNumberVerified()
            }, {
                phoneNumberVerifyViewModel.resetNumberVerified()
                onVerified(it.data!!)
            })
        phoneNumberVerifyViewModel.asyncSubscribe(PhoneNumberVerifyState::otpSent, uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                ErrorHandler.handleFragmentError(this, error, { showError(it) }, { showSomethingWrongDialog() })
                phoneNumberVerifyViewModel.resetOtpSent()
            }, {
                // A reply with details replaces the uuid; without details, the old uuid stays. The
                // countdown restarts from the reply's expiry.
                it.data?.details?.let { details -> verifyUuid = details.uuid }
                startCountdown(it.data!!.attempt.expirySeconds)
                phoneNumberVerifyViewModel.resetOtpSent()
            })
    }

    /**
     * A customer signing in again who has set a passcode confirms it first; everyone else is
     * signed in now.
     */
    protected open fun onVerified(profile: Profile) {
        // isFirstLogin must be exactly false. A null counts as a first login and goes straight to
        // signedIn, as does an incomplete profile.
        if (profile.completeProfile && profile.isFirstLogin == false) showPasscode(profile) else signedIn(profile)
    }

    private fun showPasscode(profile: Profile) {
        var backedOut = false
        val dialog = PasscodeDialogFragment().apply {
            arguments = bundleOf(
                "EXTRA_TYPE_DATA" to PasscodeDialogFragment.Companion.Type.Passcode,
                "EXTRA_FROM_DATA" to PasscodeDialogFragment.Companion.From.Login,
                "EXTRA_ID_DATA" to profile.id,
                "EXTRA_TOKEN_DATA" to profile.token
            )
        }
        dialog.setOnDismissListener { backedOut = true }
        // Both closing paths hide the keyboard first; only going back calls the dismiss listener
        // right after, so the check waits for the next frame.
        dialog.setOnPasscodeListener { edit, show ->
            if (show) showKeyboard(edit) else binding.root.post { if (!backedOut) signedIn(profile) }
        }
        dialog.show(childFragmentManager, "PasscodeDialogFragment")
    }

    protected open fun signedIn(profile: Profile) {
        authViewModel.authenticateByPhone(profile, "1.2.9")
        val from = requireActivity().intent.extras?.getParcelable<FROM>(AuthenticationActivity.getFromPageKey())
        // Only an origin of RESTAURANT_DETAIL gets finishWithRefresh; any other or missing origin
        // just finishes the activity.
        if (from == FROM.RESTAURANT_DETAIL) (requireActivity() as AuthenticationActivity).finishWithRefresh()
        else requireActivity().finish()
    }

    protected open fun onBack() {
        navController.popBackStack()
    }

    private fun showError(errorBody: String) {
        // When the body has no status message, the screen is left untouched. Otherwise the typed
        // code is cleared so the customer retypes it under the message.
        val message = Gson().fromJson(errorBody, ErrorResponse::class.java)?.status?.message ?: return
        binding.otp.setText("")
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Counts down to when a new code may be asked for; the label then offers Resend.
     */
    private fun startCountdown(seconds: Int) {
        countdown?.dispose()
        // A positive count disables resend and shows the seconds left; zero or less offers Resend
        // at once.
        binding.viewReciprocal.isEnabled = seconds <= 0
        binding.tvReciprocal.text = if (seconds <= 0) getString(R.string.resend) else "${seconds}s"
        if (seconds <= 0) return
        // interval emits 0, 1, 2… once a second, and take stops after seconds ticks. For 30, the
        // label goes 30s, 29s … 0s, then switches to Resend on completion and re-enables the view.
        countdown = Observable.interval(1, TimeUnit.SECONDS).take(seconds.toLong())
            .ioToMainThread()
            .subscribe({ binding.tvReciprocal.text = "${seconds - it - 1}s" }, {}, {
                binding.tvReciprocal.text = getString(R.string.resend)
                binding.viewReciprocal.isEnabled = true
            })
    }

    override fun invalidate() {
        withState(phoneNumberVerifyViewModel) { state ->
            if (state.parsedOtp.isNotEmpty()) {
                binding.otp.setText(state.parsedOtp)
                phoneNumberVerifyViewModel.otpReceived()
            }
            // Box i shows otpState[i], or blank when fewer digits are known: with three digits,
            // the last three boxes are empty.
            listOf(binding.digitOne, binding.digitTwo, binding.digitThree, binding.digitFour, binding.digitFive, binding.digitSix)
                .forEachIndexed { index, view -> view.text = state.otpState.getOrElse(index) { "" } }
            binding.continueButton.isEnabled = state.otpIsCorrect && !state.numberVerifiedLoading
            // The spinner and the overlay show during verification or a resend. When idle, the
            // overlay is GONE while the spinner is only INVISIBLE.
            val loading = state.numberVerifiedLoading || state.otpSecondSentIsLoading
            binding.lpbLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
