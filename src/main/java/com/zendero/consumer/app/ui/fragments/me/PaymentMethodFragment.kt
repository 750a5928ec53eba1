/*
 * Shows the payment-method page, where a user picks cash (shown as DinnCash) or a credit card as
 * the default payment and can add a card through Braintree drop-in. Access is gated by the profile
 * level: below 1, a profile-completion dialog dims the page; otherwise settings and a Braintree
 * client token are fetched. Results from the auth, profile, setting and payment view models are
 * forwarded into paymentMethodViewModel. Its loading, pageData and throwable fields then drive the
 * spinner, the rows and the error dialog. onBack compares the current choice with the first stored
 * default and asks for confirmation before saving a change.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.PaymentMethodBinding
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.PaymentLabel
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.SettingState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.PaymentViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.ui.activities.PaymentMethodActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import app.util.ErrorHandler
import app.dialog.InfoDialog
import app.ui.dialog.ProfileCompletionDialog
import java.util.UUID

class PaymentMethodFragment : BaseFragment(), DropInListener {
    private lateinit var binding: PaymentMethodBinding
    private val infoDialog by lazy { InfoDialog(requireActivity()) }
    private val settingViewModel: SettingViewModel by fragmentViewModel()
    private val authViewModel: AuthenticationViewModel by fragmentViewModel()
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val paymentViewModel: PaymentViewModel by fragmentViewModel()
    /**
     * Collects profile, settings, token and loading results from the other view models into one
     * state that the UI subscribes to.
     */
    private val paymentMethodViewModel: PaymentMethodViewModel by fragmentViewModel()
    private var dropInClient: DropInClient? = null
    private val dropInRequestCode: Int = 100
    private var verifyEmailDialog: VerifyEmailDialogFragment? = null
    private val completionDialog: ProfileCompletionDialog by lazy { ProfileCompletionDialog() }
    private val paymentActivity: PaymentMethodActivity by lazy { requireActivity() as PaymentMethodActivity }
    /**
     * Stays -1 until readExtras or a loaded profile sets it; -1 counts as below 1, so the
     * restricted path is taken.
     */
    private var level: Int = -1
    private var completeProfile: Boolean = false
    private var emailVerified: Boolean = false
    /**
     * -1 means the user has not tapped an option yet, 0 means cash was tapped and 1 means card;
     * applySettings checks it before applying the stored default.
     */
    private var selectedPaymentIndex: Int = -1
    private val dropInRequest: DropInRequest by lazy { DropInRequestFactory() }
    private var selectedPayment: PaymentMethod = PaymentMethod.Cash
    /**
     * Holds the first stored default seen in settings; onBack compares it with selectedPayment to
     * decide whether to ask for confirmation.
     */
    private var initialPayment: PaymentMethod? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readExtras()
        authViewModel.checkAuthentication()
        setupListeners()
        // Uses the values just read from the intent extras, so the dialog can appear before the
        // profile has loaded; the profile subscription calls this again with fresh values.
        showCompleteProfileDialog(level < 1, completeProfile, emailVerified)
        // Supplies the Braintree client token from the payment state
        val client = DropInClient(this) { callback ->
            withState(paymentViewModel) { state ->
                state.btClientToken()?.let { token ->
                    callback.onSuccess(token.clientToken)
                }
            }
        }
        // Registering the fragment routes drop-in results to onDropInSuccess and onDropInFailure.
        client.setListener(this)
        dropInClient = client
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the level branch on each resume. For example, level -1 from missing extras
        // refreshes the restricted page, and level 2 requests settings and the token unless they
        // are already loaded.
        if (level < 1) {
            paymentMethodViewModel.refresh()
            setTopUpVisible(true)
        } else {
            observeSettings()
            observeBtClientToken()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10 is the request code used when ProfileDetailsActivity is started from the completion
        // dialog, so returning from it reloads the profile.
        if (requestCode == 10) {
            fetchProfileOnAuth()
        }
    }

    /**
     * Requests the profile only when both an authentication token and a user id are present;
     * otherwise nothing happens.
     */
    private fun fetchProfileOnAuth() = withState(authViewModel) { authState ->
        authState.authenticationToken?.let {
            authState.userId?.let { userId ->
                profileViewModel.getProfile(userId)
            }
        }
    }

    private fun setupListeners() {
        // Forward touch events to the inner views and handle clicks on the containers
        binding.viewImgBack.setOnTouchListener { _, motionEvent ->
            binding.imgBack.onTouchEvent(motionEvent)
            // Returning false leaves the event unconsumed, so the container's own click listener
            // still fires after the inner view has received the touch.
            return@setOnTouchListener false
        }
        binding.viewImgBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.clDinnCash.setOnTouchListener { _, motionEvent ->
            binding.tvDinnCash.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }
        binding.clDinnCash.setOnClickListener {
            // Tapping cash updates the icons and records the choice; nothing is saved until onBack
            // confirms it.
            setCashSelected(true)
            setCardSelected(false)
            selectedPaymentIndex = 0
            selectedPayment = PaymentMethod.Cash
        }
        binding.clCreditCard.setOnTouchListener { _, motionEvent ->
            binding.tvCreditCard.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }
        binding.clCreditCard.setOnClickListener {
            setCashSelected(false)
            setCardSelected(true)
            selectedPaymentIndex = 1
            selectedPayment = PaymentMethod.CreditCard
        }

        binding.viewTopUp.setOnTouchListener { _, motionEvent ->
            binding.tvTopUpLimit.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }
        binding.viewTopUp.setOnClickListener {
            // Hands the current profile state to a DinnCashLauncher built for this fragment.
            withState(profileViewModel, DinnCashLauncher(this))
        }
        binding.viewEdit.setOnTouchListener { _, motionEvent ->
            binding.tvEdit.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }
        binding.viewEdit.setOnClickListener {
            // Opens Braintree drop-in; its result comes back through onDropInSuccess or
            // onDropInFailure.
            dropInClient?.launchDropIn(dropInRequest)
        }
        binding.clNoInfoCreditCard.setOnTouchListener { _, motionEvent ->
            binding.tvNoInfoCreditCard.onTouchEvent(motionEvent)
            return@setOnTouchListener false
        }
        binding.clNoInfoCreditCard.setOnClickListener {
            dropInClient?.launchDropIn(dropInRequest)
        }
        completionDialog.setDismissListener {
            // Closing the completion dialog leaves the page, because the restricted page has
            // nothing else to offer.
            paymentActivity.onBackPressed()
        }
        completionDialog.setCompleteProfileListener {
            val intent = Intent(
                requireContext(),
                ProfileDetailsActivity::class.java
            )
            with(ProfileDetailsIntentInitializer) { intent.putProfileDetailsExtras() }
            // Request code 10 is matched in onActivityResult to reload the profile on return.
            startActivityForResult(intent, 10, null)
        }
        completionDialog.setVerifyEmailListener {
            withState(profileViewModel) { profileState ->
                profileState.profileInfo()?.let { profile ->
                    if (profile.completeProfile) {
                        // The verification email was already sent when the profile was completed
                        showVerifyEmail(profile.id, profile.email ?: "")
                    } else {
                        // For an incomplete profile the verification email is requested again
                        // instead of showing the code dialog.
                        profileViewModel.resendVerifyEmail(profile.id)
                    }
                }
            }
        }
    }

    private fun setCashSelected(selected: Boolean) {
        binding.imgDinnCash.setImageResource(
            if (selected) R.drawable.ic_selected else R.drawable.ic_oval
        )
    }

    private fun setCardSelected(selected: Boolean) {
        binding.imgCreditCard.setImageResource(
            if (selected) R.drawable.ic_selected else R.drawable.ic_oval
        )
        // The card shows in one of two rows depending on whether card digits are stored, so both
        // icons are kept in step.
        binding.imgNoInfoCreditCard.setImageResource(
            if (selected) R.drawable.ic_selected else R.drawable.ic_oval
        )
    }

    private fun showCompleteProfileDialog(show: Boolean, completeProfile: Boolean, emailVerified: Boolean) {
        if (show) {
            // Dims the page and hides the payment options while the dialog explains the level
            // restriction.
            binding.layoutMain.alpha = 0.22f
            binding.gpPaymentMethod.visibility = View.INVISIBLE
            // Picks the subtitle from the two flags. For example, completeProfile true and
            // emailVerified false gives the verify-email text, and both true give an empty
            // subtitle.
            val subTitle = when {
                !completeProfile && !emailVerified -> "It is only available for Level 1.\nComplete your profile\nto find out more!"
                completeProfile && !emailVerified -> "It is only available for Level 1.\nVerify your email address\nto find out more!"
                else -> ""
            }
            completionDialog.arguments = bundleOf(
                "TITLE" to "Payment methods",
                "SUB_TITLE" to subTitle,
                "COMPLETE_PROFILE" to completeProfile,
                "VERIFY_EMAIL" to emailVerified
            )
            // A dialog not yet added is shown with the arguments bundle; one already added is
            // updated in place instead of being shown twice.
            if (!completionDialog.isAdded) {
                completionDialog.show(
                    parentFragmentManager,
                    "CuriousDialogFragment"
                )
            } else {
                completionDialog.show("Payment methods", subTitle, completeProfile, emailVerified)
            }
        } else {
            // Above the level limit the page is restored to full opacity and any visible
            // completion dialog is dismissed.
            binding.layoutMain.alpha = 1.0f
            binding.gpPaymentMethod.visibility = View.VISIBLE
            if (completionDialog.isAdded && completionDialog.isVisible) {
                completionDialog.dismiss()
            }
        }
    }

    private fun setTopUpVisible(visible: Boolean) {
        // INVISIBLE keeps the rows' layout space, unlike the GONE used in applySettings.
        binding.tvSubtitle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.clDinnCash.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding.clNoInfoCreditCard.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun onBack() {
        // With no stored default seen yet, the page closes without asking. Otherwise a change
        // prompts a dialog: for example, a stored Cash default and a later tap on the card row
        // show the credit-card confirmation.
        initialPayment?.let { initialPayment ->
            if (selectedPayment != initialPayment) {
                if (selectedPayment == PaymentMethod.Cash) {
                    showDinnCashConfirm()
                } else if (selectedPayment == PaymentMethod.CreditCard) {
                    showCreditCardConfirm()
                }
            } else {
                requireActivity().finish()
            }
        } ?: run {
            requireActivity().finish()
        }
    }

    private fun showCreditCardConfirm() {
        infoDialog
            .setDialogTitle("Payment method")
            .setMessage("Choose credit card as your\ndefault payment method?")
            .setPrimaryText(getString(R.string.dialog_sure_button))
            .setSecondaryText(getString(R.string.dialog_another_time_button))
            .makeTextBold()
            .setOnPrimaryClick {
                // Saving starts the setting request; the SettingState.payment subscription
                // finishes the activity once it succeeds.
                settingViewModel.setPayment(PaymentMethod.CreditCard.value)
            }
            .setOnSecondaryClick {
                // Declining leaves without saving, keeping the stored default.
                requireActivity().finish()
            }
            .show()
    }

    private fun showDinnCashConfirm() {
        infoDialog
            .setDialogTitle("Payment method")
            .setMessage("Choose DinnCash as your\ndefault payment method?")
            .setPrimaryText(getString(R.string.dialog_sure_button))
            .setSecondaryText(getString(R.string.dialog_another_time_button))
            .makeTextBold()
            .setOnPrimaryClick {
                // As in the card dialog, a successful save closes the activity through the payment
                // subscription.
                settingViewModel.setPayment(PaymentMethod.Cash.value)
            }
            .setOnSecondaryClick {
                requireActivity().finish()
            }
            .show()
    }

    private fun applySettings(settings: List<ProfileSettingResponse.ProfileSetting>) {
        // Each entry is matched by its setting name against the PaymentLabel labels, and entries
        // with other names are ignored.
        settings.forEach { setting ->
            if (setting.setting.name == PaymentLabel.img.label) {
                setting.value?.let {
                    // Loads the card image from the setting value into imgCard.
                    Glide.with(requireContext())
                        .load(setting.value)
                        .into(binding.imgCard)
                }
            } else if (setting.setting.name == PaymentLabel.digits.label) {
                setting.value?.let {
                    binding.clNoInfoCreditCard.visibility = View.GONE
                    binding.clCreditCard.visibility = View.VISIBLE
                    // Shows only the stored digits behind a mask; for example, the value 4242 is
                    // displayed as "•••• 4242".
                    binding.tvCreditCardDescription.text = "•••• $it"
                } ?: run {
                    // With no stored digits, the add-card row replaces the card row and the cash
                    // icon is marked. Setting the index to 0 also stops a default entry later in
                    // the list from changing the icons.
                    binding.clNoInfoCreditCard.visibility = View.VISIBLE
                    binding.clCreditCard.visibility = View.GONE
                    selectedPaymentIndex = 0
                    setCashSelected(true)
                    setCardSelected(false)
                }
            } else if (setting.setting.name == PaymentLabel.default_.label) {
                setting.value?.let {
                    // Any value other than "cash" is treated as credit card.
                    val selected = setting.value == PaymentMethod.Cash.value
                    // The stored default only drives the radio icons and the current choice while
                    // the user has not tapped an option yet (index -1). A tap sets the index to 0
                    // or 1, and later settings updates then leave both alone.
                    val storedPayment = if (selected) PaymentMethod.Cash else PaymentMethod.CreditCard
                    if (selectedPaymentIndex == -1) {
                        setCashSelected(selected)
                        setCardSelected(!selected)
                        selectedPayment = storedPayment
                    }
                    // Records the stored default only once, so later settings updates do not move
                    // the baseline that onBack compares against.
                    if (initialPayment == null) initialPayment = storedPayment
                }
            }
        }
    }

    private fun showVerifyEmail(id: String, email: String) {
        // The dialog is created once and reused; later calls keep the email and id it was first
        // built with.
        if (verifyEmailDialog == null) {
            verifyEmailDialog = VerifyEmailDialogFragment.newInstance(
                email,
                id
            )
        }

        // Listeners are set again on each call, so the current ones replace any set earlier.
        verifyEmailDialog?.let { dialog ->
            dialog.setOtpChangeListener { view, hasFocus ->
                showKeyboard(view, hasFocus)
            }
            dialog.setCancelListener {
                // Re-fetch the profile when the dialog is cancelled
                fetchProfileOnAuth()
            }
            // Sends the update with the loaded passcode hash as the message, or with an empty
            // message when no hash is loaded.
            dialog.setNextListener {
                withState(authViewModel, profileViewModel) { authState, profileState ->
                    profileState.profileInfo()?.let { profileInfo ->
                        profileState.passcodeHash()?.hash?.let { message ->
                            profileViewModel.updateEmail(
                                profileInfo.id,
                                email,
                                message
                            )
                        } ?: kotlin.run {
                            profileViewModel.updateEmail(profileInfo.id, email, "")
                        }
                    }
                }
            }
            // Hides the payment group while the dialog is fullscreen so it does not show behind
            // it.
            dialog.setBlurListener { _, fullscreen ->
                binding.gpPaymentMethod.visibility = if (fullscreen) View.GONE else View.VISIBLE
            }
            // Showing is skipped when the dialog is already attached.
            if (!dialog.isAdded) {
                dialog.show(
                    childFragmentManager,
                    "VerifyEmailDialogFragment"
                )
            }
        }
    }

    /**
     * Saves the card nonce as the default credit card
     */
    internal fun saveCreditCardNonce(nonce: String) {
        settingViewModel.setDefaultCreditCard(nonce, true)
    }

    private fun observeSettings() {
        // Fetches settings when the current value is anything but Success, so loaded settings are
        // not fetched again on each resume.
        withState(settingViewModel) { state ->
            if (state.profileSetting !is Success) {
                settingViewModel.getProfileSetting()
            }
        }
    }

    private fun observeBtClientToken() = withState(paymentViewModel) { state ->
        if (!state.btLoading && state.btClientToken !is Success) {
            paymentViewModel.getBtClientToken()
        }
    }

    private fun readExtras() {
        // Missing extras fall back to level -1 and false for both flags, which leads to the
        // restricted view.
        level = paymentActivity.intent.extras?.getInt(
            PaymentMethodActivity.getLevelDataExtra(),
            -1
        ) ?: -1
        emailVerified = paymentActivity.intent.extras?.getBoolean(
            PaymentMethodActivity.getVerifyEmailDataExtra()
        ) ?: false
        completeProfile = paymentActivity.intent.extras?.getBoolean(
            PaymentMethodActivity.getCompleteProfileDataExtra()
        ) ?: false
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        Log.d("TAG", String.format("%s => %s", PaymentMethodFragment::class.simpleName, "onDropInSuccess"))
        // A null nonce leaves the settings unchanged; otherwise the nonce string is saved as the
        // default card, and the defaultCreditCard subscription applies the response.
        withState(profileViewModel, paymentViewModel) { _, _ ->
            dropInResult.paymentMethodNonce?.let { nonce ->
                saveCreditCardNonce(nonce.string)
            }
        }
    }

    override fun onDropInFailure(error: java.lang.Exception) {
        Log.d("TAG", String.format("%s => %s", PaymentMethodFragment::class.simpleName, "onDropInFailure"), error)
        // After a drop-in failure the payment status is checked; its result reaches the page
        // through the checkPayment subscription.
        paymentViewModel.checkPayment()
    }

    private fun observeViewModels() {
        // Runs from onCreate, before the view exists, so results that arrive later reach the page
        // through paymentMethodViewModel.
        authViewModel.selectSubscribe(AuthenticationState::userId) { userId ->
            userId?.let {
                profileViewModel.getProfile(userId)
            }
        }
        // uniqueOnly with a fresh random id delivers each value once instead of redelivering the
        // last one when the lifecycle restarts.
        profileViewModel.asyncSubscribe(ProfileState::profileInfo, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) { profile ->
            paymentMethodViewModel.saveProfile(profile)
            // Replaces the values read from the intent extras with the loaded profile and repeats
            // the level branch used in onResume.
            level = profile.level
            completeProfile = profile.completeProfile
            emailVerified = profile.emailVerified
            showCompleteProfileDialog(level < 1, completeProfile, emailVerified)
            if (level < 1) {
                paymentMethodViewModel.refresh()
                setTopUpVisible(true)
            } else {
                observeSettings()
                observeBtClientToken()
            }
        }
        profileViewModel.selectSubscribe(ProfileState::loading) {
            paymentMethodViewModel.setProfileLoading(loading = it)
        }
        settingViewModel.asyncSubscribe(SettingState::profileSetting, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) { data ->
            paymentMethodViewModel.saveSettings(data.profileSetting)
        }
        // A card saved through drop-in answers with the new settings, which the page shows.
        settingViewModel.asyncSubscribe(SettingState::defaultCreditCard, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) { data ->
            paymentMethodViewModel.saveSettings(data.profileSetting)
        }
        // Both loading flags write the same checking field, so whichever changed last sets it.
        settingViewModel.selectSubscribe(SettingState::addCreditCardLoading) {
            paymentMethodViewModel.setCheckingPayment(checking = it)
        }
        settingViewModel.selectSubscribe(SettingState::profileSettingLoading) {
            paymentMethodViewModel.setCheckingPayment(checking = it)
        }
        settingViewModel.asyncSubscribe(SettingState::payment, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) {
            // A successful default-payment save ends the confirmation flow by closing the
            // activity.
            requireActivity().finish()
        }
        paymentViewModel.asyncSubscribe(PaymentState::btClientToken, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) { data ->
            paymentMethodViewModel.saveToken(data)
        }
        paymentViewModel.selectSubscribe(PaymentState::loading) {
            paymentMethodViewModel.setLoading(loading = it)
        }
        paymentViewModel.asyncSubscribe(PaymentState::checkPayment, uniqueOnly(UUID.randomUUID().toString()), {
            ErrorHandler.handleBaseFragmentError(this, it)
        }) { data ->
            paymentMethodViewModel.saveSettings(data.checkPayment)
        }

        // The progress bar keeps its space when hidden, while the blocking overlay is removed from
        // the layout.
        paymentMethodViewModel.selectSubscribe(PaymentMethodState::loading) { isLoading ->
            binding.lpbLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        paymentMethodViewModel.selectSubscribe(PaymentMethodState::pageData) { pageData ->
            pageData?.let {
                // Page data makes the rows visible before the settings adjust which card row
                // shows.
                setTopUpVisible(true)
                applySettings(pageData.data.settings)
            }
        }
        paymentMethodViewModel.selectSubscribe(PaymentMethodState::throwable) { error ->
            if (error != null) {
                // Any non-null error shows the generic error dialog; a null value leaves the page
                // unchanged.
                showSomethingWrongDialog()
            }
        }
    }

    /**
     * value is the string sent through setPayment and compared against the stored default setting.
     */
    sealed class PaymentMethod(val value: String) {
        object Cash : PaymentMethod("cash")
        object CreditCard : PaymentMethod("credit_card")
    }
}
