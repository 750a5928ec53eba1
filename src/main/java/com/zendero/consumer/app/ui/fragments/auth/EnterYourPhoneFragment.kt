/*
 * Collects a phone number with a country code picker, checks it through authViewModel and then
 * either requests an OTP and navigates to the OTP screen or shows a lockout warning, a
 * confirmation dialog or a generic error. Each text change feeds phoneNumberVerifyViewModel's
 * format check, and invalidate enables the next button only when the format is correct and
 * apiButtonViewModel reports no event. A tap on next or the Enter key calls checkPhoneNumber; a
 * success or a 404 confirmed by the user leads to requestOtp, whose otpSent result drives
 * openOtpVerify. Subscriptions are registered in onCreate, and each async handler calls the
 * matching reset method once it has handled its result.
 */
package com.zendero.consumer.app.ui.fragments.auth

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PhoneNumberVerifyState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PhoneNumberVerifyViewModel
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.AuthenticationActivity.FROM
import com.zendero.consumer.app.ui.activities.AuthenticationActivity.FROM.RESTAURANT_DETAIL
import com.zendero.consumer.app.ui.activities.AuthenticationActivity.FROM.TUTORIAL
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.google.gson.Gson
import app.binding.EnterPhoneBinding
import app.dialog.InfoDialog
import app.dialog.OneButtonDialog
import app.ui.updatephone.AccountVerificationDialog
import app.util.DateFormatter
import app.util.ErrorCode
import app.util.ErrorHandler
import app.util.DialogHelper
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import java.util.UUID
import app.sms.SmsRetrieverProvider
import rx.view.text.TextChangeObservable

class EnterYourPhoneFragment: BaseFragment() {

    /**
     * Created on first access; its isAdded and isVisible flags decide whether it may be shown
     * again and whether OTP results are handled while it is open.
     */
    private val eventTimerLazy = lazy { AccountVerificationDialog() }
    private val eventTimerInstance by eventTimerLazy

    private val authViewModel: AuthenticationViewModel by activityViewModel()

    private val phoneNumberVerifyViewModel: PhoneNumberVerifyViewModel by activityViewModel()

    /**
     * Built lazily because requireActivity throws before the fragment is attached; the client is
     * handed to sendOtp in requestOtp.
     */
    private val activityLazy = lazy { SmsRetrieverProvider.getClient(requireActivity()) }
    private val activityComponent by activityLazy

    private lateinit var binding: EnterPhoneBinding

    private val recoverDialogBuilder = lazy { InfoDialog(requireActivity()) }
    private val recoverDialog by recoverDialogBuilder

    private val updateDialogBuilder = lazy { OneButtonDialog(requireActivity()) }
    private val updateDialog by updateDialogBuilder

    /**
     * Read from the hosting activity's intent on every access; with no extra stored under the
     * from-page key it falls back to TUTORIAL, so only an explicit RESTAURANT_DETAIL takes the
     * finishWithRefresh path after sign-in.
     */
    private val fromOrigin: FROM
        get() {
            return requireActivity().intent.extras?.getParcelable<FROM>(AuthenticationActivity.getFromPageKey()) ?: TUTORIAL
        }

    /**
     * Compared with status.statusCode of the parsed ErrorResponse in the checkPhoneNumber error
     * handler.
     */
    private val notFoundStatusCode = 404

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs after setupViews; invalidate keeps the next button disabled for as long as
        // apiButtonViewModel reports onEvent.
        apiButtonViewModel.stopEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here ties the handlers to the fragment instance rather than to each view, so
        // they are not added again when the view is recreated.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The version check repeats on every resume; the forceUpdate subscription shows
        // updateDialog when either force flag is set.
        authViewModel.checkAppVersion("1.2.9")
    }

    override fun onStart() {
        super.onStart()
        // Refocuses the number field and raises the keyboard each time the fragment starts.
        showKeyboard(binding.phoneNumber)
    }

    /**
     * Whitespace is stripped from the typed number, so "8123 4567" with picker "+65" gives phone
     * "+65 81234567", original_phone "81234567" and original_country_code "+65". Error text,
     * expiry and uuid are passed only when the caller supplies them.
     */
    private fun openOtpVerify(error: String? = null, expirySeconds: Int = 0, verifyUuid: String? = null) {
        val sendingPhone = binding.phoneNumber.text.toString().replace("\\s+".toRegex(), "")
        // With no arguments, an empty Bundle makes each getString return "" and auth_type return
        // 1.
        val args = arguments ?: Bundle()
        val bundle = bundleOf(
            "username" to args.getString("username", "") ,
            "email" to args.getString("email", "") ,
            "gender" to args.getString("gender", "") ,
            "full_name" to args.getString("full_name", "") ,
            "phone" to binding.countryCodePicker.selectedCountryCodeWithPlus + " " + sendingPhone ,
            "auth_type" to args.getInt("auth_type", 1) ,
            "original_phone" to sendingPhone,
            "original_country_code" to binding.countryCodePicker.selectedCountryCodeWithPlus ,
            "otp_error" to error,
            "expiry_seconds" to expirySeconds,
            "verify_uuid" to verifyUuid
        )

        navController.navigate(
            R.id.action_phone_verify_to_otp_verify,
            bundle
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showLockoutMessage(time: String) {
        binding.tvWarning.visibility = View.VISIBLE
        // The formatted lockout time is lowercased with the device locale before it is inserted
        // into the message.
        binding.tvWarning.text = "The maximum number of logins is reached.\nPlease try again after ${DateFormatter.formatTime(time).lowercase(Locale.getDefault())}."
    }

    private fun showRecoverAccountDialog() {
        // Skips show while the dialog is already added, so repeated taps on the recover area do
        // not add it twice.
        if (!eventTimerInstance.isAdded) {
            eventTimerInstance.show(
                parentFragmentManager, "RecoverAccountDialogFragment"
            )
        }
    }

    private fun checkPhoneNumber() {
        // Sends "<code> <digits>" with exactly one space, the same shape as the phone value in
        // openOtpVerify.
        authViewModel.checkPhoneNumber(
            binding.countryCodePicker.selectedCountryCodeWithPlus + " " + binding.phoneNumber.text.toString().replace(
                "\\s+".toRegex(),
                ""
            )
        )
    }

    private fun checkPhoneFormat() {
        // A new PhoneNumberUtil is created on each call, as in the text-change handler.
        val phoneUtil = PhoneNumberUtil.createInstance(requireContext())
        val countryCode = binding.countryCodePicker.selectedCountryCodeWithPlus
        val phoneNumber = binding.phoneNumber.text.toString()
        phoneNumberVerifyViewModel.checkPhoneNumberFormat(
            phoneUtil,
            countryCode,
            phoneNumber
        )
    }

    private fun setupViews() {
        phoneNumberVerifyViewModel.clearState()
        setupPhoneFormatting()
        setupKeyListener()

        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumber)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(true)
        // Posted to the view's queue, so the first format check runs after setup finishes and sets
        // the button state for any text already present.
        binding.lpbLoading.post {
            checkPhoneFormat()
        }

        // The touch areas forward their events so the visible views show their pressed state
        binding.viewImgBack.setOnTouchListener { _, event ->
            binding.imgBack.onTouchEvent(event!!)
            // Returning false leaves the event unconsumed, so the click listener below still
            // fires.
            return@setOnTouchListener false
        }
        binding.viewImgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.viewRecoverAccount.setOnTouchListener { _, event ->
            binding.tvRecoverAccount.onTouchEvent(event!!)
            return@setOnTouchListener false
        }
        binding.viewRecoverAccount.setOnClickListener {
            showRecoverAccountDialog()
        }

        eventTimerInstance.setFocusListener { v, isActive  ->
            showKeyboard(v, isActive)
        }
        // Authenticates with the value the dialog supplies and then closes the activity,
        // refreshing the caller only when it came from RESTAURANT_DETAIL.
        eventTimerInstance.setProfileListener {
            authViewModel.authenticateByPhone(it, "1.2.9")
            if (fromOrigin == RESTAURANT_DETAIL) {
                (requireActivity() as AuthenticationActivity).finishWithRefresh()
            } else {
                requireActivity().finish()
            }
        }
        eventTimerInstance.setCompletionListener {
            showKeyboard(binding.phoneNumber)
        }

        // Hides any old warning and starts an event, which disables the button through invalidate
        // until the event stops.
        binding.nextButton.setOnClickListener {
            binding.tvWarning.visibility = View.INVISIBLE
            apiButtonViewModel.startEvent()
            checkPhoneNumber()

        }

        binding.viewAnotherTime.setOnTouchListener { _, event ->
            binding.tvAnotherTime.onTouchEvent(event!!)
            return@setOnTouchListener false
        }
        binding.viewAnotherTime.setOnClickListener {
            if (fromOrigin == RESTAURANT_DETAIL) {
                requireActivity().finish()
            } else {
                requireActivity().finish()
            }
        }
    }

    private fun setupKeyListener() {
        binding.phoneNumber.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Acts only on key down and only when the button is enabled, mirroring its click;
                // returning true consumes the key, while false lets the field handle it.
                if (binding.nextButton.isEnabled) {
                    binding.tvWarning.visibility = View.INVISIBLE
                    apiButtonViewModel.startEvent()
                    checkPhoneNumber()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModels() {
        // Each subscription gets its own random id for uniqueOnly.
        phoneNumberVerifyViewModel.asyncSubscribe(PhoneNumberVerifyState::otpSent, uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                if (!eventTimerInstance.isVisible) {
                    ErrorHandler.handleFragmentError(this, error,
                        { errorMessage ->
                            val json = Gson().fromJson(errorMessage, ErrorResponse::class.java)
                            if (json != null) {
                                val errorCode = json.status.errorCode
                                when (errorCode) {
                                    // ErrorCode120008 must carry data.lockoutExpiresAt, which
                                    // becomes the lockout warning; the three codes below still
                                    // open the OTP screen with the raw error JSON as otp_error,
                                    // and any other code shows the generic dialog.
                                    ErrorCode.ErrorCode120008.code -> {
                                        showLockoutMessage(json.data!!.lockoutExpiresAt!!)
                                    }
                                    ErrorCode.ErrorCode30011.code,
                                    ErrorCode.ErrorCode30009.code,
                                    ErrorCode.ErrorCode120005.code -> {
                                        openOtpVerify(errorMessage)
                                    }
                                    else -> {
                                        showSomethingWrongDialog()
                                    }
                                }
                            } else {
                                Log.i("check", "gson $errorMessage")
                                showSomethingWrongDialog()
                            }
                        },
                        {
                            showSomethingWrongDialog()
                        }
                    )
                    phoneNumberVerifyViewModel.resetOtpSent()
                }
            },
            {
                if (!eventTimerInstance.isVisible) {
                    // The success payload must carry data with attempt.expirySeconds; the uuid is
                    // optional and may be null.
                    openOtpVerify(expirySeconds = it.data!!.attempt.expirySeconds, verifyUuid = it.data!!.details?.uuid)
                    phoneNumberVerifyViewModel.resetOtpSent()
                }
            }
        )
        authViewModel.asyncSubscribe(AuthenticationState::checkPhoneNumber, uniqueOnly(UUID.randomUUID().toString())
            , { error ->
                ErrorHandler.handleFragmentError(this, error,
                    { errorMessage ->
                        val json = Gson().fromJson(errorMessage, ErrorResponse::class.java)
                        if (json != null) {
                            // A 404 asks for confirmation before the code is sent
                            if (json.status.statusCode == notFoundStatusCode) {
                                recoverDialog.setDialogTitle("7 days = MealCredit SGD 5")
                                    .setMessage("Please do not sign up if you are not\nplanning to complete an order\nwithin 7 days.\n\nWe do not wish you to miss the\nchance of receiving MealCredit SGD 5.")
                                    .setPrimaryText(getString(R.string.dialog_understood_button))
                                    .setSecondaryText(getString(R.string.dialog_another_time_button))
                                    .makeTextBold()
                                    .setOnPrimaryClick {
                                        requestOtp(
                                            binding.countryCodePicker.selectedCountryCodeWithPlus,
                                            binding.phoneNumber.text.toString().replace("\\s+".toRegex(), "")
                                        )
                                    }
                                    .setOnSecondaryClick {
                                        requireActivity().finish()
                                    }
                                    .show()
                            } else {
                                showSomethingWrongDialog()
                            }
                        } else {
                            Log.i("check", "gson $errorMessage")
                            showSomethingWrongDialog()
                        }
                    },
                    {
                        showSomethingWrongDialog()
                    }
                )
                // Reset on both paths after the result is handled.
                authViewModel.resetCheckPhoneNumber()
            }, {
                requestOtp(
                    binding.countryCodePicker.selectedCountryCodeWithPlus,
                    binding.phoneNumber.text.toString().replace("\\s+".toRegex(), "")
                )
                authViewModel.resetCheckPhoneNumber()
            }
        )

        // This flag and otpSecondSentIsLoading drive the same two views, so whichever emits last
        // decides their visibility.
        authViewModel.selectSubscribe(AuthenticationState::isCheckPhoneNumberLoading) {
            binding.lpbLoading.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if (it) View.VISIBLE else View.GONE
        }
        authViewModel.asyncSubscribe(AuthenticationState::forceUpdate, uniqueOnly(UUID.randomUUID().toString())
            , { error ->
                ErrorHandler.handleBaseFragmentError(this, error)
                authViewModel.resetCheckVersion()
            }, {
                // Either force flag shows the same dialog; with neither set, only the reset runs.
                if (it.forceUpdateAndIgnore || it.forceUpdateAndNotIgnore) {
                    DialogHelper.showDialog(this, updateDialog)
                }
                authViewModel.resetCheckVersion()
            }
        )

        phoneNumberVerifyViewModel.selectSubscribe(PhoneNumberVerifyState::otpSecondSentIsLoading) {
            binding.lpbLoading.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun setupPhoneFormatting() {
        // The subscription is held in disposables rather than discarded. Every change hides the
        // warning, stops the event and re-checks the format with the raw text, which includes the
        // spaces added by auto-formatting.
        disposables.add(
            TextChangeObservable.textChanges(binding.phoneNumber)
            .subscribe {
                binding.tvWarning.visibility = View.INVISIBLE
                apiButtonViewModel.stopEvent()
                if (it.editable.toString().isEmpty()) {
                    // An empty field keeps the medium hint face, and typed digits switch to bold.
                    binding.phoneNumber?.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    binding.phoneNumber?.typeface =
                        Typeface.create("sans-serif", Typeface.BOLD)
                }
                phoneNumberVerifyViewModel.checkPhoneNumberFormat(
                    PhoneNumberUtil.createInstance(requireContext()),
                    binding.countryCodePicker.selectedCountryCodeWithPlus,
                    it.editable.toString()
                )
            }
        )
        // The hint is cleared while the field has focus and restored on blur.
        binding.phoneNumber.onFocusChangeListener = View.OnFocusChangeListener { _, b ->
            binding.phoneNumber.hint = if (b) "" else getString(R.string.mobile_number)
        }
    }

    private fun requestOtp(countryCode: String, phoneNumber: String) {
        // Both Double arguments are passed as 0.0.
        phoneNumberVerifyViewModel.sendOtp(activityComponent, countryCode, phoneNumber, 0.0, 0.0)
    }

    /**
     * Runs on state changes from either view model; for example, correctPhoneFormat true with
     * onEvent true still leaves the button disabled.
     */
    override fun invalidate() {
        withState(phoneNumberVerifyViewModel, apiButtonViewModel) { phoneState, apiState ->
            binding.nextButton.isEnabled = phoneState.correctPhoneFormat && !apiState.onEvent
        }
    }
}
