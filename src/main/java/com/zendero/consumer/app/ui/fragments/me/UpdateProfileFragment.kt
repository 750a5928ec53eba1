package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.FragmentUpdateProfileBinding
import app.dialog.InfoDialog
import app.util.DateConverter
import app.util.LocationHelper
import app.util.ProfileImageFactory
import app.util.SessionStore
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileFullData
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.activities.TutorialActivity
import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import java.util.Calendar

/**
 * Edits the signed-in customer's profile (name, birth date, gender, picture) with
 * ProfileViewModel.updateProfile; starts the email and phone changes, email verification and
 * account deletion.
 */
class UpdateProfileFragment : BaseFragment() {

    enum class Type { UpdateEmail, UpdatePhone, VerifyEmail }

    val completeProfileViewModel: CompleteProfileViewModel by fragmentViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val authViewModel: AuthenticationViewModel by activityViewModel()

    private val dialogBuilder by lazy { InfoDialog(requireActivity()) }

    lateinit var vb: FragmentUpdateProfileBinding

    val calendar: Calendar = Calendar.getInstance()

    var selectedImage: Uri? = null

    var pendingType: Type? = null

    private var removePicture = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentUpdateProfileBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.imgBack.setOnClickListener { requireActivity().onBackPressed() }
        vb.save.setOnClickListener { submitProfile() }
        vb.removeDateOfBirth.setOnClickListener { vb.editDateOfBirth.setText(""); completeProfileViewModel.clearBirthDate(); submitProfile() }
        vb.email.setOnClickListener { pendingType = Type.UpdateEmail; withState(profileViewModel, ::onPending) }
        vb.phoneNumber.setOnClickListener { pendingType = Type.UpdatePhone; withState(profileViewModel, ::onPending) }
        vb.verifyEmail.setOnClickListener { pendingType = Type.VerifyEmail; withState(profileViewModel, ::onPending) }
        vb.delete.setOnClickListener { withState(authViewModel) { it.userId?.let(authViewModel::checkAccountAndDelete) } }

        profileViewModel.selectSubscribe(ProfileState::profileInfo) { info ->
            val profile = info() ?: return@selectSubscribe
            vb.editName.setText(profile.fullName)
            vb.editDateOfBirth.setText(profile.birthdate?.split("-")?.reversed()?.joinToString("-"))
            vb.email.text = profile.email
            vb.phoneNumber.text = profile.phone
            resources.getStringArray(R.array.gender_options).indexOf(profile.gender).takeIf { it >= 0 }?.let(vb.gentleSpinner::setSelection)
            vb.verifyEmail.isVisible = profile.email != null && !profile.emailVerified
            withState(profileViewModel, ImageStateHandler(this))
        }
        profileViewModel.selectSubscribe(ProfileState::passcodeHash) { if (it is Success) withState(profileViewModel, ::onPending) }
        profileViewModel.selectSubscribe(ProfileState::loading) { vb.viewLoading.isVisible = it }
        profileViewModel.selectSubscribe(ProfileState::updateEmail) { FinishOnAsync(it) }
        authViewModel.selectSubscribe(AuthenticationState::userId) { id -> id?.let { profileViewModel.getProfile(it) } }
        authViewModel.checkAuthentication()
        authViewModel.selectSubscribe(AuthenticationState::deleteAccount) {
            if (it is Success) {
                startActivity(Intent(requireContext(), TutorialActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                requireActivity().finish()
            }
        }
        authViewModel.selectSubscribe(AuthenticationState::checkAccount) { check ->
            if (check is Success) withState(profileViewModel, ProfileInfoHandler(this, check()))
        }
    }

    private fun FinishOnAsync(async: com.airbnb.mvrx.Async<*>) {
        if (async is Success) FinishOnMessageCallback(this).invoke(null)
    }

    /** Runs the pending change once the passcode is confirmed; asks for it first when no hash is held yet. */
    private fun onPending(state: ProfileState) {
        val hash = state.passcodeHash()
        if (hash != null) return ProfileEditHandler(this, hash).invoke(state)
        val userId = state.profileInfo()?.id ?: return
        PasscodeDialogFragment().apply {
            arguments = bundleOf("EXTRA_FROM_DATA" to PasscodeDialogFragment.Companion.From.MePage,
                "EXTRA_ID_DATA" to userId, "EXTRA_TOKEN_DATA" to SessionStore.userToken)
            setOnPasscodeListener { edit, shown ->
                if (!shown && !edit.text.isNullOrEmpty()) this@UpdateProfileFragment.profileViewModel.verifyPassword(userId, edit.text.toString())
            }
        }.show(childFragmentManager, "passcode")
    }

    fun submitProfile() {
        withState(authViewModel) { auth ->
            val userId = auth.userId ?: return@withState
            profileViewModel.updateProfile(
                userId, SessionStore.userToken.orEmpty(), vb.editName.text.toString(),
                vb.editDateOfBirth.text.toString(), vb.gentleSpinner.selectedItem?.toString().orEmpty(),
                selectedImage?.path?.let { ProfileImageFactory.createProfileImagePart(requireContext(), it) }, removePicture
            )
        }
    }

    /** Whether the picture was removed or replaced since the screen opened. */
    fun isImageChanged(): Boolean = removePicture || selectedImage != null

    fun showProfileImageMenu(show: Boolean) {
        vb.imgCamera.isVisible = show
    }

    fun showUpdateEmailDialog(userId: String, hash: String) {
        UpdateEmailDialogFactory().apply { arguments = bundleOf("EXTRA_ID_DATA" to userId, "EXTRA_PASSCODE_DATA" to hash) }
            .show(childFragmentManager, Type.UpdateEmail.name)
    }

    fun showUpdatePhoneDialog(userId: String, hash: String) {
        UpdatePhoneDialogFactory().apply { arguments = bundleOf("EXTRA_ID_DATA" to userId, "EXTRA_PASSCODE_DATA" to hash) }
            .show(childFragmentManager, Type.UpdatePhone.name)
    }

    fun showVerifyEmailDialog(userId: String, email: String) {
        VerifyEmailDialogFragment.newInstance(email, userId).show(childFragmentManager, Type.VerifyEmail.name)
    }

    fun showDeactivateDialog(userId: String, activeProfileBy: String) {
        dialogBuilder.setDialogTitle(getString(R.string.app_name))
            .setMessage("Your account will be deleted on ${DateConverter.utcToDateString(activeProfileBy)}.\nWould you like to continue?")
            .setPrimaryText(getString(R.string.continue_button))
            .setSecondaryText(getString(R.string.dialog_maybe_later_button))
            .setOnPrimaryClick {
                authViewModel.deleteAccount(userId, LocationHelper.getLocationStatus(requireContext()).status != null)
            }
            .show()
    }

    fun showDinnCashDeactivateDialog(userId: String, activeProfileBy: String, data: ProfileFullData) {
        showDeactivateDialog(userId, activeProfileBy)
    }

    companion object {
        /** The fragment's view, which the delayed finishing posts on; null once it is gone. */
        fun getCoreContext(fragment: UpdateProfileFragment): View? = fragment.view
    }
}
