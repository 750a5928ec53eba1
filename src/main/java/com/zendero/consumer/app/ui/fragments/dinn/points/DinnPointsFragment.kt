/*
 * Shows the user's point balance and a list of rewards, and redeems the chosen reward for points.
 * Subscriptions set up in onCreate chain the work: the user id triggers a profile fetch, and the
 * profile sets level and the profile and email flags. Those values decide whether the screen is
 * locked behind a prompt dialog and whether it loads real rewards or placeholder options from
 * SessionStore. Loaded rewards fill the balance and feed OptionController, whose selection,
 * together with the in-progress flag of apiButtonViewModel, decides whether the redeem button is
 * enabled. A redeem result updates the balance and opens a result dialog whose buttons reload
 * rewards or the profile.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.PointRedeemResponse
import com.zendero.consumer.app.data.model.PointRewardResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PaymentViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.DinnPointsActivity
import com.zendero.consumer.app.ui.activities.DinnPointsHistoryActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import com.zendero.consumer.app.ui.viewholder.PointSelectedModel
import com.zendero.consumer.app.ui.viewholder.PointUnselectedModel
import app.binding.FragmentDinnPointsBinding
import app.ui.dialog.ProfileCompletionDialog
import app.util.SessionStore
import app.util.formatWithCommas
import app.util.handleBaseFragmentError
import java.util.UUID

class DinnPointsFragment : BaseFragment() {

    /**
     * Scoped to the activity, so authentication state is shared with the host; the payment and
     * profile view models are scoped to this fragment.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val paymentViewModel: PaymentViewModel by fragmentViewModel()

    private val profileViewModel: ProfileViewModel by fragmentViewModel()

    /**
     * Prompt that covers the screen while level is below 1; dismissing it backs out of the host
     * activity.
     */
    private val curiousDialogFragment: ProfileCompletionDialog by lazy {
        ProfileCompletionDialog()
    }
    private val resultDialogFragment: DinnResultDialogFragment by lazy {
        DinnResultDialogFragment()
    }

    /**
     * The host must be a DinnPointsActivity; any other host throws ClassCastException on first
     * use.
     */
    private val hostActivity by lazy {
        requireActivity() as DinnPointsActivity
    }

    private val optionController by lazy {
        OptionController()
    }
    private lateinit var verifyEmailDialogFragment: VerifyEmailDialogFragment

    private lateinit var vb: FragmentDinnPointsBinding

    /**
     * -1 means not known yet; every value below 1 counts as locked, e.g. level 0 shows the prompt
     * and placeholder options.
     */
    private var level = -1
    private var completeProfile: Boolean = false
    private var emailVerified: Boolean = false

    /**
     * The first rewards load attaches the controller to the list; later loads only rebuild its
     * models.
     */
    private var hasBuiltModels = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentDinnPointsBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * Subscriptions are registered once per fragment instance, before onViewCreated reads the
     * intent extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    /**
     * Runs after onViewCreated, so level already holds the extras value or the fetched profile
     * value. A locked user gets placeholder rewards, so the list still renders behind the prompt.
     */
    override fun onResume() {
        super.onResume()
        if (level < 1) {
            paymentViewModel.setFakePointsRewards(SessionStore.pointRewardOptions())
        } else {
            observePaymentRewards()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Extras must be read before applyLockedState, which uses level and the two flags.
        readArguments()
        authViewModel.checkAuthentication()
        setupListeners()
        // Clears any leftover in-progress flag, so the button can become enabled again.
        apiButtonViewModel.stopEvent()
        applyLockedState(level < 1, completeProfile, emailVerified)
    }

    /**
     * Called on every state change: it re-checks the button against the current balance and the
     * selected reward's cost. selectOption stays null until the first model build, so nothing
     * happens before that.
     */
    override fun invalidate() {
        withState(apiButtonViewModel, paymentViewModel) { _, payment ->
            payment.pointRewards()?.let { data ->
                if (optionController.selectOption != null) {
                    checkRequestMoneyOnThread(data.balance, optionController.selectOption!!.points)
                }
            }
        }
    }

    private fun observeViewModels() {

        // Each new non-null user id triggers a profile fetch; a null id is ignored.
        authViewModel.selectSubscribe(AuthenticationState::userId) {
            if (it != null) profileViewModel.getProfile(it)
        }

        // Each subscription gets its own random id for uniqueOnly, so values it has already
        // received are not delivered to it again.
        profileViewModel.selectSubscribe(
            ProfileState::oneTimeProfile, uniqueOnly(UUID.randomUUID().toString())) {
            // The profile's point value is truncated to Int before formatting, e.g. 1234.9 shows
            // as 1234 with separators.
            when (it) {
                null -> return@selectSubscribe
                else -> vb.amount.text =
                    (it.data as Profile).point.toInt().formatWithCommas()
            }
        }

        // Closes the result dialog once the one-time profile fetch started by the retry listener
        // has finished.
        profileViewModel.selectSubscribe(ProfileState::isOneTimeProfileFinish,
            uniqueOnly(UUID.randomUUID().toString())) {
            when {
                (it && resultDialogFragment.isVisible) -> {
                    resultDialogFragment.dismissDialog()
                }
                else -> return@selectSubscribe
            }
        }

        profileViewModel.asyncSubscribe(ProfileState::profileInfo, uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                handleBaseFragmentError(it)
            }
        ) {
            // Values from the fetched profile replace those read from the intent extras.
            level = it.level
            completeProfile = it.completeProfile
            emailVerified = it.emailVerified
            applyLockedState(level < 1, completeProfile, emailVerified)
            if (level < 1) {
                paymentViewModel.setFakePointsRewards(SessionStore.pointRewardOptions())
            } else {
                observePaymentRewards()
            }
        }

        // On failure the rewards request is reset so a later fetch starts fresh. The history label
        // and its tap area use INVISIBLE rather than GONE, so the layout keeps their space.
        paymentViewModel.asyncSubscribe(PaymentState::pointRewards, uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                handleBaseFragmentError(it)
                paymentViewModel.resetPointRewards()
            },
            onSuccess = {
                onRewardsLoaded(it)
                vb.tvHistory.visibility = if (it.isHistoryAvailable) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                vb.viewHistory.visibility = if (it.isHistoryAvailable) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            })

        // Failure shows the SomethingWrong dialog and resets the redeem state. Success updates the
        // balance before the Success dialog opens.
        paymentViewModel.asyncSubscribe(PaymentState::redeemPoints, uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                applyResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                paymentViewModel.resetRedeem()
            },onSuccess = {
                onRedeemSuccess(it)
                applyResultDialog(DinnResultDialogFragment.Companion.Type.Success)
            })

        // The loading overlay stays up while either the rewards request or the redeem request is
        // loading.
        paymentViewModel.selectSubscribe(PaymentState::rewardLoading, PaymentState::redeemLoading) { a, b
            ->
            applyLoading(a || b)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 10 is the return from ProfileDetailsActivity opened by the complete-profile
            // listener; refetching the profile re-runs the lock check.
            10 -> {
                observeAuthentication3()
            }
        }
    }

    private fun setupListeners() {
        // The touch handler returns false, so the click listener still fires.
        vb.viewImgBack.setOnTouchListener { v, event -> onImageTouched(v, event) }
        vb.viewImgBack.setOnClickListener {
            onCloseClicked(it)
        }

        vb.topupButton.setOnClickListener { onRedeemClicked(it) }

        // Continue reloads rewards. Retry waits for a delayed profile fetch, whose completion
        // closes the dialog.
        resultDialogFragment.setContinueListener {
            paymentViewModel.getPointsRewards()
        }
        resultDialogFragment.setRetryListener {
            withState(authViewModel) { auth ->
                val userId = auth.userId
                if (userId != null) {
                    profileViewModel.wait2SecToGetProfile(userId)
                }
            }
        }
        resultDialogFragment.setDismissListener {
            apiButtonViewModel.stopEvent()
        }

        vb.viewHistory.setOnTouchListener { v, event -> onTextTouched(v, event) }
        vb.viewHistory.setOnClickListener {
            onHistoryClicked(it)
        }

        curiousDialogFragment.setDismissListener {
            // Leaving the prompt closes the whole screen, since the content is locked.
            hostActivity.onBackPressed()
        }

        curiousDialogFragment.setCompleteProfileListener {
            val bundle = bundleOf(
                ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
            )
            val intent = Intent(requireContext(), ProfileDetailsActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivityForResult(intent, 10, null)
        }

        curiousDialogFragment.setVerifyEmailListener {
            withState(profileViewModel) { state ->
                if (state.profileInfo is Success) {
                    val id = state.profileInfo()!!.id
                    val email = state.profileInfo()!!.email!!
                    applyVerifyEmailDialog(id, email)
                }
            }
        }

    }

    private fun readArguments() {
        // A missing extras bundle or key yields -1 for level and false for the flags.
        level = hostActivity.intent.extras?.getInt(DinnPointsActivity.indexKey, -1) ?: -1
        emailVerified = hostActivity.intent.extras?.getBoolean(DinnPointsActivity.emailKey) ?: false
        completeProfile = hostActivity.intent.extras?.getBoolean(DinnPointsActivity.completeKey) ?: false
    }

    private fun onRedeemClicked(view: View) {
        // Resetting first lets the redeem subscription see the next result as new. startEvent then
        // marks a request in progress, which makes checkRequestMoneyOnUi disable the button.
        paymentViewModel.resetRedeem()
        paymentViewModel.redeemPoints(optionController.selected)
        apiButtonViewModel.startEvent()
    }

    private fun onRewardsLoaded(data: PointRewardResponse.Data) {
        showContent()
        vb.amount.text = data.balance.formatWithCommas()
        // The controller keeps the balance so it can enable only the rewards it covers.
        optionController.points = data.balance
        if(!hasBuiltModels) {
            vb.topupItems.setControllerAndBuildModels(optionController)
        } else {
            optionController.requestModelBuild()
        }
        hasBuiltModels = true
    }

     /**
      * Posts to the UI thread, so the button is updated on the main thread whichever thread calls
      * this.
      */
     private fun checkRequestMoneyOnThread(currentMoney: Int, requestMoney: Int) {
        requireActivity().runOnUiThread {
            checkRequestMoneyOnUi(currentMoney, requestMoney)
        }
    }

    /**
     * E.g. a balance of 500 enables the button for a 300-point reward but not for an 800-point
     * one; it also stays disabled while a redeem is running.
     */
    private fun checkRequestMoneyOnUi(currentMoney: Int, requestMoney: Int) {
        withState(apiButtonViewModel) { apiButton ->
            vb.topupButton.isEnabled = currentMoney >= requestMoney && !apiButton.onEvent
        }
    }

    private fun showContent() {
        vb.viewLoading.visibility = View.INVISIBLE
        vb.lpbLoading.visibility = View.GONE

        vb.amount.visibility = View.VISIBLE
        vb.balance.visibility = View.VISIBLE
        vb.viewImgBack.visibility = View.VISIBLE
        vb.topupButton.visibility = View.VISIBLE
    }

    /**
     * show means locked. Neither flag set asks the user to complete the profile; a complete
     * profile without a verified email asks for verification; both set leaves the subtitle empty,
     * as does a verified email on an incomplete profile, which matches no branch.
     */
    private fun applyLockedState(show: Boolean, completeProfile: Boolean, verifyEmail: Boolean) {
        if (show) {
            vb.clDinnCash.alpha = 0.22f
            vb.imgBack.visibility = View.INVISIBLE
            vb.tvTitle.visibility = View.INVISIBLE
            vb.tvHistory.visibility = View.INVISIBLE
            var subTitle = ""
            if(!completeProfile && !verifyEmail) {
                subTitle = "It is only available for Level 1.\nComplete your profile\nto find out more!"
            } else if (completeProfile && !verifyEmail) {
                subTitle = "It is only available for Level 1.\nVerify your email address\nto find out more!"
            } else if (completeProfile && verifyEmail) {
                subTitle = ""
            }

            curiousDialogFragment.arguments = bundleOf(
                "TITLE" to "DinnPoints",
                "SUB_TITLE" to subTitle,
                "COMPLETE_PROFILE" to completeProfile,
                "VERIFY_EMAIL" to verifyEmail
            )
            // A dialog not yet added is shown with the arguments bundle. One already added is
            // refreshed through its show overload, which takes the same values directly.
            when {
                !curiousDialogFragment.isAdded ->
                    curiousDialogFragment.show(parentFragmentManager, "CuriousDialogFragment")

                else -> {
                    curiousDialogFragment.show(
                        "DinnPoints",
                        subTitle,
                        completeProfile, verifyEmail)
                }
            }
        } else {
            vb.clDinnCash.alpha = 1f
            vb.imgBack.visibility = View.VISIBLE
            vb.tvTitle.visibility = View.VISIBLE
            vb.tvHistory.visibility = View.VISIBLE

            // When unlocked, a dialog still on screen is only told to refresh its views.
            if (curiousDialogFragment.isAdded
                && curiousDialogFragment.isVisible) {
                curiousDialogFragment.updateViews()
            }
        }
    }

    private fun applyLoading(isLoading: Boolean) {
        vb.viewLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        vb.lpbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun applyResultDialog(type: DinnResultDialogFragment.Companion.Type) {
        val transaction = parentFragmentManager.beginTransaction()
        val bundle = bundleOf(
            DinnResultDialogFragment.getExtraDataKey() to type,
            DinnResultDialogFragment.getExtraFromDataKey() to DinnResultDialogFragment.Companion.FROM.DinnPoint
        )
        // Arguments are replaced on each call, but the dialog is shown only if it is not already
        // added.
        resultDialogFragment.arguments = bundle
        if (!resultDialogFragment.isAdded) {
            resultDialogFragment.show(transaction, "topUpResultDialogFragment")
        }

    }

    private fun applyVerifyEmailDialog(id: String, email: String) {
        // Created once, with the first email and id it is given; later calls reuse that instance
        // and only re-attach the listeners.
        if (!::verifyEmailDialogFragment.isInitialized) {
            verifyEmailDialogFragment = VerifyEmailDialogFragment.newInstance(email, id)
        }

        verifyEmailDialogFragment.apply {
            setOtpChangeListener { view, b -> this@DinnPointsFragment.showKeyboard(view, b) }
            setCancelListener {
                observeAuthentication3()
            }
            // Next refetches the profile, then opens DinnCashActivity marked as coming from points
            // with the email verified.
            setNextListener {
                withState(authViewModel, this@DinnPointsFragment.profileViewModel) { auth, _ ->
                    if (auth.authenticationToken != null && auth.userId != null) {
                        this@DinnPointsFragment.profileViewModel.getProfile(auth.userId) {
                            val intent = Intent(
                                this@DinnPointsFragment.requireContext(),
                                DinnCashActivity::class.java
                            ).apply {
                                putExtras(
                                    bundleOf(
                                        DinnCashActivity.extraFromKey to DinnCashActivity.From.DinnPoints,
                                        DinnCashActivity.extraEmailVerifiedKey to true
                                    )
                                )
                            }
                            this@DinnPointsFragment.startActivityForResult(intent, 999, null)
                        }
                    }
                }
            }

            // Hides the back tap area while the dialog reports the blur state.
            setBlurListener { _, b ->
                this@DinnPointsFragment.vb.viewImgBack.visibility = if (b) View.GONE else View.VISIBLE
            }

            if (!isAdded) {
                show(this@DinnPointsFragment.parentFragmentManager, "VerifyEmailDialogFragment")
            }
        }
    }

    /**
     * Returns RESULT_OK with RefreshProfile set, so the caller can reload the profile.
     */
    private fun finishWithRefresh() {
        val intent = Intent().apply {
            this.putExtra("RefreshProfile", true)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun onRedeemSuccess(redeemPoint: PointRedeemResponse.Data) {
        // The new balance is truncated to Int, then pushed into payment state before the list
        // rebuild.
        vb.amount.text = redeemPoint.pointBalance.toInt().formatWithCommas()

        paymentViewModel.updateReward(redeemPoint.pointBalance.toInt())
        optionController.requestModelBuild()

    }

    /**
     * Fetches rewards only when they have not already loaded, so resuming the screen does not
     * refetch them.
     */
    private fun observePaymentRewards() {
        withState(paymentViewModel) {
            if (it.pointRewards !is Success) {
                paymentViewModel.getPointsRewards()
            }
        }
    }


    /**
     * Refetches the profile only when both a token and a user id are present.
     */
    private fun observeAuthentication3() {
        withState(authViewModel) { auth ->
            if (auth.authenticationToken != null && auth.userId != null) {
                profileViewModel.getProfile(auth.userId)
            }
        }
    }

    // Mirrors the touch onto the back icon so it shows its pressed state; the overlay still gets the click.
    private fun onImageTouched(v: View, event: MotionEvent?): Boolean {
        vb.imgBack.onTouchEvent(event!!)
        return false
    }

    /**
     * Opens the points history screen.
     */
    private fun onHistoryClicked(view: View) {
        val intent = Intent(requireContext(), DinnPointsHistoryActivity::class.java)
        startActivityForResult(intent, 1, null)
    }

    // Mirrors the touch onto the history label so it shows its pressed state.
    private fun onTextTouched(v: View, event: MotionEvent?): Boolean {
        vb.tvHistory.onTouchEvent(event!!)
        return false
    }

    private fun onCloseClicked(v: View) {
        finishWithRefresh()
    }



    /**
     * points holds the balance, selected holds the chosen reward id or -1 for none, and
     * selectOption holds the chosen reward itself.
     */
    inner class OptionController : EpoxyController() {
        var points = 0
        var selected = -1
        var selectOption: PointRewardResponse.Reward? = null

        /**
         * Builds nothing until rewards have loaded. With no selection, or with a selection costing
         * more than points, it falls back to the first reward, e.g. points 200 and a 500-point
         * selection switch to rewards[0]. The list must be non-empty, and a selected id must exist
         * in it, or the build throws.
         */
        override fun buildModels() {
            withState(paymentViewModel) { payment ->
                val data = payment.pointRewards() ?: return@withState
                if (selected != -1) {
                    if (points < data.rewards.firstOrNull { reward -> reward.id == selected }!!.points) {
                        val reward = data.rewards[0]
                        selectOption = reward
                        selected = reward.id

                        checkRequestMoneyOnThread(data.balance, reward.points)
                    }
                } else {
                    val reward = data.rewards[0]
                    selectOption = reward
                    selected = reward.id

                    checkRequestMoneyOnThread(data.balance, reward.points)
                }

                // The selected reward gets a no-op click handler. Every other reward is enabled
                // only if points cover its cost.
                data.rewards.forEach { reward ->
                    when (selected) {
                        reward.id -> PointSelectedModel().apply {
                            id(reward.id)
                            reward(reward)
                            enable(this@OptionController.points >= reward.points)
                            onClickListener { }
                        }.addTo(this@OptionController)
                        else -> PointUnselectedModel().apply {
                            id(reward.id)
                            setReward(reward)
                            setEnable(this@OptionController.points >= reward.points)
                            setClickListener {
                                // Taps are ignored while the loading overlay is visible. Otherwise
                                // the tap moves the selection, rebuilds the list and re-checks the
                                // button.
                                if (vb.viewLoading.visibility != View.VISIBLE) {
                                    this@OptionController.selected = reward.id
                                    this@OptionController.selectOption = reward
                                    this@OptionController.requestModelBuild()

                                    checkRequestMoneyOnThread(data.balance, reward.points)
                                }
                            }
                        }.addTo(this@OptionController)
                    }
                }
            }
        }
    }
}
