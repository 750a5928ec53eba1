/*
 * Drives the referral screen from MvRx view-model state. onViewCreated subscribes to
 * authentication, referral, setting and profile changes, and invalidate redraws the list, progress
 * bar, expiry timer and first-visit dialogs from the current referral state. A userId change
 * reloads all referrals, and a successful profile load hands id and email to the referral view
 * model. Flags on prefManager (first visit, profile completion skipped, referral completed) are
 * read and written by invalidate, dialog callbacks, fragment-result listeners and onDestroyView,
 * and they decide which branch of the screen is shown. Fragment results registered in onResume
 * create a referral, refetch, or switch to the completed state.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.util.launchActivity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxFragment
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import app.ui.dialog.ProfileCompletionDialog
import com.zendero.consumer.app.ui.dialog.referral.ReferralInvitedDialogFragment
import com.zendero.consumer.app.ui.fragments.dialog.ReferralSuccessDialog
import app.util.SessionStore
import java.util.Date
import referral.ReferralController
import wallet.WalletStore

class ReferralProgramFragment : MvRxFragment(R.layout.fragment_referral_program) {

    /**
     * Built lazily on first use; this class only writes its removeFailId, from the referral state.
     */
    private val referralController by lazy { ReferralController() }
    /**
     * Fragment-scoped, so referral and profile state live and die with this fragment, while the
     * two activity-scoped models below are shared with the host activity.
     */
    private val referralViewModel: ReferralViewModel by fragmentViewModel()
    private val profileViewModel: ProfileViewModel by fragmentViewModel()
    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()
    private val settingViewModel: SettingViewModel by activityViewModel()
    /**
     * Both dialogs are created once per fragment and reused, which is why showLottieDialog checks
     * isShowing before showing again.
     */
    private val referralInvitedDialog by lazy { ReferralInvitedDialogFragment() }
    private val referralSuccessDialog by lazy { ReferralSuccessDialog() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fires when the userId in authentication state changes, so signing in or switching
        // account reloads the referral list.
        authenticationViewModel.selectSubscribe(AuthenticationState::userId) {
            getAllReferrals()
        }
        referralViewModel.selectSubscribe(ReferralState::removeFriendData) {
            // Re-reads the whole state because the value needed, removeFriendFailId, is a
            // different property from the one that triggered the callback.
            withState(referralViewModel) { state ->
                referralController.removeFailId = state.removeFriendFailId
            }
        }
        // invoke() gives a value only once the request has succeeded, so only a delivered true
        // opens the expired screen; null, loading or false do nothing.
        referralViewModel.selectSubscribe(ReferralState::showExpired) { showExpired ->
            if (showExpired != null && showExpired.invoke() == true) {
                launchActivity<ReferralExpiredActivity> { }
            }
        }
        // Failures are ignored here on purpose; invalidate turns a failed rewardData into the
        // retry toast.
        referralViewModel.asyncSubscribe(ReferralState::rewardData, onFail = { }) {
            mvrxProgressBar.hide()
        }
        // invalidate also reads first-visit flags from prefManager, which MvRx does not observe,
        // so these setting changes schedule a redraw explicitly.
        settingViewModel.selectSubscribe(SettingState::firstVisit) { postInvalidate() }
        settingViewModel.selectSubscribe(SettingState::setFirstVisit) { postInvalidate() }
        profileViewModel.selectSubscribe(ProfileState::profileInfo) {
            withState(profileViewModel) { state ->
                if (state.profileInfo is Success) {
                    // Both id and email are forced non-null, so a successful profile must carry an
                    // email or this throws.
                    val id = state.profileInfo.invoke()!!.id
                    val email = state.profileInfo.invoke()!!.email!!
                    updateReferralUser(id, email)
                }
            }
        }
    }

    /**
     * Two passes over the same state: the first renders the list, progress, spinner and errors;
     * the second wires the cash button and the invited-friend dialog. Each pass returns early
     * until the fields it needs are present.
     */
    override fun invalidate() {
        withState(referralViewModel, profileViewModel) { state, profileState ->
            if (state.input == null) return@withState
            if (state.referralUrl == null) return@withState
            if (state.invitedFriendCount == null) return@withState
            if (state.data == null || state.minimumNumberOfReferral == null) return@withState
            if (state.data is Uninitialized) return@withState
            if (state.minimumNumberOfReferral is Uninitialized) return@withState

            if (state.data is Success) {
                // An empty list on a first visit plays the opening animation instead. E.g. data =
                // [] with isReferralFirstVisit true goes to showOpeningAnimation; data = [] with
                // the flag false shows the list path, where setEmptyView then swaps in the
                // placeholder.
                if (state.data.invoke()!!.isNotEmpty() || !prefManager.isReferralFirstVisit) {
                    rvReferralProgram.showView()
                    tvReferralOptions.showView()
                    rvReferralProgram.withModels {
                        state.data.invoke()!!.forEach {
                            val referralViewModel = ReferralItemViewModel_().apply {
                                // The model id is built from the referral id, so each referral
                                // needs a distinct id for the list to tell rows apart.
                                id("referral ${it.id}")
                                data(it)
                                // Removing a row starts getFollowMsg's confirmation chain rather
                                // than removing directly.
                                removeAction = { getFollowMsg(it) }
                            }
                            add(referralViewModel)
                        }
                    }

                    setEmptyView()
                    // The expiry date comes from the first referral only; a missing minimum in
                    // input counts as 0.
                    showExpiredButtonAndTimer(
                        state.input.minimumNumberOfReferral.orZero(),
                        state.invitedFriendCount,
                        state.referralUrl,
                        state.data.invoke()?.firstOrNull()?.expiration,
                        state.amount
                    )
                } else {
                    showOpeningAnimation(
                        state.input.minimumNumberOfReferral.orZero(),
                        state.invitedFriendCount,
                        state.referralUrl
                    )
                }
            }

            // Reward success hides the spinner, but the loading check below shows it again if the
            // list is still loading.
            if (state.rewardData is Success) mvrxProgressBar.hide()

            // While rewards or the list are loading, the error and reload steps below are skipped
            // for this pass.
            if (state.rewardData is Loading || state.data is Loading) {
                mvrxProgressBar.show()
                return@withState
            }

            // Any one of the four failed requests is enough for the generic retry toast.
            if (state.data is Fail || state.minimumNumberOfReferral is Fail || state.removeFriendData is Fail || state.rewardData is Fail) {
                mvrxProgressBar.hide()
                requireContext().toast(getString(R.string.errorRetry))
            }

            // A successful removal reloads the list; the new data comes back through state and
            // runs invalidate again.
            if (state.removeFriendData is Success) {
                referralViewModel.getAllReferrals()
            }
        }

        // Same guards as the first pass, plus rewardData must have started.
        withState(referralViewModel, profileViewModel) { state, profileState ->
            if (state.input == null) return@withState
            if (state.referralUrl == null) return@withState
            if (state.invitedFriendCount == null) return@withState
            if (state.rewardData == null) return@withState

            if (state.rewardData is Uninitialized) return@withState

            if (state.data is Success) {
                // The listener captures this pass's state, and each invalidate sets a new one, so
                // a click always sees the latest snapshot.
                btnViewCash.setOnSafeClickListener {
                    prefManager.isReferralFirstVisit = false
                    // With referrals present and profile completion not skipped, the click asks
                    // for profile completion first; otherwise it goes straight to the success
                    // dialog.
                    if (state.data.invoke()!!.isNotEmpty() && !prefManager.isProfileCompletionSkipped) {
                        showProfileCompletionDialog(profileViewModel, state.invitedFriendCount ?: 0)
                    } else {

                        // Only a minimum of 1 yields a title and message. E.g.
                        // minimumNumberOfReferral = 3 gives an empty object, both let blocks skip,
                        // and the click only clears the first-visit flag.
                        val messageObject: ReferralState.MessageObject =
                            getMessageNewObject(state.input.minimumNumberOfReferral.orZero())
                        messageObject.successTitle?.let { it1 ->
                            messageObject.successMessage?.let { it2 ->
                                showReferralSuccessDialog(
                                    it1, it2
                                )
                            }
                        }
                    }
                }
            }

            // The invited-friend dialog appears only while both prefManager first-visit flags are
            // still set; the cash button click and onDestroyView clear them.
            if (prefManager.setReferralFirstVisit && prefManager.isReferralFirstVisit) showLottieDialog()
        }
    }

    /**
     * Removal goes through up to two prompts: an alert, then, on its negative button, either an
     * insufficient-balance prompt or a confirmation that removes the referral.
     */
    private fun getFollowMsg(referralDetail: ReferralDetail) {
        withState(referralViewModel) { state ->
            if (state.data is Success) {
                // Forces referral non-null; a row without a referral throws when its remove action
                // runs.
                val pendingRequest = match(referralDetail.referral!!.email, getString(R.string.pending))

                alert(Appearance.ALERT) {
                    titleResource = R.string.unfollowPreviousFriend
                    message = String.format(getString(R.string.unfollowRequestPendingMsg), state.amount)
                    positiveButton(R.string.unfollowRequestPendingButtonText) {}
                    negativeButton(R.string.unfollowPreviousFriendButton) {
                        // amount is parsed as a Double, with null treated as 0.0, so a non-null
                        // amount must be numeric. E.g. pendingRequest 5.0 with amount "3" shows
                        // the insufficient-balance prompt; with amount "10" it shows the
                        // confirmation.
                        if (pendingRequest > (state.amount?.toDouble() ?: 0.0)) {
                            requireContext().confirmPrompt(
                                title = R.string.unfollowRequestPendingTitle,
                                message = getString(R.string.unfollowRequestInsufficientDinncashBalanceMsg),
                                positiveText = R.string.learnMore,
                                onPositiveClick = { requireContext().startActivity<YummyCashActivity>() },
                                negativeText = R.string.amCancel,
                                onNegativeClick = {}
                            )
                        } else {
                            requireContext().confirmPrompt(
                                title = R.string.unfollowPreviousFriend,
                                message = String.format(getString(R.string.unFollowConfirmMessage), state.amount),
                                positiveText = R.string.unfollowPreviousFriend,
                                onPositiveClick = { referralViewModel.remove(referralDetail.id!!) },
                                negativeText = R.string.amCancel,
                                onNegativeClick = {}
                            )
                        }
                    }
                }.show()
            }
        }
    }

    /**
     * Reached from the profile subscription once a profile load succeeds.
     */
    private fun updateReferralUser(userId: String?, email: String) {
        referralViewModel.setUser(userId, email)
    }

    override fun onResume() {
        super.onResume()
        // Registering on each resume replaces any earlier listener under the same key.
        setFragmentResultListener(PARTICIPATED_REFERRAL) { requestKey, bundle ->
            if (requestKey == PARTICIPATED_REFERRAL) {
                withState(referralViewModel) {
                    // A referral is created only when the loaded list is still empty; an unloaded
                    // or non-empty list is left alone, matching the opening dialog's show
                    // listener.
                    if (it.data is Success && it.data.invoke()?.size == 0) {
                        referralViewModel.createReferral()
                    }
                }
            }
        }
        setFragmentResultListener(REFERRAL_EXPIRED_REQUEST_KEY) { key, bundle ->
            if (key == REFERRAL_EXPIRED_REQUEST_KEY) {
                referralViewModel.getAllReferrals()
            }
        }
        setFragmentResultListener("profileCompletionRequestKey") { key, bundle ->
            val isSkipFlow = bundle.getBoolean("is_skip_flow", false)
            // The skip path marks completion as skipped and shows the success dialog; otherwise a
            // true profileCompletionKey refetches the profile, which reaches setUser through the
            // profileInfo subscription.
            if (isSkipFlow) {
                prefManager.isProfileCompletionSkipped = true
                val messageObject: ReferralState.MessageObject = getMessageNewObject(1)
                messageObject.successTitle?.let {
                    messageObject.successMessage?.let { it1 ->
                        showReferralSuccessDialog(
                            it, it1
                        )
                    }
                }
            } else {
                if (bundle.getBoolean("profileCompletionKey")) {
                    profileViewModel.fetchUserProfile()
                }
            }
        }
        setFragmentResultListener(PROFILE_UPDATED_REQ_KEY) { key, bundle ->
            if (profileViewModel.isProfileUpdateNeeded(SessionStore.instance)) {
                val messageObject: ReferralState.MessageObject = getMessageNewObject(1)
                messageObject.successTitle?.let {
                    messageObject.successMessage?.let { it1 ->
                        showReferralSuccessDialog(
                            it, it1
                        )
                    }
                }
            } else {
                referralViewModel.getAllReferrals()
            }
        }
    }

    private fun showLottieDialog() {
        withState(referralViewModel) { referralState ->
            if (referralState.data is Success) {
                // Shown only when the list has loaded and is empty.
                if (referralState.data.invoke()!!.isEmpty()) {
                    // The dialog instance is reused, so this keeps repeated invalidate calls from
                    // showing it twice.
                    if (activity != null && referralInvitedDialog.dialog?.isShowing == true) return@withState
                    referralInvitedDialog.apply {
                        arguments = Bundle().apply {
                            putInt(Constants.REFERRAL_ID, -1)
                            putString(Constants.REFERRAL_URL, referralState.referralUrl)
                            putString(Constants.REFERRAL_AMOUNT, referralState.amount)
                        }
                        // Uses the activity's fragment manager, so the dialog is attached to the
                        // activity rather than this fragment.
                        show(requireActivity().supportFragmentManager, this::class.java.name)
                    }
                }
            }
        }
    }

    private fun setEmptyView() {
        withState(referralViewModel) { state ->
            if (state.data is Success) {
                // The progress bar is refreshed on every successful load, whatever the list holds.
                setReferralProgressBar(
                    state.input?.minimumNumberOfReferral.orZero(),
                    state.invitedFriendCount ?: 0,
                    state.referralUrl, state.amount
                )

                if (state.data.invoke()!!.isNotEmpty()) {
                    // When removeFriendData is null, visibility is left as invalidate set it;
                    // otherwise the list shows only while the removal has not succeeded. E.g.
                    // right after a successful removal the placeholder shows until the reload
                    // arrives.
                    if (state.removeFriendData != null) setVisibility(rvReferralProgram, tvEmptyPlaceHolderMessage, state.removeFriendData !is Success)
                } else {
                    // An empty list hides the list and shows the placeholder, because
                    // setVisibility defaults to false.
                    setVisibility(rvReferralProgram, tvEmptyPlaceHolderMessage)
                }
            } else {
                rvReferralProgram.hideView()
                tvEmptyPlaceHolderMessage.showView()
            }
        }
    }

    private fun showOpeningAnimation(data: Int, invitedFriendCount: Int?, referralUrl: String?) {
        rvReferralProgram.hideView()
        tvReferralOptions.hideView()
        tvEmptyPlaceHolderMessage.showView()
        // The dialog may be null; then nothing is shown and the first-visit flag stays set.
        val lottieOpeningDialog =
            requireActivity().activityScopedFragment<ReferralOpeningDialogFragment>()
        if (activity == null || lottieOpeningDialog?.dialog?.isShowing != true) {
            lottieOpeningDialog?.apply {
                arguments = Bundle().apply { putString(Constants.NAME_DIALOG, this::class.java.name) }
                // At animation end the first-visit flag is cleared so later passes take the list
                // branch, and visibility is worked out from the latest state, not from values
                // captured earlier.
                setOnAnimEndListener {
                    prefManager.isReferralFirstVisit = false
                    setVisibility(
                        rvReferralProgram,
                        tvEmptyPlaceHolderMessage,
                        referralViewModel.withState { it.data !is Success || it.data.invoke()!!.isEmpty() }
                    )
                    setReferralProgressBar(data, invitedFriendCount ?: 0, referralUrl, referralViewModel.withState { it.amount })
                }
                // Creates the first referral as soon as the dialog appears, if the loaded list is
                // still empty.
                setOnShowListener {
                    referralViewModel.withState {
                        if (it.data is Success && it.data.invoke()?.size == 0) {
                            referralViewModel.createReferral()
                        }
                    }
                }
                show(requireActivity().supportFragmentManager, this::class.java.name)
            }
        }
    }

    private fun showExpiredButtonAndTimer(data: Int, invitedFriendCount: Int?, referralUrl: String?, date: Date?, currency: String?) {
        // Timer views are revealed only before completion and while invites are below the minimum.
        // E.g. minimum 3, invited 1 shows them; invited 3 leaves them as they were.
        if (prefManager.isReferralCompleted == null) {
            if (data > invitedFriendCount ?: 0) {
                tvExpired.showView()
                counterView.showView()
            }
        }
        if (date != null) {
            tvExpired.text = String.format(
                getString(R.string.mgmReferralExpired),
                displayReward(mReward, currency),
                date.onlyDate
            )
        }
        counterView.apply {
            // Counts down to the expiry time in milliseconds, 0 when there is no date; the second
            // argument is true when no friend has been invited.
            setCountDurationBasedOnDate(date?.time.orZero(), invitedFriendCount ?: 0 == 0) {
                // On finish, reaching exactly the minimum does nothing; any other count hides the
                // timer, marks the referral expired and shows the not-transferred message. E.g.
                // minimum 3, invited 2 takes this path.
                if (invitedFriendCount ?: 0 != data) {
                    hideView()
                    referralViewModel.referralIsExpired()
                    tvCashDidNotGetTransferredBecauseOfNotMeetingInvitationRequirement.showView()
                }
            }
        }
    }

    private fun displayReward(reward: Double?, currency: String?): String {
        // A non-empty currency argument selects the session currency, not the argument itself; an
        // empty or null one falls back to the currency string resource.
        return "${if (currency.orEmpty()
                .isNotEmpty()
        ) SessionStore.instance.currency else getString(R.string.currency)}${reward?.displayCurrencyDecimal()}"
    }

    private fun showCongratulation() {
        // The reused success dialog always gets message set 1 and is shown only while attached to
        // an activity.
        val payNowDialogFragment = referralSuccessDialog.apply {
            arguments = Bundle().apply {
                putParcelable(
                    NAME_DATA,
                    getMessageNewObject(1)
                )
            }
        }
        if (activity != null) payNowDialogFragment.show(activity?.supportFragmentManager!!, this::class.java.name)
    }

    private fun setReferralProgressBar(maxInvites: Int, invitedFriendCount: Int, referralUrl: String?, amount: String?) {
        // invitedFriendCount is already non-null here; the skipped flag comes from prefManager.
        progressBarContainer.setData(maxInvites, invitedFriendCount.orZero(), referralUrl, amount, prefManager.isYummyCashSkipped)
    }

    /**
     * Switches the screen to its completed state: setting isReferralCompleted stops
     * showExpiredButtonAndTimer from revealing the timer again, and the cash button is relabelled
     * and rebound.
     */
    private fun showReferralSuccessDialog(title: String, description: String) {
        showCongratulation()
        prefManager.isReferralCompleted = true
        tvExpired.hideView()
        counterView.hideView()
        tvCashDidNotGetTransferredBecauseOfNotMeetingInvitationRequirement.hideView()
        questionsBlock.showView()
        showMaxLimitReachedLayout(isAutoTransferEnabled())
        customizeButtonText(
            btnViewCash,
            requireContext().getString(R.string.goToYourCash)
        )
        btnViewCash.setOnSafeClickListener {
            withState(authenticationViewModel, profileViewModel) { auth, profile ->
                if (auth.authenticationToken != null && auth.userId != null) {
                    profileViewModel.getProfile(auth.userId) {
                        launchActivityForResult<DinnCashActivity>(999) {
                            putExtras(
                                bundleOf(
                                    DinnCashActivity.balanceKey to WalletStore.balance.value,
                                    DinnCashActivity.fromKey to DinnCashActivity.From.me.value,
                                    DinnCashActivity.fromReferralKey to true,
                                    DinnCashActivity.autoRefreshKey to true,
                                    DinnCashActivity.currencyKey to WalletStore.currency
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showMaxLimitReachedLayout(isAutoTransferEnabled: Boolean?) {
        // Stores whether the dialog reported the string "true"; a missing value counts as empty
        // and so as false.
        setFragmentResultListener(MAX_LIMIT_REACHED_DIALOG) { requestKey, bundle ->
            prefManager.setShowMaxLimitReachedLayout(equalsWithComparison("true", bundle.getString(MAX_LIMIT_REACHED_DIALOG).orEmpty()))
        }
        if (prefManager.showMaxLimitReachedLayout) {
            groupMaxLimitReachedViews.visibility = View.VISIBLE
            tvYummyCashInformation.htmlText = getString(
                if (isAutoTransferEnabled.orFalse()) R.string.referralThankyouDescription
                else R.string.referralThankyouDescriptionForTransferDisableUser
            )
        }
        // The help button posts message set 1 with the current amount to the referral view model.
        ivBtnHelp.setOnClickListener {
            referralViewModel.withState {
                referralViewModel.handle(
                    ShowMaxLimitReached(
                        getMessageNewObject(1),
                        it.amount
                    )
                )
            }
        }
    }

    /**
     * Only position 1 fills title and message; any other value returns an object with both null,
     * so callers' let chains skip the dialog. E.g. 2 yields no dialog.
     */
    private fun getMessageNewObject(locationPosition: Int): ReferralState.MessageObject {
        val referralMessageObject = ReferralState.MessageObject()
        when (locationPosition) {
            1 -> {
                referralMessageObject.successTitle = getString(R.string.structureMeetFriendTitle)
                referralMessageObject.successMessage = getString(R.string.referralThankyouDescription)
                return referralMessageObject
            }
        }
        return referralMessageObject
    }

    private fun showProfileCompletionDialog(profileViewModel: ProfileViewModel, invitedFriendCount: Int) {
        withState(referralViewModel) { state ->
            if (state.data is Success) {
                // The dialog is built only when the loaded list is non-null; otherwise dialog
                // stays null and nothing is shown.
                val dialog: ProfileCompletionDialog? = state.data.invoke()
                    ?.let {
                        profileViewModel.showProfileCompletionDialog(
                            SessionStore.instance, invitedFriendCount, prefManager.profileInvitationCompletionProgress, view?.rootView?.name.orEmpty(), true,
                            completeButtonAction = { _ ->
                                prefManager.setIsProfileUpdateNeeded(true)
                                prefManager.setProfileFlow("ProfileCompletionDialog")
                                launchActivity<ProfileDetailsActivity> {
                                    putExtras(bundleOf(ProfileDetailsActivity.fromKey to ProfileDetailsActivity.fromReferral))
                                }
                            },
                            skipButtonAction = { transferFrom ->
                                profileViewModel.fetchBankProviders(transferFrom)
                            },
                            fragmentManager = childFragmentManager
                        )
                    }
                // Returns without showing again if the dialog is already added to a fragment
                // manager.
                if (dialog?.isAdded.orFalse()) return@withState
                dialog?.show(childFragmentManager, this::class.java.name)
            }
        }
    }

    /**
     * Both actions record transferFrom (empty when null) and add 1 to the popup-shown count; they
     * differ in the skip flags they set and the action sent to the referral view model.
     */
    private fun ProfileViewModel.fetchBankProviders(transferFrom: String?) {
        redirection2YummyCashDialog(true, profileAction = {
            prefManager.setIsSkipFlow(true)
            prefManager.setIsSkip(true)
            prefManager.setTransferFrom(transferFrom.orEmpty())
            prefManager.setProfileFlow("ProfileCompletionDialog")
            prefManager.profileInvitationPopupShownCount = prefManager.profileInvitationPopupShownCount.plus(1)
            referralViewModel.handle(ClearUserMgmReferralHistory)
        }, postponeAction = {
            prefManager.setIsSkipFlow(false)
            prefManager.isProfileCompletionSkipped = true
            prefManager.setTransferFrom(transferFrom.orEmpty())
            prefManager.profileInvitationPopupShownCount = prefManager.profileInvitationPopupShownCount.plus(1)
            referralViewModel.handle(ActiveReferralMgm)
        })
    }

    override fun onDestroyView() {
        tvEmptyPlaceHolderMessage.hide()
        rvReferralProgram.hide()
        // First-visit flags change only once the list has loaded. E.g. leaving with an empty list
        // clears both, so the next visit takes the list branch instead of the opening animation; a
        // non-empty list clears only setReferralFirstVisit.
        withState(referralViewModel, profileViewModel) { state, _ ->
            if (state.data == null) return@withState
            if (state.data is Uninitialized) return@withState
            if (state.data is Success) {
                if (state.data.invoke()!!.isEmpty()) {
                    prefManager.setReferralFirstVisit = false
                    prefManager.isReferralFirstVisit = false
                } else {
                    prefManager.setReferralFirstVisit = false
                }
            }
        }
        super.onDestroyView()
    }

    private fun getAllReferrals() {
        referralViewModel.getAllReferrals()
    }

    /**
     * Makes exactly one of the two views visible: list when isSuccess is true, data otherwise,
     * with false by default.
     */
    private fun setVisibility(list: View, data: View, isSuccess: Boolean = false) {
        list.isVisible = isSuccess
        data.isVisible = !isSuccess
    }
}
