/*
 * Drives the referral program screen: a dashboard of counts with the referral list, a first-visit
 * intro, and a gating dialog for users below level 2. onCreate registers subscriptions on several
 * MvRx view models. onViewCreated then reads the intent extras, checks authentication and asks
 * whether the intro was already seen. Each result comes back through a subscription that updates
 * views or starts the list and history loads. The level, profile, email and purchase fields start
 * from the intent, are overwritten by profile and badges data, and decide the gating dialog's text
 * and buttons. List and dialog actions call the referral view model, whose results come back
 * through the same subscriptions.
 */
package com.zendero.consumer.app.ui.fragments.me

import app.dialog.InfoDialog
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReferralProgramBinding
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralBasic
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.BadgesState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.BadgesViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.activities.ReferralExpiredActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity
import com.zendero.consumer.app.ui.controllers.ReferralController
import com.zendero.consumer.app.ui.dialog.referral.ReferralInvitedDialogFragment
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.ReferralSuccessDialog
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import app.ui.dialog.ProfileCompletionDialog
import java.util.UUID
import app.util.dpToPx
import app.util.handleBaseFragmentError
import app.util.handleBaseFragmentErrorWithExpect

class ReferralProgramFragment : BaseFragment() {

    /**
     * Resolved on first use; the cast throws if the fragment is hosted by any activity other than
     * ReferralProgramActivity.
     */
    private val referralActivity by lazy { requireActivity() as ReferralProgramActivity }

    /**
     * -1 marks an unknown level until the intent extras or the profile supply one; since -1 is
     * below 2, the gating dialog is shown for it.
     */
    private var level: Int = -1
    private var completeProfile: Boolean = false
    private var verifyEmail: Boolean = false
    private var customerHasFirstPurchase: Boolean = false
    /**
     * Lets onResume tell the first resume after the first-visit answer, which does a full load,
     * from later resumes, which only refresh.
     */
    private var firstTime: Boolean = true

    private val controller = ReferralController()

    private lateinit var vb: ReferralProgramBinding

    /**
     * Activity-scoped models share their state with the host activity and outlive this fragment;
     * the fragment-scoped ones below are recreated with it.
     */
    private val referralViewModel: ReferralViewModel by activityViewModel()
    private val settingViewModel: SettingViewModel by fragmentViewModel()
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by fragmentViewModel()
    private val badgesViewModel: BadgesViewModel by fragmentViewModel()
    private val referralProgramViewModel: ReferralProgramViewModel by fragmentViewModel()

    /**
     * Created on the first showVerifyEmailDialog call and reused afterwards.
     */
    private lateinit var verifyEmailDialogFragment: VerifyEmailDialogFragment

    /**
     * The dialogs are lazy singletons per fragment so that the isAdded and isVisible checks always
     * refer to the instance that was shown.
     */
    private val rewardDialog by lazy { ReferralSuccessDialog() }

    internal val invitedDialog by lazy { ReferralInvitedDialogFragment() }

    private val curiousDialog by lazy { ProfileCompletionDialog() }

    private val dialogBuilder by lazy { InfoDialog(requireActivity()) }

    /**
     * Called once from onCreate, before vb is inflated; handlers that touch vb depend on it being
     * assigned by the time they run.
     */
    private fun observeViewModels() {

        // Every non-null userId, from login or from checkAuthentication, starts a profile load.
        authViewModel.selectSubscribe(AuthenticationState::userId) { userId ->
            if (userId != null) profileViewModel.getProfile(userId)
        }

        // A fresh random id per fragment instance keys the uniqueOnly delivery, so each profile
        // value reaches this instance once.
        profileViewModel.asyncSubscribe(
            ProfileState::profileInfo,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { handleBaseFragmentError(it) }
        ) { profile ->
            level = profile.level
            completeProfile = profile.completeProfile
            verifyEmail = profile.emailVerified
            // Re-evaluates the gate with server data; for example, a profile at level 2 dismisses
            // the dialog and restores the invite panel.
            updateCuriousDialog(level < 2, completeProfile)
            // Stored next to the badges (saved at the badges subscription) so that the pageData
            // subscription can read both.
            referralProgramViewModel.saveProfile(profile)
        }

        // After a failure the error is shown and the referral request is reset in the view model.
        referralViewModel.asyncSubscribe(ReferralState::referralData, onFail = {
            handleBaseFragmentError(it)
            referralViewModel.resetReferral()
        }) { referList ->
            showReferralBasic(referList)
        }

        // showExpired arrives wrapped with a data flag: true shows both history views, false hides
        // them.
        referralViewModel.selectSubscribe(
            ReferralState::showExpired,
            uniqueOnly(UUID.randomUUID().toString())
        ) { oneTime ->
            if (oneTime != null) {
                vb.historyText.visibility = if (oneTime.data) View.VISIBLE else View.GONE
                vb.historyView.visibility = if (!oneTime.data) View.GONE else View.VISIBLE
            }
        }

        // The overlay stays visible while either loading flag is set and hides only when both are
        // false; the firstVisitLoading subscription writes the same two views, so the latest
        // emission wins.
        referralViewModel.selectSubscribe(
            ReferralState::loading,
            ReferralState::removeLoading
        ) { loading, removeLoading ->
            vb.loadingBar.visibility = if (!loading && !removeLoading) View.INVISIBLE else View.VISIBLE
            vb.loadingView.visibility = if (!loading && !removeLoading) View.GONE else View.VISIBLE
        }

        // Ends the pull-to-refresh animation once the referral load has finished.
        referralViewModel.selectSubscribe(ReferralState::referralLoading) {
            if (!it) vb.refreshLayout.finishRefresh()
        }

        // Mirrors the loading flag into the invite form only while it is attached and visible.
        referralViewModel.selectSubscribe(ReferralState::loading) {
            if (invitedDialog.isAdded && invitedDialog.isVisible) {
                invitedDialog.setLoading(it)
            }
        }

        // Errors go through ReferralErrorHandler before the request is reset; on success the form
        // is closed and the list reloaded only if the dialog is still attached.
        referralViewModel.asyncSubscribe(ReferralState::invitedFriendData, onFail = {
            handleBaseFragmentErrorWithExpect(it, ReferralErrorHandler(this))
            referralViewModel.resetInvitedFriend()
        }) {
            if (invitedDialog.isAdded) {
                invitedDialog.resetAndDismiss()
                referralViewModel.refreshReferralList()
            }
        }

        referralViewModel.asyncSubscribe(ReferralState::removeFriendData, onFail = {
            // Restore the list as it was before the failed removal
            withState(referralViewModel) { state ->
                state.referralData()?.let { showReferralBasic(it) }
            }
            referralViewModel.resetRemoveFriend()
        }) {
            // A successful removal reloads both the list and the history, then clears the removal
            // request.
            referralViewModel.refreshReferralList()
            referralViewModel.getHistory()
            referralViewModel.resetRemoveFriend()
        }

        // Reward failures are ignored; success reloads the list and clears the reward request.
        referralViewModel.asyncSubscribe(ReferralState::rewardData, onFail = { }) {
            referralViewModel.refreshReferralList()
            referralViewModel.resetReward()
        }

        settingViewModel.asyncSubscribe(SettingState::isReferralFirstTime, onFail = {
            handleBaseFragmentError(it)
            settingViewModel.resetFirstVisit()
        }) { visited ->
            val isFirstTime = !visited
            showFirstTimeIntro(isFirstTime)
            // Returning true consumes every touch on the intro panel, so while the intro shows,
            // touches do not reach the views beneath it.
            vb.referralInvite.root.setOnTouchListener { _, _ -> isFirstTime }
            // List and history load only once the intro has been passed.
            if (!isFirstTime) {
                referralViewModel.getReferralList()
                referralViewModel.getHistory()
            }
            settingViewModel.resetFirstVisit()
        }

        // Success means the visit was recorded, so the intro is over.
        settingViewModel.asyncSubscribe(SettingState::isReferralFirstTimeVisit, onFail = {
            handleBaseFragmentError(it)
            settingViewModel.resetFirstVisit()
        }) {
            // A recorded visit always ends the intro: the panel is hidden, touches pass through
            // again and the list and history load.
            val isFirstTime = false
            showFirstTimeIntro(isFirstTime)
            vb.referralInvite.root.setOnTouchListener { _, _ -> isFirstTime }
            if (!isFirstTime) {
                referralViewModel.getReferralList()
                referralViewModel.getHistory()
            }
            settingViewModel.resetFirstVisit()
        }

        // Shares loadingBar and loadingView with the referral loading subscription.
        settingViewModel.selectSubscribe(SettingState::firstVisitLoading) {
            vb.loadingBar.visibility = if (it) View.VISIBLE else View.INVISIBLE
            vb.loadingView.visibility = if (!it) View.GONE else View.VISIBLE
        }

        badgesViewModel.asyncSubscribe(BadgesState::badges, onFail = {
            handleBaseFragmentError(it)
        }) {
            // Badges are fetched in onResume only while not yet loaded.
            referralProgramViewModel.saveBadges(it)
        }

        // pageData combines profile and badges; the purchase flag is cached for the
        // complete-profile listener, and the dialog is updated only if it is attached. Example:
        // level 1 with no purchase gives the "Complete an order" subtitle, flags VISIBLE and GONE,
        // and the button text "Place an order".
        referralProgramViewModel.selectSubscribe(ReferralProgramState::pageData) { oneTime ->
            if (oneTime != null) {
                customerHasFirstPurchase = oneTime.data.badges.customerHasFirstPurchase
                if (curiousDialog.isAdded) {
                    curiousDialog.setSubTitle(
                        getLevelMessage(
                            level,
                            completeProfile,
                            oneTime.data.badges.customerHasFirstPurchase
                        )
                    )
                    curiousDialog.setButtonVisibility(
                        getLevelFlag(
                            level,
                            completeProfile,
                            customerHasFirstPurchase
                        ), computeVisibility(
                            level,
                            completeProfile,
                            customerHasFirstPurchase
                        )
                    )
                    curiousDialog.setCompleteProfileText(
                        if (level == 1 && !customerHasFirstPurchase) "Place an order"
                        else "Complete profile"
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless both an authentication token and a user id are present.
     */
    private fun loadProfile() = withState(authViewModel) { auth ->
        val userId = auth.userId
        if (auth.authenticationToken != null && userId != null) {
            profileViewModel.getProfile(userId)
        }
    }

    /**
     * First visibility passed to setButtonVisibility: level 0 hides it (keeping its space) once
     * the profile is complete, level 1 always shows it, and any other level, including -1, removes
     * it.
     */
    private fun getLevelFlag(level: Int, completeProfile: Boolean, customerHasFirstPurchase: Boolean): Int = when (level) {
        0 -> if (completeProfile) View.INVISIBLE else View.VISIBLE
        1 -> View.VISIBLE
        else -> View.GONE
    }

    /**
     * Second visibility: only level 0 with a completed profile shows it, which matches the case
     * the verify-email listener acts on.
     */
    private fun computeVisibility(level: Int, completeProfile: Boolean, customerHasFirstPurchase: Boolean): Int = when (level) {
        0 -> {
            if (completeProfile) View.VISIBLE
            else View.GONE
        }
        else -> View.GONE
    }

    /**
     * Level 0 picks one of four texts from the profile and purchase flags, level 1 has text only
     * without a first purchase, and any other level gets an empty string. Example: level 0,
     * profile complete, no purchase selects the "verify email and complete an order" message.
     */
    private fun getLevelMessage(level: Int, completeProfile: Boolean, customerHasFirstPurchase: Boolean): String = when (level) {
        0 -> {
            if (!completeProfile && !customerHasFirstPurchase) "It is only available for Level 2.\nComplete your profile and\nplace an order to find out more!"
            else if (!completeProfile && customerHasFirstPurchase) "It is only available for Level 2.\nComplete your profile to find out more!"
            else if (completeProfile && !customerHasFirstPurchase) "It is only available for Level 2.\nVerify your email address and \nComplete an order to find out more!"
            else if (completeProfile && customerHasFirstPurchase) "It is only available for Level 2.\nVerify your email address\nto find out more!"
            else ""
        }
        1 -> {
            if (!customerHasFirstPurchase) "It is only available for Level 2.\nComplete an order to find out more!"
            else ""
        }
        else -> ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching it; the fragment framework attaches the
        // returned root.
        vb = ReferralProgramBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here rather than in onViewCreated registers the observers once per fragment
        // instance, not again on each view recreation.
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extras are read first so that the gate check below uses the intent values before any
        // profile arrives; for example, a level 1 extra opens the dialog at once.
        readIntentExtras()
        authViewModel.checkAuthentication()
        setupListeners()
        // The answer reaches the isReferralFirstTimeVisit subscription, which ends the intro and
        // loads the data.
        settingViewModel.isReferralFirstTimeVisit()
        updateCuriousDialog(level < 2, completeProfile)
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches badges if needed; once the first-visit answer is a Success, the
        // first resume loads the list and later ones refresh it.
        fetchBadges()
        withState(settingViewModel) { state ->
            if (state.isReferralFirstTime is Success) {
                if (firstTime) {
                    referralViewModel.getReferralList()
                } else {
                    referralViewModel.refreshReferralList()
                }
                firstTime = false
            }
        }
    }

    private fun fetchBadges() = withState(badgesViewModel) {
        // Skips the request when badges are already loaded.
        if (it.badges !is Success) {
            badgesViewModel.getBadges()
        }
    }

    private fun setupListeners() {
        // Recording the visit ends the intro through the isReferralFirstTimeVisit subscription.
        vb.referralInvite.tvInvite.setOnClickListener {
            settingViewModel
                .setReferralVisit()
        }
        // Touches are forwarded to the image for its pressed state; returning false lets the click
        // listener still fire.
        vb.referralInvite.viewFirstTimeImgBack.setOnTouchListener { _, event ->
            vb.referralInvite.imgFirstTimeBack.onTouchEvent(event)
            false
        }
        vb.referralInvite.viewFirstTimeImgBack.setOnClickListener {
            referralActivity.onBackPressed()
        }

        vb.referralList.setController(controller)

        vb.referralList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Items overlap each other, except for the last one
                if (parent.getChildAdapterPosition(view) != controller.size() - 1) {
                    outRect.bottom = dpToPx(-15)
                }
            }
        })

        vb.backImageView.setOnTouchListener { _, event ->
            vb.backImage.onTouchEvent(event)
            false
        }
        vb.backImageView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        vb.historyView.setOnTouchListener { _, event ->
            vb.historyText.onTouchEvent(event)
            false
        }
        vb.historyView.setOnClickListener {
            val intent = Intent(requireContext(), ReferralExpiredActivity::class.java)
            // Request code 999 has no branch in onActivityResult; its result is only forwarded to
            // the invite form if that is visible.
            startActivityForResult(intent, 999, null)
        }
        controller.setOnItemClickListener { status, referralDetail ->
            withState(referralViewModel) { _ ->
                when (status) {
                    // Completed referrals open the reward dialog, available ones open an empty
                    // invite form, and every other status is ignored.
                    ReferralController.Status2.CompletedStatus -> {
                        showRewardDialog(referralDetail)
                    }
                    ReferralController.Status2.AvailableStatus -> {
                        showInvitedDialog(
                            referralDetail,
                            ReferralInvitedDialogFragment.Type.invited,
                            listOf<String>(),
                            listOf<String>()
                        )
                    }
                    else -> {
                    }
                }
            }
        }
        controller.setOnRemoveListener { referralDetail ->
            showCancelDialog {
                referralViewModel.remove(referralDetail.id!!)
            }
        }
        controller.setOnRefreshListener {
            referralViewModel.refreshReferralList()
        }

        // The submitted invite is sent to the view model; the result closes the dialog through the
        // invitedFriendData subscription.
        invitedDialog.setSubmitListener { name, phone, count ->
            referralViewModel.invitedFriend(name, phone, count)
        }

        invitedDialog.setCancelListener {
            referralViewModel.refreshReferralList()
        }

        invitedDialog.setFocusListener { view, hasFocus ->
            showKeyboard(view, hasFocus)
        }

        vb.refreshLayout.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                referralViewModel.refreshReferralList()
            }
        })

        // Dismissing the gate leaves the screen, so users below level 2 cannot stay on it.
        curiousDialog.setDismissListener {
            referralActivity.onBackPressed()
        }

        curiousDialog.setCompleteProfileListener {
            // Level 0 without a complete profile opens profile details under request code 10,
            // which makes onActivityResult reload the profile; level 0 with a complete profile
            // does nothing here.
            if (level == 0) {
                if (!completeProfile) {
                    val intent = Intent(requireContext(), ProfileDetailsActivity::class.java)
                    startActivityForResult(intent, 10, null)
                }
            } else if (level == 1 && !customerHasFirstPurchase) {
                // Level 1 without a purchase returns RESULT_OK with the go-to-discover flag and
                // closes the activity, so the caller decides where to go next.
                val intent = Intent()
                intent.putExtra(ReferralProgramActivity.getGoToDiscoverExtra(), true)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
        }
        curiousDialog.setVerifyEmailListener {
            // Acts only at level 0 with a completed profile and once profile data is loaded; a
            // missing email is passed as an empty string.
            if (level == 0 && completeProfile) {
                withState(profileViewModel) { state ->
                    state.profileInfo()?.let { showVerifyEmailDialog(it.id, it.email.orEmpty()) }
                }
            }
        }
    }

    /**
     * The bundle is rewritten on each call; a dialog that is not yet added is shown through the
     * fragment manager, while an attached one is updated in place.
     */
    private fun updateCuriousDialog(show: Boolean, completeProfile: Boolean) {
        vb.referralInvite.tvInvite.visibility = if (show) View.INVISIBLE else View.VISIBLE
        if (show) {
            // Dims the invite panel to 22% opacity and hides the header while the gate is up.
            vb.referralInvite.root.alpha = 0.22F
            vb.referralInvite.imgFirstTimeBack.visibility = View.INVISIBLE
            vb.referralInvite.tvFirstTimeTitle.visibility = View.INVISIBLE
            vb.titleText.visibility = View.INVISIBLE
            vb.backImage.visibility = View.INVISIBLE
            curiousDialog.arguments =
                bundleOf(
                    "TITLE" to "Referral program",
                    "SUB_TITLE" to "",
                    "COMPLETE_PROFILE" to completeProfile,
                    "VERIFY_EMAIL" to verifyEmail,
                )
            if (!curiousDialog.isAdded) {
                curiousDialog.show(
                    parentFragmentManager,
                    "CuriousDialogFragment"
                )
            } else curiousDialog.show(
                "Referral program",
                "",
                completeProfile,
                verifyEmail
            )
        } else {
            vb.referralInvite.root.alpha = 1F
            vb.referralInvite.imgFirstTimeBack.visibility = View.VISIBLE
            vb.referralInvite.tvFirstTimeTitle.visibility = View.VISIBLE
            vb.titleText.visibility = View.VISIBLE
            vb.backImage.visibility = View.VISIBLE
            if (curiousDialog.isAdded && curiousDialog.isVisible) {
                curiousDialog.dismiss()
            }
        }
    }

    /**
     * The intro panel and the history link are shown exclusively: one is visible, the other
     * hidden.
     */
    private fun showFirstTimeIntro(firstTime: Boolean) {
        vb.referralInvite.root.visibility = if (firstTime) View.VISIBLE else View.GONE
        vb.historyText.visibility = if (firstTime) View.INVISIBLE else View.VISIBLE
        vb.historyView.visibility = if (firstTime) View.INVISIBLE else View.VISIBLE
    }

    private fun showReferralBasic(data: ReferralBasic) {
        vb.dashboardGroup.visibility = View.VISIBLE
        // Fills the dashboard counts and gives the controller one false flag per list item.
        vb.invitationAcceptedText.text = data.invited.toString()
        vb.onTheWayText.text = data.pendingPoints.toString()
        vb.rewardedText.text = data.rewardedPoints.toString()
        controller.setData(
            data.list,
            data.list.map { false })
    }

    private fun showInvitedDialog(
        detail: ReferralDetail,
        type: ReferralInvitedDialogFragment.Type,
        names: List<*>,
        phones: List<*>,
    ) {
        // The arguments are replaced on every call, but the dialog is shown only if it is not
        // already added.
        invitedDialog.arguments =
            bundleOf(
                "DETAIL_DATA" to detail,
                "EXTRA_TYPE_DATA" to type,
                "EXTRA_NAMES_DATA" to names,
                "EXTRA_PHONE_DATA" to phones
            )
        if (!invitedDialog.isAdded) {
            invitedDialog.show(
                parentFragmentManager,
                "ReferralInvitedDialogFragment"
            )
        }
    }

    private fun showRewardDialog(detail: ReferralDetail) {
        rewardDialog.arguments =
            bundleOf("DETAIL_DATA" to detail)
        if (!rewardDialog.isAdded) {
            rewardDialog.show(
                parentFragmentManager,
                "ReferralRewardDialogFragment"
            )
        }
    }

    /**
     * The primary button runs the removal callback; the secondary button has no action of its own.
     */
    private fun showCancelDialog(removeCallBack: () -> Unit) {
        dialogBuilder
            .setDialogTitle("Referral")
            .setMessage("The invitation will be cancelled.\nWould you like to continue?")
            .setPrimaryText(getString(R.string.dialog_continue_button))
            .setSecondaryText(getString(R.string.dialog_maybe_later_button))
            .setPrimaryTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.dialog_text_color_red
                )
            )
            .setOnPrimaryClick { removeCallBack() }
            .setOnSecondaryClick { }
            .show()
    }

    /**
     * Missing extras fall back to level -1 and false flags.
     */
    private fun readIntentExtras() {
        level = referralActivity.intent.extras?.getInt(ReferralProgramActivity.getLevelDataExtra(), -1)
            ?: -1
        completeProfile =
            referralActivity.intent.extras?.getBoolean(ReferralProgramActivity.getCompleteProfileExtra()) ?: false
        verifyEmail =
            referralActivity.intent.extras?.getBoolean(ReferralProgramActivity.getVerifyEmailDataExtra()) ?: false
    }

    private fun showVerifyEmailDialog(id: String, email: String) {
        // The instance keeps the email and id from its first creation; the listeners below are
        // attached again on every call.
        if (!::verifyEmailDialogFragment.isInitialized) {
            verifyEmailDialogFragment = VerifyEmailDialogFragment.newInstance(email, id)
        }
        verifyEmailDialogFragment.setOtpChangeListener { view, hasFocus -> showKeyboard(view, hasFocus) }
        verifyEmailDialogFragment.setNextListener { reloadProfile() }
        // Hides the invite panel while the verification dialog is blurred.
        verifyEmailDialogFragment.setBlurListener { _, blurred ->
            vb.referralInvite.root.visibility = if (blurred) View.INVISIBLE else View.VISIBLE
        }
        if (!verifyEmailDialogFragment.isAdded)
            verifyEmailDialogFragment.show(childFragmentManager, "VerifyEmailDialogFragment")
    }

    private fun reloadProfile() {
        loadProfile()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 10 is the profile-details screen opened from the gate, so the profile is reloaded
        // to pick up changes.
        if (requestCode == 10) {
            loadProfile()
        }
        // Every result, including code 999, is also passed to the invite form while it is visible.
        if (invitedDialog.isVisible) {
            invitedDialog.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Lets the host ask for a refresh; it does nothing while this fragment is not visible.
     */
    fun refreshReferrals() {
        if (this.isVisible) referralViewModel.refreshReferralList()
    }
}
