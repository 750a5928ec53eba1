/*
 * Subscriptions are set in onCreate, buttons and the code field in onViewCreated, and invalidate
 * only shows or hides the loading views. Step one sends the new number; the hidden otp field then
 * mirrors each typed digit into six boxes and verifies once six are in. Each result handler resets
 * its property in the activity-wide ProfileViewModel.
 */
package app.phonechange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.UpdatePhoneBinding
import app.sms.SmsRetrieverProvider
import app.util.handleDialogErrorWithExpect
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import rx.view.text.TextChangeObservable
import java.util.UUID

/**
 * Changes the signed-in customer's phone: the new number gets a code by SMS (POST update-phone
 * with the passcode hash), and the six-digit code confirms it (POST verify-phone). The caller puts
 * the user id and passcode hash under EXTRA_ID_DATA and EXTRA_PASSCODE_DATA.
 */
class UpdatePhoneDialogFragment : BaseApiDialogFragment() {

    /**
     * Scoped to the activity, so results outlive this dialog; that is why every handler below
     * resets its property once it has used it.
     */
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private lateinit var vb: UpdatePhoneBinding

    /**
     * Read from the arguments on each use; a missing key gives an empty string.
     */
    private val userId get() = requireArguments().getString("EXTRA_ID_DATA", "")
    private val passcodeHash get() = requireArguments().getString("EXTRA_PASSCODE_DATA", "")

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = UpdatePhoneBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rbView.visibility = View.GONE
        vb.countryCodeContainer.registerCarrierNumberEditText(vb.phoneNumber)
        vb.viewImgBack.setOnClickListener { dismiss() }
        vb.viewStep1Next.setOnClickListener {
            // Spaces are dropped and the selected code is prefixed with one space, so "+1" and
            // "555 0100" go out as "+1 5550100".
            val phone = vb.phoneNumber.text.toString().replace("\\s+".toRegex(), "")
            profileViewModel.updatePhone(SmsRetrieverProvider.getClient(requireActivity()), userId,
                vb.countryCodeContainer.selectedCountryCodeWithPlus + " " + phone, passcodeHash)
        }
        vb.viewResendMobileOtp.setOnClickListener {
            profileViewModel.resendVerifyPhone(SmsRetrieverProvider.getClient(requireActivity()), userId)
        }
        disposables.add(TextChangeObservable.textChanges(vb.otp).subscribe {
            val otp = it.editable.toString()
            listOf(vb.one, vb.two, vb.three, vb.four, vb.five, vb.six)
                .forEachIndexed { index, digit -> digit.text = otp.getOrNull(index)?.toString() ?: "" }
            // Verification starts on every change that leaves exactly six characters, so a change
            // to seven does not send, and deleting a digit and retyping it sends again.
            if (otp.length == 6) profileViewModel.verifyPhone(userId, otp, passcodeHash)
        })
    }

    private fun observeViewModel() {
        // A sent code clears any old code and message so step two starts empty; a failure shows
        // the server's message in the step-two label.
        profileViewModel.asyncSubscribe(ProfileState::updatePhone, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleDialogErrorWithExpect(it) { status, _ -> vb.tvStep2Label.text = status.message }
            profileViewModel.resetUpdatePhone()
        }, onSuccess = {
            vb.otp.setText("")
            vb.tvStep2Label.text = ""
            profileViewModel.resetUpdatePhone()
        })
        profileViewModel.asyncSubscribe(ProfileState::resendPhone, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleDialogErrorWithExpect(it) { status, _ -> vb.tvStep2Label.text = status.message }
            profileViewModel.resetResendPhone()
        }, onSuccess = {
            profileViewModel.resetResendPhone()
        })
        // A failed code shows the message and empties otp, which also clears the six boxes through
        // the listener above; success closes the dialog.
        profileViewModel.asyncSubscribe(ProfileState::verifyProfile, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            handleDialogErrorWithExpect(it) { status, _ -> vb.tvStep2Label.text = status.message }
            vb.otp.setText("")
            profileViewModel.resetVerifyProfile()
        }, onSuccess = {
            profileViewModel.resetVerifyProfile()
            dismiss()
        })
    }

    override fun invalidate() {
        withState(profileViewModel) { state ->
            val loading = state.updatePhoneLoading || state.resendPhoneLoading || state.verifyProfileLoading
            // Busy if any of the three requests is running; the progress bar keeps its space when
            // hidden, while the overlay is taken out of layout.
            vb.lpbLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
