/*
 * Shows the user's cash balance, offers server-defined top-up amounts or a custom amount, and
 * takes payment through a Braintree Drop-in sheet. onCreate subscribes to the auth, profile,
 * payment, setting and local view models. The profile result decides whether the screen stays
 * locked or fetches options and settings. A top-up tap fetches the cash balance, works out the
 * room left under OptionsController.maxValue and hands that amount to DincashSelectionHandler, or
 * parks it in pendingTopUp until the profile arrives. A client token, then merchant info, then
 * launchDropIn follow in that order, and the Drop-in nonce plus OptionsController.selected decide
 * whether the top-up goes by option id or by price.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.GooglePayRequest
import com.zendero.consumer.app.core.ActionCallback
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PaymentViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.DinnCashHistoryActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashState
import com.zendero.consumer.app.ui.fragments.dinn.points.DinnCashViewModel
import com.zendero.consumer.app.ui.viewholder.TopUpAnotherOptionSelectModel
import com.zendero.consumer.app.ui.viewholder.TopUpAnotherOptionUnSelectHolder
import com.zendero.consumer.app.ui.viewholder.TopUpOptionSelectHolder
import com.zendero.consumer.app.ui.viewholder.TopUpOptionUnselectModel
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import app.binding.FragmentTopUpDincashBinding
import app.util.SessionStore
import app.util.handleBaseFragmentError
import app.util.handleErrorWithRetry
import app.ui.dialog.ProfileCompletionDialog
import app.dialog.OneButtonDialog
import java.util.Locale
import java.util.UUID

/**
 * Acts as its own Drop-in listener, so onDropInSuccess and onDropInFailure end every payment sheet
 * that launchDropIn opens.
 */
class DinnCashFragment : BaseFragment(), ActionCallback, DropInListener {
    /**
     * Nothing in this class assigns celebrationEnabled, so this returns false.
     */
    override fun isCelebrationEnabled(): Boolean {
        return celebrationEnabled
    }

    private var celebrationEnabled = false

    /**
     * MvRx calls this when subscribed state changes; the overlay stays up while either the local
     * view model or the cash-balance request reports loading.
     */
    override fun invalidate() {
        withState(dinnCashViewModel, paymentViewModel) { dinnCashState, paymentState ->
            if (dinnCashState.loading || paymentState.cashBalanceLoading) {
                setLoadingVisible(true)
            } else {
                setLoadingVisible(false)
            }
        }
    }

    private var verifyEmailDialog: VerifyEmailDialogFragment? = null
    /**
     * These three flags and level start from the intent extras and are overwritten once the full
     * profile loads.
     */
    private var emailVerified = false
    private var completeProfile = false
    private var firstPurchase = false
    /**
     * Reset to false in setupClickListeners and set to true by the result dialog's retry listener;
     * onAction returns it to the caller as "TopUpSuccess".
     */
    private var topUpSuccess = false

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    internal lateinit var binding: FragmentTopUpDincashBinding

    /**
     * Created in onViewCreated; until then the safe call in observeGooglePay skips launching the
     * sheet.
     */
    private var braintreeClient: DropInClient? = null

    /**
     * Auth and profile models are activity-scoped, so their state is shared with the host
     * activity; payment, setting and local state live only as long as this fragment.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    internal val paymentViewModel: PaymentViewModel by fragmentViewModel()
    internal val profileViewModel: ProfileViewModel by activityViewModel()
    private val settingViewModel: SettingViewModel by fragmentViewModel()
    internal val dinnCashViewModel: DinnCashViewModel by fragmentViewModel()

    private val resultDialog by lazy(ResultDialogFactory)
    private val curiousDialog by lazy(DefaultHelperFactory)

    /**
     * Stays true until showTopUpOptions runs; while true, the profile result does not overwrite
     * the balance text.
     */
    private var isBalanceLoading = true

    private val dinnCashActivity by lazy {
        // The fragment must be hosted by DinnCashActivity; the cast throws otherwise.
        requireActivity() as DinnCashActivity
    }

    internal val paymentHelper by lazy {
        OneButtonDialog(requireActivity())
    }

    /**
     * Minimum room for a top-up. With maxValue 150 and a counted balance of 130, room is 20, which
     * is below 25, so the button and the custom-amount row stay disabled.
     */
    private val defaultMinimumAmount = 25

    internal val optionsController by lazy {
        OptionsController()
    }

    /**
     * The host must start with a From parcelable under extraFromKey; if it is missing, the
     * non-null assertion throws when the retry listener calls this.
     */
    private fun getFromSource(): DinnCashActivity.From {
        val extras = dinnCashActivity.intent.extras
        val bundle = extras?.getParcelable<DinnCashActivity.From>(DinnCashActivity.extraFromKey)

        return bundle!!
    }

    private fun readIntentExtras() {
        // A missing level extra gives -1, which the level < 1 checks treat as locked.
        level = dinnCashActivity.intent.extras?.getInt(DinnCashActivity.extraLevelKey, -1) ?: -1
        emailVerified = dinnCashActivity.intent.extras?.getBoolean(DinnCashActivity.extraEmailVerifiedKey) ?: false
        completeProfile = dinnCashActivity.intent.extras?.getBoolean(DinnCashActivity.extraCompleteProfileKey) ?: false
        firstPurchase = dinnCashActivity.intent.extras?.getBoolean(DinnCashActivity.extraFirstPurchaseKey) ?: false
    }

    private var level = -1

    private fun observeViewModels() {
        // Each non-null user id triggers a profile fetch, which feeds the profileFullData
        // subscription below.
        authViewModel.selectSubscribe(AuthenticationState::userId) { id ->
            id?.run {
                profileViewModel.getProfile(id)
            }
        }

        profileViewModel.selectSubscribe(
            ProfileState::oneTimeProfile,
            uniqueOnly(UUID.randomUUID().toString())
        ) { event ->
            if (event != null) {
                val data = String.format(Locale.ENGLISH, "%.2f", event.data.dinCash)
                binding.amount.text = data
                optionsController.currentValue = event.data.dinCash
            }
        }

        profileViewModel.selectSubscribe(
            ProfileState::isOneTimeProfileFinish,
            uniqueOnly(UUID.randomUUID().toString())
        ) { finished ->
            if (finished && resultDialog.isVisible) {
                resultDialog.dismissDialog()
            }
        }

        profileViewModel.asyncSubscribe(
            ProfileState::profileFullData,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                handleBaseFragmentError(it)
            }
        ) {
            // Server values replace the intent extras, and the lock state is applied again so the
            // screen follows the latest profile.
            level = it.profile.level
            completeProfile = it.profile.completeProfile
            emailVerified = it.profile.emailVerified
            firstPurchase = it.badges.customerHasFirstIncompletePurchase

            setProfileLockState(
                level < 1,
                completeProfile,
                emailVerified,
                firstPurchase
            )

            // Locked profiles only see placeholder options
            if (level < 1) {
                paymentViewModel.setFakeTopupOptions(SessionStore.getDincashOptions())
                dinnCashViewModel.setHistoryFlag(true)
            } else {
                // Unlocked users fetch options and settings only if they are not loaded yet.
                // pendingTopUp is cleared before the handler runs, so a parked tap is replayed
                // only once.
                observePayment()
                observeProfileSetting()
                pendingTopUp?.let { amount -> pendingTopUp = null; withState(profileViewModel, paymentViewModel, DincashSelectionHandler(this, amount)) }
                // Before options arrive, showTopUpOptions owns the balance text; after that, each
                // profile refresh updates it.
                if (!isBalanceLoading) {
                    val data = String.format(Locale.ENGLISH, "%.2f", it.profile.dinCash)
                    binding.amount.text = data
                    optionsController.currentValue = it.profile.dinCash
                }
            }
        }

        // The token is reset in both branches so the state is cleared for the next token request.
        paymentViewModel.asyncSubscribe(
            PaymentState::btClientToken,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                showResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                paymentViewModel.resetClientToken()
            }
        ) {
            handleClientToken(it)
            paymentViewModel.resetClientToken()
        }

        paymentViewModel.asyncSubscribe(
            PaymentState::dincashOptions,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                showResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                paymentViewModel.resetOptions()
            }
        ) {
            // Only forwards the response; the DinnCashState.options subscription below is what
            // renders the list.
            dinnCashViewModel.updateOptions(it)
        }

        paymentViewModel.asyncSubscribe(
            PaymentState::topUp,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                // A retry clicks the top-up button again, which starts a new balance check; giving
                // up stops the button's in-progress event.
                handleErrorWithRetry(
                    it,
                    { clickSubmitIfEnabled() },
                    { apiButtonViewModel.stopEvent() }
                )
                paymentViewModel.resetTopUp()
            }
        ) { response ->
            binding.amount.text = String.format(Locale.ENGLISH, "%.2f", response.dinCash)
            optionsController.currentValue = response.dinCash
            // After a successful top-up, clean drops the selection, so the next build falls back
            // to the first option.
            optionsController.clean()
            // Keeps the shared profile's cached balance in step with the new amount without
            // refetching.
            profileViewModel.updateDinnCash(response.dinCash)
            showResultDialog(DinnResultDialogFragment.Companion.Type.Success)
            paymentViewModel.resetTopUp()
        }

        paymentViewModel.selectSubscribe(PaymentState::loading) { loading ->
            dinnCashViewModel.setPrimaryFlag(loading)
        }

        settingViewModel.asyncSubscribe(
            SettingState::profileSetting,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                showResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                settingViewModel.resetProfileSetting()
            }
        ) {
            // History is shown only after profile settings load successfully.
            dinnCashViewModel.setHistoryFlag(true)
        }

        settingViewModel.selectSubscribe(SettingState::profileSettingLoading) { loading ->
            dinnCashViewModel.setCashFlag(loading)
        }

        dinnCashViewModel.selectSubscribe(
            DinnCashState::newCreditCardNonce,
            uniqueOnly(UUID.randomUUID().toString())
        ) { event ->
            event?.data?.let {
                settingViewModel.addCreditCard(it)
            }
        }

        dinnCashViewModel.selectSubscribe(DinnCashState::options, uniqueOnly(UUID.randomUUID().toString())) { event ->
            if (event != null) {
                // Skipped when the fragment is detached, because showTopUpOptions writes to the
                // binding.
                if (isAdded) {
                    showTopUpOptions(event.data)
                }
            }
        }

        dinnCashViewModel.selectSubscribe(DinnCashState::showHistory) {
            // The label and its touch area are toggled together so a hidden label cannot be
            // tapped.
            binding.tvHistory.visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.viewHistory.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        paymentViewModel.asyncSubscribe(
            PaymentState::cashBalance,
            uniqueOnly(UUID.randomUUID().toString()),
            {
                showResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                paymentViewModel.resetCashBalance()
            }
        ) {
            // Ongoing orders count against the cap. Balance 80 plus 20 in orders gives 100, so
            // spaceLeft is 150 - 100 = 50; with options [100, 50, 30], the first that fits is 50,
            // and updateSelectedAmount enables the button because 50 > 25.
            val canSpentCash = it.cashBalance + it.ongoingOrderTotalAmount
            withState(profileViewModel, paymentViewModel) { _, paymentState ->
                val optionList = paymentState.dincashOptions()?.dincash ?: listOf()

                val spaceLeft = optionsController.maxValue - canSpentCash
                val dincash = optionList.firstOrNull { option ->
                    option.amount <= spaceLeft
                }

                updateSelectedAmount(dincash, spaceLeft)

                // Setting currentValue requests a model rebuild, so option rows recheck which
                // amounts still fit.
                optionsController.currentValue = canSpentCash
            }
            // A tap that came before this screen's profile goes on when the profile comes.
            withState(profileViewModel, paymentViewModel) { profile, payment ->
                if (profile.profileInfo is Success) DincashSelectionHandler(this, canSpentCash)(profile, payment) else pendingTopUp = canSpentCash
            }
            // Reset so the next tap's balance result is handled as a new one.
            paymentViewModel.resetCashBalance()
        }

        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) {
            // The button is disabled while a request is in flight and afterwards only if at least
            // defaultMinimumAmount of room is left.
            binding.topupButton.isEnabled = !it &&
                optionsController.maxValue - optionsController.currentValue >= defaultMinimumAmount
        }

        observeGooglePay()
    }

    /**
     * The last amount chosen through either update method (0.0 when none); observeGooglePay uses
     * it as the Google Pay total.
     */
    private var selectedAmount = 0.0
    /** The room a top-up tapped before the profile came was checked against. */
    private var pendingTopUp: Double? = null

    /**
     * Enables the button when an option exists, its amount is strictly above defaultMinimumAmount
     * and some room is left, so an amount of exactly 25 stays disabled. runOnUiThread runs the
     * change at once on the main thread and posts it otherwise, while selectedAmount is set
     * straight away.
     */
    internal fun updateSelectedAmount(
        dincash: DincashOptionsResponse.Dincash?,
        spaceLeft: Double
    ) {
        requireActivity().runOnUiThread {
            binding.topupButton.isEnabled = dincash != null && dincash.amount > defaultMinimumAmount &&
                spaceLeft > 0
        }

        selectedAmount = dincash?.amount ?: 0.0
    }

    /**
     * Unlike updateSelectedAmount, this checks the amount against the room: with room 40, an
     * option of 50 disables the button and one of 30 enables it.
     */
    internal fun updateOtherSubmitEnabled(
        details: DincashOptionsResponse.Dincash?,
        spaceLeft: Double
    ) {
        requireActivity().runOnUiThread {
            binding.topupButton.isEnabled = details != null && details.amount <= spaceLeft &&
                spaceLeft > 0
        }

        selectedAmount = details?.amount ?: 0.0
    }

    /**
     * The progress bar only becomes invisible, while the blocking overlay is removed from layout
     * so it no longer intercepts touches.
     */
    internal fun setLoadingVisible(isLoading: Boolean) {
        binding.lpbLoading.visibility =
            if (isLoading) View.VISIBLE else View.INVISIBLE
        binding.viewLoading.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    private fun loadGoogleMerchantId2() {
        profileViewModel.loadGoogleMerchantId()
    }

    /**
     * The token is stored on the profile view model, where the DropInClient authorization callback
     * reads it. The merchant-id request that follows is what eventually launches the sheet through
     * observeGooglePay.
     */
    private fun handleClientToken(data: TokenPaymentResponse.Data) {
        profileViewModel.setBtClientToken(data.clientToken)
        loadGoogleMerchantId2()
    }

    /**
     * Marks the balance as loaded, reveals the content and attaches the controller. A null item
     * animator stops rebuilds from animating row changes.
     */
    private fun showTopUpOptions(data: DincashOptionsResponse.Data) {
        isBalanceLoading = false
        showLoadedState()
        binding.amount.text = String.format(Locale.ENGLISH, "%.2f", data.balance)

        optionsController.currentValue = data.balance
        binding.topupItems.setControllerAndBuildModels(optionsController)
        binding.topupItems.itemAnimator = null
    }

    /**
     * A locked profile hides the button, dims the options, hides navigation and history, and shows
     * the helper dialog. An unlocked one restores the views, takes history visibility from local
     * state and dismisses the dialog.
     */
    private fun setProfileLockState(
        locked: Boolean,
        completeProfile: Boolean,
        emailVerified: Boolean,
        firstPurchase: Boolean
    ) {
        binding.topupButton.visibility = if (locked) View.INVISIBLE else View.VISIBLE

        if (locked) {
            binding.topupLayout.alpha = 0.22f
            binding.imgBack.visibility = View.INVISIBLE
            binding.tvTitle.visibility = View.INVISIBLE
            binding.tvHistory.visibility = View.INVISIBLE
            binding.viewHistory.visibility = View.INVISIBLE

            // Incomplete and unverified users get the complete-profile message, and complete but
            // unverified users get the verify-email message. Any other case, such as a verified
            // email, gets an empty subtitle.
            val subtitle = when {
                !completeProfile && !emailVerified -> {
                    "It is only available for Level 1.\nComplete your profile\nto find out more!"
                }
                completeProfile && !emailVerified -> {
                    "It is only available for Level 1.\nVerify your email address\nto find out more!"
                }
                else -> ""
            }

            curiousDialog.arguments = bundleOf(
                "TITLE" to "DinnCash",
                "SUB_TITLE" to subtitle,
                "COMPLETE_PROFILE" to completeProfile,
                "VERIFY_EMAIL" to emailVerified,
                "FIRST_PURCHASE" to firstPurchase
            )

            // The first time, the dialog is shown through the fragment manager; if it is already
            // added, the show overload updates the existing dialog's content instead.
            if (!curiousDialog.isAdded) {
                curiousDialog.show(parentFragmentManager, "CuriousDialogFragment")
            } else {
                curiousDialog.show(
                    "DinnCash",
                    subtitle,
                    completeProfile,
                    emailVerified,
                    firstPurchase
                )
            }
        } else {
            binding.topupLayout.alpha = 1f
            binding.imgBack.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            withState(dinnCashViewModel) {
                binding.tvHistory.visibility = if (it.showHistory) View.VISIBLE else View.INVISIBLE
                binding.viewHistory.visibility = if (it.showHistory) View.VISIBLE else View.INVISIBLE
            }

            if (curiousDialog.isAdded && curiousDialog.isVisible) {
                curiousDialog.dismiss()
            }
        }
    }

    /**
     * The arguments are replaced on every call, but the dialog is shown only if it is not already
     * added, so a second call while it is open does not show it again.
     */
    internal fun showResultDialog(type: DinnResultDialogFragment.Companion.Type) {
        val transaction = parentFragmentManager.beginTransaction()
        resultDialog.arguments = bundleOf(
            DinnResultDialogFragment.getExtraDataKey() to type,
            DinnResultDialogFragment.getExtraFromDataKey() to DinnResultDialogFragment.Companion.FROM.DinnCash
        )
        if (!resultDialog.isAdded) {
            resultDialog.show(transaction, "topUpResultDialogFragment")
        }
    }

    internal fun showVerifyEmailDialog(userId: String, emailAddress: String) {
        // One dialog instance is created and reused; the listeners are installed again on every
        // call.
        if (verifyEmailDialog == null) {
            verifyEmailDialog = VerifyEmailDialogFragment.newInstance(emailAddress, userId)
        }
        verifyEmailDialog!!.apply {
            setOtpChangeListener { otp, isOTPFull ->
                this@DinnCashFragment.showKeyboard(otp, isOTPFull)
            }
            setCancelListener {
                // Closing the dialog either way refetches the profile so the email-verified flag
                // and lock state refresh.
                observeAuthentication2()
            }
            setNextListener {
                observeAuthentication2()
            }
            // Blurring hides the main content group behind the dialog.
            setBlurListener { _, isBlur ->
                this@DinnCashFragment.binding.gpDinnCash.visibility = if (isBlur) View.GONE else View.VISIBLE
            }

            if (!isAdded) {
                show(this@DinnCashFragment.parentFragmentManager, "VerifyEmailDialogFragment")
            }
        }
    }

    private fun showLoadedState() {
        binding.lpbLoading.visibility = View.INVISIBLE
        binding.viewLoading.visibility = View.GONE
        binding.clDinnCash.visibility = View.VISIBLE
        binding.amount.visibility = View.VISIBLE
        binding.balance.visibility = View.VISIBLE
        binding.gpDinnCash.visibility = View.VISIBLE
        // The top-up button appears only for unlocked levels, matching setProfileLockState.
        if (level >= 1) {
            binding.topupButton.visibility = View.VISIBLE
        }
        binding.tvExceedPrice.visibility = View.VISIBLE
        binding.tvFullStop.visibility = View.VISIBLE
    }

    /**
     * Acts only once the merchant-info request settles. The sheet masks card number and security
     * code and turns off PayPal, Venmo and the vault manager. On success it adds Google Pay in SGD
     * with selectedAmount as the total (50.0 becomes "50.0") and clears the merchant state. On
     * failure it disables Google Pay but still opens the sheet for cards.
     */
    private fun observeGooglePay() {
        profileViewModel.selectSubscribe(
            ProfileState::googleMerchantInfo
        ) { async ->
            val success = async is Success<*>
            if (success || async is Fail<*>) {
                val dropInRequest = DropInRequest(false).also {
                    it.setMaskCardNumber(true)
                    it.setMaskSecurityCode(true)
                    it.setPayPalDisabled(true)
                    it.setVenmoDisabled(true)
                    it.setVaultManagerEnabled(false)
                }
                if (async is Success<*>) {
                    (async() as com.zendero.consumer.app.data.model.GoogleMerchantIdResponse).googleMerchantId
                    dropInRequest.setGooglePayRequest(
                        GooglePayRequest().also {
                            it.setTransactionInfo(
                                TransactionInfo.newBuilder()
                                    .setCurrencyCode("SGD")
                                    .setTotalPrice(selectedAmount.toString())
                                    .setTotalPriceStatus(3)
                                    .build()
                            )
                            it.setAllowPrepaidCards(true)
                            it.setBillingAddressFormat(1)
                            it.setBillingAddressRequired(false)
                            it.setEmailRequired(false)
                            it.setPhoneNumberRequired(false)
                            it.setShippingAddressRequired(false)
                            it.setShippingAddressRequirements(
                                ShippingAddressRequirements.newBuilder()
                                    .addAllowedCountryCodes(listOf("SG")).build()
                            )
                        }
                    )
                    profileViewModel.clearGoogleMerchantIdState()
                } else {
                    dropInRequest.setGooglePayDisabled(true)
                }

                braintreeClient?.launchDropIn(dropInRequest)
            }
        }
    }

    /**
     * Going through performClick runs the button's own listener, so a retry repeats the full
     * balance check rather than calling the top-up directly.
     */
    internal fun clickSubmitIfEnabled() {
        if (binding.topupButton.isEnabled) {
            binding.topupButton.performClick()
        }
    }

    /**
     * Options are fetched only when they are not already loaded, so onResume and profile updates
     * do not refetch loaded data.
     */
    private fun observePayment() {
        withState(paymentViewModel) {
            if (it.dincashOptions !is Success) {
                paymentViewModel.getTopupOptions()
            }
        }
    }

    /**
     * Exactly one of option id or price is sent; the other is passed as null.
     */
    internal fun topUpById(optionId: String, nonce: String) {
        paymentViewModel.topUpDincash(optionId, null, nonce)
    }

    internal fun topUpByPrice(price: String, nonce: String) {
        paymentViewModel.topUpDincash(null, price, nonce)
    }

    /**
     * Refetches only when both the auth token and the user id are present.
     */
    private fun observeAuthentication2() {
        withState(authViewModel) { auth ->
            val userId = auth.userId
            if (auth.authenticationToken != null && userId != null) {
                profileViewModel.getProfile(userId)
            }
        }
    }

    private fun observeProfileSetting() {
        withState(settingViewModel) {
            if (it.profileSetting !is Success) {
                settingViewModel.getProfileSetting()
            }
        }
    }

    /**
     * topUpSuccess is reset here, in onViewCreated, so every new view starts unmarked.
     */
    private fun setupClickListeners() {
        topUpSuccess = false
        // Touches are forwarded to the image for its pressed state; returning false lets the click
        // listener still fire.
        binding.viewImgBack.setOnTouchListener { _, event ->
            binding.imgBack.onTouchEvent(event)
            false
        }

        binding.viewImgBack.setOnClickListener {
            onAction()
        }

        // The tap does not pay directly; it fetches the cash balance, and the cashBalance
        // subscription decides what happens next.
        binding.topupButton.setOnClickListener {
            paymentViewModel.getCashBalance()
            apiButtonViewModel.startEvent()
        }

        resultDialog.setRetryListener {
            topUpSuccess = true
            // Only callers from yourOrder are sent back at once; for me and any other source the
            // screen stays open.
            when (getFromSource()) {
                DinnCashActivity.From.me -> {
                }
                DinnCashActivity.From.yourOrder -> {
                    onAction()
                }
                else -> {
                }
            }
        }

        resultDialog.setContinueListener {
            withState(authViewModel) { auth ->
                auth.userId?.let {
                    profileViewModel.getProfile(it)
                }
            }
        }

        // Dismissing the result dialog re-enables the button by ending the in-progress event.
        resultDialog.setDismissListener {
            apiButtonViewModel.stopEvent()
        }

        binding.viewHistory.setOnTouchListener { _, event ->
            binding.tvHistory.onTouchEvent(event)
            false
        }

        binding.viewHistory.setOnClickListener {
            val intent = Intent(requireContext(), DinnCashHistoryActivity::class.java)
            startActivityForResult(intent, 1, null)
        }

        curiousDialog.setDismissListener {
            // Dismissing the lock dialog leaves the screen, so a locked user cannot stay on it.
            dinnCashActivity.onBackPressed()
        }

        curiousDialog.setCompleteProfileListener {
            val intent = Intent(requireContext(), ProfileDetailsActivity::class.java).also(ProfileDetailsIntentConfigurer)
            startActivityForResult(intent, 10, null)
        }

        curiousDialog.setVerifyEmailListener {
            withState(profileViewModel) { state ->
                val profile = state.profileFullData()?.profile
                // A missing profile gives empty strings for the id and email.
                showVerifyEmailDialog(profile?.id ?: "", profile?.email ?: "")
            }
        }
    }

    /**
     * Returns the marked success flag and the displayed balance with result code 102. "42.50"
     * parses to 42.5, and any text that fails to parse is sent as 0.0.
     */
    override fun onAction() {
        val intent = Intent().apply {
            putExtra("TopUpSuccess", topUpSuccess)
            try {
                putExtra(
                    "DinnCash",
                    binding.amount.text.toString().toDouble()
                )
            } catch (t: Throwable) {
                putExtra(
                    "DinnCash",
                    0.0
                )
            }
        }
        requireActivity().setResult(102, intent)
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions start before the view exists, so everything they write to the binding
        // relies on it being inflated first.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopUpDincashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Locked users refresh the local view model; unlocked ones fetch options and settings if
        // they are still missing.
        if (level < 1) {
            dinnCashViewModel.refresh()
        } else {
            observePayment()
            observeProfileSetting()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readIntentExtras()

        // The auth check leads to the userId subscription, which loads the profile and so drives
        // the rest of the screen.
        authViewModel.checkAuthentication()

        // The authorization callback answers with the stored client token; if none is stored yet,
        // the callback is not answered.
        braintreeClient = DropInClient(this) { callback ->
            withState(profileViewModel) { state ->
                state.btClientToken?.let { callback.onSuccess(it) }
            }
        }

        braintreeClient?.setListener(this)

        setupClickListeners()
        // The lock state is applied from the intent extras first and corrected when the profile
        // arrives.
        setProfileLockState(level < 1, completeProfile, emailVerified, firstPurchase)
    }

    /**
     * A cancelled or failed sheet removes the overlay and ends the button event so the user can
     * try again.
     */
    override fun onDropInFailure(e: Exception) {
        setLoadingVisible(false)
        apiButtonViewModel.stopEvent()
    }

    override fun onDropInSuccess(result: DropInResult) {
        withState(
            profileViewModel,
            paymentViewModel,
            settingViewModel
        ) { _, _, _ ->
            val nonce = result.paymentMethodNonce?.string ?: return@withState
            when {
                // The custom row sends its entered amount as a price, any other selection sends
                // its id, and an empty selection shows the error dialog.
                optionsController.selected == optionsController.otherOptionId -> topUpByPrice(
                    optionsController.otherDincash.amount.toString(),
                    nonce
                )
                optionsController.selected.isNotEmpty() -> topUpById(
                    optionsController.selected,
                    nonce
                )
                else -> {
                    showResultDialog(DinnResultDialogFragment.Companion.Type.SomethingWrong)
                }
            }
        }
    }

    /**
     * Builds the option rows from the loaded payment options. currentValue is the balance counted
     * against maxValue, selected is the chosen option id (or otherOptionId for the custom row),
     * and otherDincash holds the custom entry.
     */
    inner class OptionsController : EpoxyController() {
        /**
         * Returns the custom entry to zero and clears the selection, so the next build picks the
         * first option again.
         */
        fun clean() {
            selected = ""
            autoShowKeyboard = false
            otherDincash = DincashOptionsResponse.Dincash(
                otherOptionId,
                0.0,
                0.0,
                0.0,
                ""
            )
            requestModelBuild()
        }

        /**
         * An id for the custom-amount row, kept separate from the server option ids.
         */
        val otherOptionId = "otherOptionId"
        /**
         * The cap for balance plus pending orders; room is always computed as maxValue minus
         * currentValue.
         */
        val maxValue = 150

        /**
         * Starts at the cap, so room is 0 until a real balance arrives; every assignment rebuilds
         * the rows.
         */
        var currentValue = maxValue.toDouble()
            set(value) {
                field = value
                requestModelBuild()
            }

        var selected: String = ""

        var autoShowKeyboard = false

        var otherDincash = DincashOptionsResponse.Dincash(
            otherOptionId,
            0.0,
            0.0,
            0.0,
            ""
        )

        override fun buildModels() {
            withState(paymentViewModel) { state ->
                val options = state.dincashOptions()

                // Nothing is built until the options request succeeds.
                val optionList = options ?: return@withState

                // With no selection, the first option is chosen. If room is 50 and that option is
                // 30, updateOtherSubmitEnabled enables the button.
                if (selected.isEmpty()) {
                    val first = optionList.dincash[0]
                    selected = first.id
                    updateOtherSubmitEnabled(first, maxValue - currentValue)
                }

                optionList.dincash.forEach { details ->
                    if (selected == details.id) {
                        TopUpOptionSelectHolder().also {
                            it.id(details.id)
                            it.setDincash(details)
                            // A row is marked selectable only if its amount fits the room: with
                            // room 40, a 50 row is not and a 30 row is.
                            it.setSelected(maxValue - currentValue >= details.amount)
                            it.setClickListener { }
                            it.addTo(this@OptionsController)
                        }
                    } else {
                        TopUpOptionUnselectModel().also {
                            it.id(details.id)
                            it.setDincash(details)
                            it.setSelected(maxValue - currentValue >= details.amount)
                            it.setClickListener {
                                // Tapping an unselected row switches the selection, rechecks the
                                // button against the room and rebuilds so the rows swap holders.
                                selected = details.id
                                updateOtherSubmitEnabled(details, maxValue - currentValue)
                                requestModelBuild()
                            }
                            it.addTo(this@OptionsController)
                        }
                    }
                }

                if (selected == otherOptionId) {
                    TopUpAnotherOptionSelectModel().also {
                        it.id("topUpAnotherOptionSelectHolder")
                        it.setDincash(otherDincash)
                        it.setChecked(autoShowKeyboard)
                        // Input on the custom row is handled by OtherDincashSelectionCallback with
                        // this controller and the fragment.
                        it.setOnSelectListener(OtherDincashSelectionCallback(this, this@DinnCashFragment))
                        it.setOnConfirmListener {
                            autoShowKeyboard = false
                        }
                        it.setOnCancelListener {
                            // Cancelling from the custom row submits whatever is enabled.
                            clickSubmitIfEnabled()
                        }
                        // The keyboard flag is cleared on bind, so the keyboard opens
                        // automatically only on the first bind after the row is picked.
                        it.setOnBindListener { _, _, _ ->
                            autoShowKeyboard = false
                        }
                        it.addTo(this@OptionsController)
                    }
                } else {
                    TopUpAnotherOptionUnSelectHolder().also {
                        it.id("topUpAnotherOptionUnSelectHolder")
                        it.dincash(otherDincash)
                        // The custom row is selectable only when at least defaultMinimumAmount of
                        // room remains.
                        it.selectAble(maxValue - currentValue >= defaultMinimumAmount)
                        it.clickListener {
                            selected = otherOptionId
                            autoShowKeyboard = true
                            // After clean, the custom amount is 0.0, which is not above 25, so
                            // picking the row leaves the button disabled until an amount is
                            // entered.
                            updateSelectedAmount(otherDincash, maxValue - currentValue)
                            requestModelBuild()
                        }
                        it.addTo(this@OptionsController)
                    }
                }
            }
        }
    }
}
