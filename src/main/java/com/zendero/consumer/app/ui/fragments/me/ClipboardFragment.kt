/*
 * Shows a paged, selectable notification list and hides it behind a profile level check. When the
 * view is created, it reads the level and profile flags from the host activity's intent, requests
 * notifications, wires the listeners and applies the gate at once. Subscriptions registered in
 * onCreate then refresh the level, completion and verification flags from the loaded profile, and
 * feed notification results into the Epoxy controller. Below level 1 the list is dimmed and a
 * profile-completion dialog leads either to profile details (request 10) or to email verification,
 * whose next step opens DinnCashActivity. Back and dialog dismissal both finish the activity with
 * a refresh flag.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.NotificationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.NotificationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.controllers.ClipboardControllerEpoxy
import com.zendero.consumer.app.ui.controllers.ReadAction
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import app.binding.ClipboardBinding
import app.ui.dialog.ProfileCompletionDialog
import app.util.ErrorHandler
import app.util.SessionStore
import app.util.ioToMainThread
import io.reactivex.Observable
import java.util.UUID
import java.util.concurrent.TimeUnit

class ClipboardFragment : BaseFragment() {
    private lateinit var binding: ClipboardBinding

    private val authViewModel: AuthenticationViewModel by activityViewModel()

    private val notificationViewModel: NotificationViewModel by fragmentViewModel()

    /**
     * Created once and reused, so updateLevelState can show it the first time and refresh its text
     * when it is already added.
     */
    private val curiousDialog: ProfileCompletionDialog by lazy { ProfileCompletionDialog() }

    private val profileViewModel: ProfileViewModel by fragmentViewModel()

    private val epoxyController: ClipboardControllerEpoxy by lazy { ClipboardControllerEpoxy() }

    /**
     * Changes only through setSelectMode2, so the bottom sheet, the select label and the
     * controller's select mode stay in step.
     */
    private var editMode: Boolean = false

    private var verifyEmailDialogFragment: VerifyEmailDialogFragment? = null

    /**
     * The default of -1 counts as below 1, so the gate shows until a profile or intent supplies a
     * real level.
     */
    private var level: Int = -1

    private var verifyEmail: Boolean = false

    private var completeProfile: Boolean = false

    /**
     * Returns RESULT_OK with "RefreshProfile" true to the caller. The back view and the completion
     * dialog's dismissal both end the screen this way.
     */
    private fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("RefreshProfile", true)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun readArguments() {
        // Missing extras fall back to -1 and false. For example, with no extras, level -1 < 1
        // shows the gate with the "Complete your profile" subtitle.
        level = requireActivity().intent.extras?.getInt("EXTRA_LEVEL_DATA", -1) ?: -1
        verifyEmail =
            requireActivity().intent.extras?.getBoolean("EXTRA_VERIFY_EMAIL_DATA") ?: false
        completeProfile =
            requireActivity().intent.extras?.getBoolean("EXTRA_COMPLETE_PROFILE_DATA")
                ?: false
        // Any userId this produces reaches the selectSubscribe in observeViewModels, which loads
        // the profile.
        authViewModel.checkAuthentication()
    }

    /**
     * Loads the profile only when both token and userId are present, and otherwise does nothing.
     * Runs after returning from profile details and after the verification dialog is cancelled.
     */
    private fun observeAuthentication4() {
        withState(authViewModel) {
            if (it.authenticationToken != null && it.userId != null) {
                profileViewModel.getProfile(it.userId!!)
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            // Forwarding the touch gives the back icon its pressed look, and returning false lets
            // the wider view still receive the click.
            viewImgBack.setOnTouchListener { _, event ->
                imgBack.onTouchEvent(event)
                false
            }
            viewImgBack.setOnClickListener { finishWithResult() }
        }

        epoxyController.setOnLoadMoreListener {
            notificationViewModel.getMoreNotifications()
        }

        binding.tvStatus.setOnClickListener {
            // Branches on the label text that setReadStatusListener keeps in sync. Any other text
            // does nothing.
            when (binding.tvStatus.text) {
                "Read all" -> readNotifications2(epoxyController.getAllNotReadNotifications())
                "Mark as read" -> readNotifications2(epoxyController.getSelectsNotifications())
            }
        }

        epoxyController.setReadStatusListener {
            // Other ReadAction values leave the label unchanged.
            when (it) {
                ReadAction.MarkAsRead -> binding.tvStatus.text = "Mark as read"
                ReadAction.ReadAll -> binding.tvStatus.text = "Read all"
                else -> {
                }
            }
        }

        // Item clicks are ignored on this screen
        epoxyController.setOnItemClickListener {
        }

        binding.clipboardList.setController(epoxyController)

        binding.viewSelect.setOnTouchListener { _, event ->
            binding.tvSelect.onTouchEvent(event)
            false
        }

        // Re-submitting the controller's current data (old, loadMore) rebuilds the items with or
        // without their selection controls.
        binding.viewSelect.setOnClickListener {
            setSelectMode2(!editMode)
            epoxyController.setData(
                epoxyController.old,
                epoxyController.loadMore
            )
        }

        curiousDialog.setDismissListener {
            finishWithResult()
        }

        curiousDialog.setCompleteProfileListener {
            val intent = Intent(requireContext(), ProfileDetailsActivity::class.java)
            intent.putExtras(
                bundleOf(
                    ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
                )
            )
            // Request code 10 is the one onActivityResult reacts to by refreshing.
            startActivityForResult(intent, 10, null)
        }

        curiousDialog.setVerifyEmailListener {
            // Only a successful profile load supplies the id and email, and the email is asserted
            // non-null here.
            withState(profileViewModel) {
                if (it.profileInfo is Success) {
                    showVerifyEmailDialog(it.profileInfo()!!.id, it.profileInfo()!!.email!!)
                }
            }
        }
    }

    private fun setSelectMode2(b: Boolean) {
        with(binding) {
            // INVISIBLE keeps the sheet's layout space while it is hidden.
            bottomSheet.visibility = if (b) View.VISIBLE else View.INVISIBLE
            tvSelect.text = if (b) "Cancel" else "Select"
            epoxyController.setSelectMode(b)
            editMode = b
        }
    }

    /**
     * An empty list sends no request, so "Read all" with nothing unread is a no-op.
     */
    private fun readNotifications2(notReadNotifications: List<String>) {
        if (notReadNotifications.isNotEmpty())
            notificationViewModel.readNotifications(notReadNotifications)
    }

    private fun updateLevelState(show: Boolean, completeProfile: Boolean, verifyEmail: Boolean) {
        if (show) {
            with(binding) {
                // Dims the list to 22% opacity and hides the title, select and back controls,
                // leaving the dialog as the way forward.
                container.alpha = 0.22F
                tvTitle.visibility = View.INVISIBLE
                tvSelect.visibility = View.INVISIBLE
                imgBack.visibility = View.INVISIBLE
            }

            // Example: completeProfile true and verifyEmail false gives the verify-email subtitle,
            // while both true gives an empty subtitle.
            val subTitle = when {
                !completeProfile && !verifyEmail -> "It is only available for Level 1.\nComplete your profile\nto find out more!"
                completeProfile && !verifyEmail -> "It is only available for Level 1.\nVerify your email address\nto find out more!"
                else -> ""
            }

            with(curiousDialog) {
                arguments = bundleOf(
                    "TITLE" to "Clipboard",
                    "SUB_TITLE" to subTitle,
                    "COMPLETE_PROFILE" to completeProfile,
                    "VERIFY_EMAIL" to verifyEmail
                )
                // A dialog fragment that is already added is updated in place through the
                // four-argument show instead of being shown again.
                if (!isAdded) this.show(
                    this@ClipboardFragment.parentFragmentManager,
                    "CuriousDialogFragment"
                ) else this.show("Clipboard", subTitle, completeProfile, verifyEmail)
            }
        } else {
            with(binding) {
                container.alpha = 1.0F
                tvTitle.visibility = View.VISIBLE
                tvSelect.visibility = View.VISIBLE
                imgBack.visibility = View.VISIBLE
            }

            // Dismisses only a dialog that is both attached and visible.
            if (curiousDialog.isAdded && curiousDialog.isVisible) {
                curiousDialog.dismiss()
            }
        }
    }

    private fun showVerifyEmailDialog(profileId: String, email: String) {
        // Built once with the first email and id it is given. Later calls reuse that instance with
        // the same values.
        if (verifyEmailDialogFragment == null) verifyEmailDialogFragment =
            VerifyEmailDialogFragment.newInstance(email, profileId)

        with(verifyEmailDialogFragment!!) {
            setOtpChangeListener { view, b ->
                this@ClipboardFragment.showKeyboard(view, b)
            }

            // Cancelling reloads the profile and, after a 300 ms timer delivered on the main
            // thread, reloads the notifications.
            setCancelListener {
                observeAuthentication4()
                Observable.timer(300, TimeUnit.MILLISECONDS)
                    .ioToMainThread()
                    .subscribe {
                        notificationViewModel.getNotifications()
                    }

            }

            setNextListener {
                // Only with a token and userId does it reload the profile. Its completion callback
                // then opens DinnCashActivity with the completion and verification flags set to
                // true, plus the session level and first-purchase flag. onActivityResult acts only
                // on 10, so coming back from 999 triggers no refresh here.
                withState(authViewModel, this@ClipboardFragment.profileViewModel) { auth, _ ->
                    if (auth.authenticationToken != null && auth.userId != null) {
                        this@ClipboardFragment.profileViewModel.getProfile(auth.userId!!) {
                            val intent = Intent(
                                this@ClipboardFragment.requireContext(),
                                DinnCashActivity::class.java
                            )
                            intent.putExtras(
                                bundleOf(
                                    DinnCashActivity.extraLevelKey to SessionStore.userLevel.value,
                                    DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
                                    DinnCashActivity.extraCompleteProfileKey to true,
                                    DinnCashActivity.extraEmailVerifiedKey to true,
                                    DinnCashActivity.extraFirstPurchaseKey to SessionStore.isCustomerHasFirstPurchase()
                                )
                            )
                            this@ClipboardFragment.startActivityForResult(intent, 999, null)
                        }
                    }
                }
            }

            // While the dialog reports b as true, the list is hidden.
            setBlurListener { _, b ->
                binding.clipboardList.visibility = if (b) View.INVISIBLE else View.VISIBLE
            }

            // The isAdded guard keeps the same fragment instance from being shown twice.
            if (!isAdded) {
                show(this@ClipboardFragment.parentFragmentManager, "VerifyEmailDialogFragment")
            }
        }
    }

    private fun observeViewModels() {
        // Each non-null userId loads the profile, and null is ignored.
        authViewModel.selectSubscribe(AuthenticationState::userId) {
            if (it != null)
                profileViewModel.getProfile(it)
        }

        profileViewModel.asyncSubscribe(
            ProfileState::profileInfo,
            uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                ErrorHandler.handleBaseFragmentError(this, error)
            },
            {
                // Copies the profile's level and flags, then reapplies the gate. For example,
                // level 1 gives show false, which restores the list and dismisses the dialog.
                this.level = it.level
                this.completeProfile = it.completeProfile
                this.verifyEmail = it.emailVerified

                updateLevelState(level < 1, completeProfile, verifyEmail)
            }
        )

        notificationViewModel.asyncSubscribe(
            NotificationState::notificationsRequest,
            uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                ErrorHandler.handleBaseFragmentError(this, error)
                // reset runs after both failure and success of a notifications request.
                notificationViewModel.reset()
            },
            {
                withState(notificationViewModel) {
                    // Replaces the controller data with the full notification list from state,
                    // plus whether more pages remain.
                    epoxyController.setData(it.notifications, it.loadMore)
                }

                notificationViewModel.reset()
            }
        )

        notificationViewModel.selectSubscribe(NotificationState::loading) {
            with(binding) {
                // The bar becomes INVISIBLE but the overlay becomes GONE, so only the overlay
                // gives up its layout space when idle.
                loadingBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
                viewLoading.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        notificationViewModel.asyncSubscribe(
            NotificationState::readNotificationsRequest,
            uniqueOnly(UUID.randomUUID().toString()),
            { error ->
                ErrorHandler.handleBaseFragmentError(this, error)
                notificationViewModel.reset()
            },
            {
                notificationViewModel.reset()
                // After a successful read, select mode ends, the returned ids are marked read
                // (data is asserted non-null) and the list is rebuilt from the controller's
                // current data.
                setSelectMode2(false)
                epoxyController.updateReadNotification(it.data!!)
                epoxyController.setData(epoxyController.old, epoxyController.loadMore)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 10 refreshes the profile and notifications, whatever the resultCode.
        if (requestCode == 10) {
            observeAuthentication4()
            notificationViewModel.getNotifications()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions are registered once per fragment instance here, before any view exists.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClipboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before updateLevelState so the first gate uses the intent values.
        readArguments()

        notificationViewModel.getNotifications()

        // Listeners, including the dialog's, are set before updateLevelState can show the dialog.
        setupListeners()
        // This initial gate rests on the intent extras, and a later profile load may replace it.
        updateLevelState(level < 1, completeProfile, verifyEmail)
    }
}
