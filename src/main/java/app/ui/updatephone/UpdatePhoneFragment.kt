/*
 * Drives the recovery phone screen through the AuthenticationViewModel shared with the activity.
 * Step 1 sends the new number with the recovery code, resend asks for another code, and six typed
 * digits trigger verifyPhone. The subscriptions to the three async results are made in onCreate,
 * and each one resets its result after handling it. The host learns the outcome through the back,
 * profile and OTP-focus listeners. invalidate shows the loading views while an update or resend is
 * running.
 */
package app.ui.updatephone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.UpdatePhoneBinding
import app.sms.SmsRetrieverProvider
import app.util.ErrorHandler
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.google.gson.Gson
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import java.util.UUID
import rx.view.text.TextChangeObservable

/**
 * The phone step of account recovery. Recovery has sent a code to the new number (step 2 takes
 * it); step 1 moves the recovery to another number, which gets a code of its own.
 */
class UpdatePhoneFragment : BaseFragment() {

    /**
     * Scoped to the activity, so other fragments of that activity read and reset the same async
     * results.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    /**
     * Assigned only in onCreateView; the view-model callbacks use it too.
     */
    private lateinit var vb: UpdatePhoneBinding

    private var backListener: (() -> Unit)? = null
    private var profileListener: ((Profile) -> Unit)? = null
    private var otpListener: ((View, Boolean) -> Unit)? = null

    /**
     * Read from the arguments on every use; if no code was passed it reads as empty.
     */
    private val recoveryCode get() = requireArguments().getString("recovery_code", "")

    fun setBackListener(listener: () -> Unit) {
        backListener = listener
    }

    fun setProfileListener(listener: (Profile) -> Unit) {
        profileListener = listener
    }

    fun setOtpListener(listener: (View, Boolean) -> Unit) {
        otpListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = UpdatePhoneBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rbView.visibility = View.GONE
        vb.countryCodeContainer.registerCarrierNumberEditText(vb.phoneNumber)
        vb.viewImgBack.setOnClickListener { backListener?.invoke() }
        vb.viewStep1Next.setOnClickListener {
            // Spaces are removed and the code joined with one space: "+1" and "555 0100" give "+1
            // 5550100", the same shape as MobileData.phone.
            val phone = vb.phoneNumber.text.toString().replace("\\s+".toRegex(), "")
            // A fresh SMS retriever client is created on each click, for the current activity.
            authViewModel.recoveryUpdatePhone(SmsRetrieverProvider.getClient(requireActivity()), recoveryCode,
                vb.countryCodeContainer.selectedCountryCodeWithPlus + " " + phone)
        }
        vb.viewResendMobileOtp.setOnClickListener {
            authViewModel.resendVerifyPhone(SmsRetrieverProvider.getClient(requireActivity()), recoveryCode)
        }
        vb.otp.setOnFocusChangeListener { v, hasFocus -> otpListener?.invoke(v, hasFocus) }
        vb.viewDigitals.setOnClickListener { showKeyboard(vb.otp) }
        // Each text change redraws the six digit boxes from the OTP field: box i shows character i
        // or stays empty, so deleting clears the trailing boxes.
        disposables.add(TextChangeObservable.textChanges(vb.otp).subscribe {
            val otp = it.editable.toString()
            listOf(vb.one, vb.two, vb.three, vb.four, vb.five, vb.six)
                .forEachIndexed { index, digit -> digit.text = otp.getOrNull(index)?.toString() ?: "" }
            // A request is sent whenever an edit leaves exactly six characters, with the fixed
            // "1.2.9" argument.
            if (otp.length == 6) authViewModel.verifyPhone(recoveryCode, otp, "1.2.9")
        })
    }

    /**
     * Runs from onCreate, before the view exists, yet the callbacks write to vb.
     */
    private fun observeViewModel() {
        // A successful number change clears the OTP field for the new code. Both outcomes reset
        // updatePhone, so a later request starts from the idle state.
        authViewModel.asyncSubscribe(AuthenticationState::updatePhone, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleFragmentError(this, it, { showError(it) }, { showSomethingWrongDialog() })
            authViewModel.resetUpdatePhone()
        }, onSuccess = {
            vb.otp.setText("")
            authViewModel.resetUpdatePhone()
        })
        // Resend shows only errors; success just resets the result.
        authViewModel.asyncSubscribe(AuthenticationState::resendPhone, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleFragmentError(this, it, { showError(it) }, { showSomethingWrongDialog() })
            authViewModel.resetResendPhone()
        }, onSuccess = {
            authViewModel.resetResendPhone()
        })
        // A rejected code empties the OTP field, which also blanks the six boxes through the text
        // watcher. On success the profile goes to the host after the reset.
        authViewModel.asyncSubscribe(AuthenticationState::verifyProfile, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleFragmentError(this, it, { showError(it) }, { showSomethingWrongDialog() })
            vb.otp.setText("")
            authViewModel.resetVerifyProfile()
        }, onSuccess = {
            authViewModel.resetVerifyProfile()
            profileListener?.invoke(it.profile)
        })
    }

    private fun showError(errorBody: String) {
        // Shows the status message from the JSON error body in the step-2 label. If the parsed
        // object, its status or its message is null, it returns early and the label keeps its
        // text.
        vb.tvStep2Label.text = Gson().fromJson(errorBody, ErrorResponse::class.java)?.status?.message ?: return
    }

    override fun invalidate() {
        withState(authViewModel) { state ->
            val loading = state.updatePhoneLoading || state.resendPhoneLoading
            // The progress bar keeps its space when hidden, while the overlay gives its space up.
            vb.lpbLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        fun newInstance(recoveryCode: String) = UpdatePhoneFragment().apply {
            arguments = bundleOf("recovery_code" to recoveryCode)
        }
    }
}
