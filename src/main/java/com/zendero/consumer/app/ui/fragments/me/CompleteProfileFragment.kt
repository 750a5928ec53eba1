/*
 * Every field edit is pushed into CompleteProfileViewModel, whose state drives the remove-date
 * link, the button and callApi. Completing asks that view model to submit. A successful callApi
 * hands the checked email and passcode, with the signed-in user id, to
 * ProfileViewModel.completeProfile. Once completedProfile turns true, the activity finishes.
 * apiButtonViewModel tracks the request for the loading bar.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.binding.FragmentCompleteProfileBinding
import app.dialog.InfoDialog
import app.util.ErrorHandler
import app.util.SessionStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import java.util.Calendar

/**
 * Completes the profile of a signed-in customer: name, email, 6-digit passcode with its
 * confirmation, and optionally birth date and gender; sent with ProfileViewModel.completeProfile.
 */
class CompleteProfileFragment : BaseFragment() {

    val completeProfileViewModel: CompleteProfileViewModel by fragmentViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val authViewModel: AuthenticationViewModel by activityViewModel()

    /**
     * Created on first use, which needs the fragment to be attached to an activity.
     */
    val alertBuilder by lazy { InfoDialog(requireActivity()) }

    lateinit var binding: FragmentCompleteProfileBinding

    val preselectDate: Calendar = Calendar.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompleteProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.doAfterTextChanged {
            completeProfileViewModel.saveName(it.toString())
            completeProfileViewModel.onNameChanged(it.toString())
        }
        binding.emailInput.doAfterTextChanged {
            completeProfileViewModel.checkEmail(it.toString())
            completeProfileViewModel.onEmailChanged(it.toString())
            // Any email error is cleared on each edit, so an error shows only until the customer
            // types again.
            setEmailError(isError = false)
        }
        // A change in either passcode field re-sends both values, so the match check always sees
        // the latest pair.
        binding.verify6digitInputStart.doAfterTextChanged { onDigitsChanged() }
        binding.verify6digitInput.doAfterTextChanged { onDigitsChanged() }
        binding.completeText.setOnClickListener { triggerSubmitProfile() }
        // Back hands the current form state to DiscardDialogHandler instead of leaving directly.
        binding.imageBack.setOnClickListener { withState(completeProfileViewModel, DiscardDialogHandler(this)) }
        binding.removeDateOfBirthText.setOnClickListener { ClearFormAction(this).invoke() }

        completeProfileViewModel.selectSubscribe(CompleteProfileState::showRemoveDate) {
            binding.removeDateOfBirthText.isVisible = it
        }
        completeProfileViewModel.selectSubscribe(CompleteProfileState::showNext) {
            // Each showNext change re-runs ProfileEnabledUpdater with false and sets the API
            // button from the new value.
            withState(completeProfileViewModel, ProfileEnabledUpdater(this, false))
            withState(apiButtonViewModel, ApiButtonEnabler(this, it))
        }
        completeProfileViewModel.selectSubscribe(CompleteProfileState::callApi) { callApi ->
            when (callApi) {
                is Success -> withState(authViewModel) { auth -> submit(auth, callApi()) }
                is Fail -> alertBuilder.setDialogTitle(getString(R.string.app_name))
                    .setMessage(callApi.error.message.orEmpty()).show()
                else -> Unit
            }
        }
        profileViewModel.selectSubscribe(ProfileState::loading) { binding.loadingView.isVisible = it }
        // Only failures are handled here: the stop action runs before the error is routed through
        // ErrorHandler.
        profileViewModel.asyncSubscribe(ProfileState::profileInfo, onFail = {
            StopEventAction(this).invoke()
            ErrorHandler.handleBaseFragmentErrorWithExpect(this, it, StatusCallback(this))
        })
        profileViewModel.selectSubscribe(ProfileState::completedProfile) { done ->
            if (done) StopEventAction(this).invoke()
            if (done) requireActivity().finish()
        }
        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) {
            binding.loadingBar.isVisible = it
        }
        // Called after every subscription is in place. submit later reads the resulting userId
        // from the authentication state.
        authViewModel.checkAuthentication()
    }

    private fun onDigitsChanged() {
        val digit = binding.verify6digitInputStart.text.toString()
        val confirm = binding.verify6digitInput.text.toString()
        completeProfileViewModel.checkDigit(digit)
        completeProfileViewModel.saveDigit(confirm)
        completeProfileViewModel.onDigitChanged(digit)
        completeProfileViewModel.onDigitsChanged(digit, confirm)
    }

    private fun submit(auth: AuthenticationState, data: CombineData) {
        completeProfileViewModel.clearError()
        // Without a user id, nothing is sent and no loading event starts, though the validation
        // error has already been cleared.
        val userId = auth.userId ?: return
        apiButtonViewModel.startEvent()
        // The date text and the spinner's selected item are sent as shown, empty when nothing is
        // picked. The email and passcode come from the validated data, not from the fields.
        profileViewModel.completeProfile(
            userId, SessionStore.userToken.orEmpty(), binding.nameInput.text.toString(),
            binding.dateOfBirthInput.text.toString(), binding.gentleSpinner.selectedItem?.toString().orEmpty(),
            data.emailData.email, data.digitData.digit, null
        )
    }

    fun triggerSubmitProfile() {
        completeProfileViewModel.submit()
    }

    /** True while a completion request is on its way, so the button stays off meanwhile. */
    fun hasEditsOf(): Boolean = binding.loadingView.isVisible

    fun setEmailError(isError: Boolean, message: String? = null) {
        // Passing false, or true with no message, clears the error.
        binding.emailInput.error = if (isError) message else null
    }

}
