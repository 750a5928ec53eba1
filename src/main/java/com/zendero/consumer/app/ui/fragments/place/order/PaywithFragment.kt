/*
 * Shows a bottom-sheet dialog for choosing how to pay, between an in-app balance row and a
 * saved-card row, and reports each choice to the target fragment. Values come from the arguments
 * in onViewCreated, or later from updateContent, and refreshContent renders them: nonce state,
 * balance text, card details from the settings list, row variants and check marks. Each tap builds
 * an Intent whose action is a ResultAction label and whose extra is the balance, then calls the
 * target fragment's onActivityResult directly with request code 0. Two flags carry a card choice
 * across a later refresh: bindSettings consumes resultPending and notifyResultIfPending consumes
 * selectionPending. dismissWithAnimation slides the sheet out before the base dismissal runs.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.PaymentLabel
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import app.binding.FragmentPaywithBinding
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class PaywithFragment : BaseDialogFragment() {
    companion object {
        /**
         * Extra key under which every result Intent carries the current balance.
         */
        private var PRICE_KEY = "price"

        /**
         * Records whether the last settings list had card digits, and so decides between the card
         * and empty-card actions and between change and add.
         */
        private sealed class CardState {
            object NoCardState : CardState()
            object HasCardState : CardState()
        }

        /**
         * Each label becomes the action string of the Intent sent to the target fragment, which
         * tells the receiver which row was tapped.
         */
        sealed class ResultAction(val label: String) {
            object DinCashAction : ResultAction("DinCash")
            object CardAction : ResultAction("Card")
            object EmptyCardAction : ResultAction("Empty Card")
            object TopUpAction : ResultAction("TopUp")
            object AddCardAction : ResultAction("Add Card")
            object ChangeCardAction : ResultAction("Change Card")
        }

        /**
         * Parcelable so it can travel in the arguments bundle under the "EXTRA_DINCASH_TYPE_DATA"
         * key; picks which balance row variant is shown and what its taps do.
         */
        sealed class DinCashType : Parcelable {
            @Parcelize object NotCompleteProfile : DinCashType()
            @Parcelize object Normal : DinCashType()
            @Parcelize object NotVerify : DinCashType()
        }
    }

    /* Creating a lazy injector. */
    private val nonceChecker by inject<NonceCheckerRepository>()

    /**
     * Set in onCreateView; every other method touches it, so none may run before the view exists.
     */
    private lateinit var vb: FragmentPaywithBinding

    /**
     * Starts as NoCardState and changes only when bindSettings meets a digits setting; if a list
     * has no digits entry, the previous state stays.
     */
    private lateinit var cardState: CardState

    private val slideOutAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
    }

    private val slideInAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_up)
    }
    /**
     * A resource id for the card image; 0 or -1 makes bindSettings load the image named in the
     * settings instead.
     */
    private var drawable: Int = 0
    private var price: Double = 0.0

    private lateinit var selectPayment: PaymentType
    private lateinit var dincashType: DinCashType
    private lateinit var settings: List<ProfileSettingResponse.ProfileSetting>

    /**
     * Invoked from the empty balance row when the type is NotCompleteProfile; stays null and does
     * nothing until the host sets it.
     */
    private var notCompleteProfileListener: (() -> Unit)? = null
    private var notVerifyListener: (() -> Unit)? = null

    /**
     * Set after a change/add card tap so the next bindSettings resends the card result once the
     * new settings arrive.
     */
    private var resultPending: Boolean = false
    /**
     * Set after an empty-card tap; notifyResultIfPending then reports CardAction and dismisses.
     */
    private var selectionPending: Boolean = false
    /**
     * True from the first frame of the slide-out until either animation ends; keeps a running
     * slide-out from being restarted.
     */
    private var animating: Boolean = false

    private var fee: Double = 0.0
    private var balance: Double = 0.0
    /**
     * Negative values replace both rows with their disabled overlays; 0 picks the level-0 hint
     * text.
     */
    private var level: Int = 0

    init {
        cardState = CardState.NoCardState
    }

    /**
     * The listener is replaced on each call while the animation object is shared, so when a second
     * call comes during a running slide-out, only the newest onEnd runs when it finishes.
     */
    private fun slideOutThen(
        view: View,
        onEnd: () -> Unit,
    ) {
        // animating turns true only at onAnimationStart, on the first drawn frame, so two calls
        // within the same frame can both start it.
        if (!animating) {
            view.startAnimation(slideOutAnimation)
        }

        slideOutAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animation?) {
                    animating = false
                    // Hidden before onEnd so the sheet does not flash back in during the base
                    // dismissal.
                    view.visibility = View.INVISIBLE
                    onEnd()
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            },
        )
    }

    private fun bindListeners() {
        with(vb) {
            // Empty click listeners make these views clickable, so they take taps that would
            // otherwise reach views below them.
            gpDinnCash.viewDinnCash.setOnClickListener {}
            gpDinnCashDisable.viewDisableDinnCash.setOnClickListener {}
            gpDinnCardDisable.viewDisableCard.setOnClickListener {}
            // Forward the touch to the row's children
            gpDinnCash.viewDinnCashTapArea.setOnTouchListener { _, event ->
                val textView = gpDinnCash.tvDinnCash
                // Each child gets the same event so it can follow the tap area's touch state;
                // returning false lets the tap area go on to its own click handling.
                val image = gpDinnCash.tvDinnCashDescription
                val layout = gpDinnCash.viewDinnCash
                textView.onTouchEvent(event)
                image.onTouchEvent(event)
                layout.onTouchEvent(event)
                false
            }
            gpDinnCash.viewDinnCashTapArea.setOnClickListener {
                // Only a Normal type reports a balance choice; incomplete or unverified profiles
                // ignore this tap and use the empty row's prompt instead.
                when (dincashType) {
                    DinCashType.Normal -> {
                        do {
                            // The do-while(false) block lets break skip the result when no target
                            // fragment is set; the dismissal after it still runs.
                            val target: Fragment = targetFragment ?: break
                            val action = ResultAction.DinCashAction.label
                            val intent =
                                Intent().apply {
                                    this.action = action
                                    putExtra(PRICE_KEY, balance)
                                }
                            target.onActivityResult(0, Activity.RESULT_OK, intent)
                        } while (false)
                        dismissWithAnimation()
                    }
                    else -> Unit
                }
            }
            gpDinnCash.viewTopUp.setOnTouchListener { _, event ->
                val textView = gpDinnCash.tvTopUP
                textView.onTouchEvent(event)
                false
            }
            // Top-up reports TopUpAction and closes the sheet, whatever the card or balance state.
            gpDinnCash.viewTopUp.setOnClickListener {
                do {
                    val target: Fragment = targetFragment ?: break
                    val action = ResultAction.TopUpAction.label
                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
                dismissWithAnimation()
            }
            gpDinnCard.viewChangeCard.setOnTouchListener { _, event ->
                val textView = gpDinnCard.tvChangeCard
                textView.onTouchEvent(event)
                false
            }
            // Reports ChangeCardAction when card digits are known and AddCardAction otherwise, and
            // leaves the sheet open so the refreshed settings can be shown.
            gpDinnCard.viewChangeCard.setOnClickListener {
                do {
                    val target: Fragment = targetFragment ?: break
                    val action =
                        when (cardState) {
                            CardState.HasCardState -> ResultAction.ChangeCardAction.label
                            CardState.NoCardState -> ResultAction.AddCardAction.label
                        }

                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
                // Set even when no target exists, so the next bindSettings may still try to send a
                // card result.
                resultPending = true
            }
            gpDinnCashEmpty.profileView.setOnTouchListener { _, event ->
                val textView = gpDinnCashEmpty.profileText
                textView.onTouchEvent(event)
                false
            }
            // Runs the host's callback for the current profile state; a Normal type never shows
            // this row, so its tap does nothing.
            gpDinnCashEmpty.profileView.setOnClickListener {
                when (dincashType) {
                    DinCashType.NotCompleteProfile -> notCompleteProfileListener?.invoke()
                    DinCashType.NotVerify -> notVerifyListener?.invoke()
                    DinCashType.Normal -> Unit
                }
            }
            gpDinnCardEmpty.viewEmptyCreditCard.setOnTouchListener { _, event ->
                val textView = gpDinnCardEmpty.tvEmptyCreditCard
                textView.onTouchEvent(event)
                false
            }
            gpDinnCardEmpty.viewEmptyCreditCard.setOnClickListener {
                // Set before the result is sent, so the flag is already in place if the receiver
                // calls notifyResultIfPending straight away.
                selectionPending = true

                do {
                    val target: Fragment = targetFragment ?: break
                    val action = ResultAction.EmptyCardAction.label
                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
            }
            gpDinnCard.viewCreditCard.setOnTouchListener { _, event ->
                val textView = gpDinnCard.tvCreditCard
                val image = gpDinnCard.imgCreditCard
                val next = gpDinnCard.tvCreditCardDescription
                // This row also forwards the event to the empty-card text, which sits in the other
                // row group.
                val linearLayout = gpDinnCardEmpty.tvEmptyCreditCard

                textView.onTouchEvent(event)
                image.onTouchEvent(event)
                next.onTouchEvent(event)
                linearLayout.onTouchEvent(event)
                false
            }
            // Reports the card or empty-card action from the current cardState but does not
            // dismiss, unlike the tap area below.
            gpDinnCard.viewCreditCard.setOnClickListener {
                val option =
                    when (cardState) {
                        CardState.NoCardState -> ResultAction.EmptyCardAction
                        CardState.HasCardState -> ResultAction.CardAction
                    }
                do {
                    val target: Fragment = targetFragment ?: break
                    val action = option.label
                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
            }
            gpDinnCard.viewCreditCardTapArea.setOnTouchListener { _, event ->
                val textView = gpDinnCard.tvCreditCard
                val image = gpDinnCard.imgCreditCard
                val next = gpDinnCard.tvCreditCardDescription
                val linearLayout = gpDinnCardEmpty.tvEmptyCreditCard
                val button = gpDinnCard.viewCreditCard
                textView.onTouchEvent(event)
                image.onTouchEvent(event)
                next.onTouchEvent(event)
                linearLayout.onTouchEvent(event)
                button.onTouchEvent(event)
                false
            }
            gpDinnCard.viewCreditCardTapArea.setOnClickListener {
                val option =
                    when (cardState) {
                        CardState.NoCardState -> ResultAction.EmptyCardAction
                        CardState.HasCardState -> ResultAction.CardAction
                    }
                do {
                    val target: Fragment = targetFragment ?: break
                    val action = option.label
                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
                // Closes the sheet only for a known card; an empty-card tap leaves it open for the
                // card to be added.
                return@setOnClickListener when (option) {
                    ResultAction.CardAction -> dismissWithAnimation()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Starts the slide-in and makes the view visible at its end, which also clears animating.
     */
    private fun slideUp(view: View) {
        view.startAnimation(slideInAnimation)
        slideInAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    view.visibility = View.VISIBLE
                    animating = false
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            },
        )
    }

    /**
     * Shows exactly one of the normal and empty balance rows and always hides the disabled
     * overlay; the empty row's prompt text depends on which profile step is missing.
     */
    private fun updateDinCashView(
        dinCashType: DinCashType,
        price: Double,
    ) {
        when {
            dinCashType == DinCashType.NotCompleteProfile -> {
                vb.gpDinnCash.root.visibility = View.GONE
                vb.gpDinnCashEmpty.root.visibility = View.VISIBLE
                vb.gpDinnCashDisable.root.visibility = View.GONE
                vb.gpDinnCashEmpty.profileText.text = "Complete profile?"
            }
            dinCashType == DinCashType.NotVerify -> {
                vb.gpDinnCash.root.visibility = View.GONE
                vb.gpDinnCashEmpty.root.visibility = View.VISIBLE
                vb.gpDinnCashDisable.root.visibility = View.GONE
                vb.gpDinnCashEmpty.profileText.text = "Verify email address?"
            }
            dinCashType == DinCashType.Normal -> {
                vb.gpDinnCash.root.visibility = View.VISIBLE
                vb.gpDinnCashEmpty.root.visibility = View.GONE
                vb.gpDinnCashDisable.root.visibility = View.GONE
            }
        }
    }

    private fun refreshContent() {
        // Nonce state is applied first, so the card info or expired message is right before the
        // card row is filled.
        setNonceExpired(nonceChecker.isExpireNonce())

        vb.gpDinnCash.tvDinnCashDescription.text =
            String.format(
                "%s: %s %s",
                getString(R.string.current_balance),
                getString(R.string.local_currency),
                String.format(Locale.ENGLISH, "%.2f", balance),
            )
        // With a negative level the settings are not bound and the row visibilities are left as
        // they were, with both disabled overlays on top.
        if (level >= 0) {
            bindSettings(settings)
            updateDinCashView(dincashType, price)
        } else {
            vb.gpDinnCashDisable.root.visibility = View.VISIBLE
            vb.gpDinnCardDisable.root.visibility = View.VISIBLE
        }

        // -1.0 is the default when the argument is missing, so a missing balance or fee closes the
        // sheet straight after rendering.
        when (balance) {
            -1.0 -> dismissWithAnimation()
        }

        when (fee) {
            -1.0 -> dismissWithAnimation()
        }

        // NONE leaves both check marks as they were.
        when (selectPayment) {
            PaymentType.CARD -> {
                vb.imgDinnCashCheckMark.visibility = View.INVISIBLE
                vb.imgCreditCardCheckMark.visibility = View.VISIBLE
            }
            PaymentType.DinCash ->
                {
                    vb.imgDinnCashCheckMark.visibility = View.VISIBLE
                    vb.imgCreditCardCheckMark.visibility = View.INVISIBLE
                }
            PaymentType.NONE -> Unit
        }
        // Tapping the backdrop view closes the sheet with the slide-out.
        vb.rbView.setOnClickListener { dismissWithAnimation() }
    }

    /**
     * Applies each known setting by name and ignores all others; later entries with the same name
     * override earlier ones.
     */
    private fun bindSettings(settings: List<ProfileSettingResponse.ProfileSetting>) {
        for (setting in settings) {
            when (setting.setting.name) {
                PaymentLabel.img.label -> {
                    if (drawable == 0 || drawable == -1) {
                        Glide.with(requireContext())
                            .load(
                                if (!setting.value.isNullOrEmpty()) {
                                    // A value of digits only is passed to Glide as an Int, which
                                    // it loads as a resource id (for example "12345" becomes
                                    // 12345); any other value is passed as a string.
                                    if (setting.value != null && TextUtils.isDigitsOnly(setting.value)) {
                                        setting.value?.toInt()
                                    } else {
                                        setting.value
                                    }
                                } else {
                                    setting.value
                                },
                            )
                            .into(vb.gpDinnCard.imgCreditCard)
                    } else {
                        Glide.with(requireContext())
                            .load(drawable).into(vb.gpDinnCard.imgCreditCard)
                    }
                }
                PaymentLabel.digits.label -> {
                    // Known digits show masked as "•••• 4242" for a value of "4242" and switch to
                    // the filled card row; a null value switches to the empty-card row.
                    if (setting.value != null) {
                        vb.gpDinnCard.tvCreditCardDescription.text = "•••• ${setting.value}"
                        cardState = CardState.HasCardState
                        vb.gpDinnCard.tvChangeCard.text = "Update"
                        vb.gpDinnCardEmpty.root.visibility = View.GONE
                        vb.gpDinnCard.root.visibility = View.VISIBLE
                    } else {
                        cardState = CardState.NoCardState
                        vb.gpDinnCard.tvChangeCard.text = ""
                        vb.gpDinnCardEmpty.root.visibility = View.VISIBLE
                        vb.gpDinnCard.root.visibility = View.GONE
                    }
                }
                PaymentLabel.default_.label -> {
                }
                else -> Unit
            }
        }

        // Resends the card choice after a change/add flow only while card is the selected payment;
        // this runs after the loop so cardState already reflects the new digits.
        if (resultPending && selectPayment == PaymentType.CARD) {
            val option =
                when (cardState) {
                    CardState.NoCardState -> ResultAction.EmptyCardAction
                    CardState.HasCardState -> ResultAction.CardAction
                }
            do {
                val target: Fragment = targetFragment ?: break
                val action = option.label
                val intent =
                    Intent().apply {
                        this.action = action
                        putExtra(PRICE_KEY, balance)
                    }
                target.onActivityResult(0, Activity.RESULT_OK, intent)
            } while (false)
        }
        // Cleared on every call, so a pending result is tried once at most, even when payment is
        // not card.
        resultPending = false
    }

    /**
     * The overlay is only made invisible while the progress bar is removed from layout.
     */
    fun setLoading(loading: Boolean) {
        vb.viewLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        vb.lpbLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setOnNotCompleteProfileListener(listener: () -> Unit) {
        notCompleteProfileListener = listener
    }

    fun setOnNotVerifyListener(listener: () -> Unit) {
        notVerifyListener = listener
    }

    /**
     * The base dismissal runs only from the slide-out's end callback, so the sheet leaves the
     * screen before the dialog goes.
     */
    override fun dismissWithAnimation() {
        slideOutThen(vb.clBottomSlide) { super.dismissWithAnimation() }
    }

    override fun getTheme(): Int = R.style.BottomDialogSheet
    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_white

    /**
     * Called by the host after an empty-card flow; if one was started, reports CardAction, then
     * dismisses; otherwise it only clears the flag.
     */
    fun notifyResultIfPending() {
        when (selectionPending) {
            true -> {
                do {
                    val target: Fragment = targetFragment ?: break
                    val action = ResultAction.CardAction.label
                    val intent =
                        Intent().apply {
                            this.action = action
                            putExtra(PRICE_KEY, balance)
                        }
                    target.onActivityResult(0, Activity.RESULT_OK, intent)
                } while (false)
                selectionPending = false
                dismissWithAnimation()
            }
            false -> Unit
        }

        selectionPending = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept in vb before the root is returned, so onViewCreated can use it.
        with(FragmentPaywithBinding.inflate(inflater, container, false)) {
            vb = this
            return vb.root
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Durations are set before the slide-in is posted; posting waits until the sheet has been
        // laid out.
        slideOutAnimation.duration = 300
        slideInAnimation.duration = 300
        vb.clBottomSlide.post { slideUp(vb.clBottomSlide) }

        level = requireArguments().getInt("level")
        // These casts throw if the key is missing or holds another type, so callers must supply
        // settings, the DinCash type and the payment type.
        settings = requireArguments().get("settings") as List<ProfileSettingResponse.ProfileSetting>
        dincashType = requireArguments().get("EXTRA_DINCASH_TYPE_DATA") as DinCashType
        balance = requireArguments().getDouble("balance", -1.0)
        fee = requireArguments().getDouble("fee", -1.0)
        selectPayment = requireArguments().get("payment") as PaymentType
        drawable = requireArguments().getInt("drawable")
        price = requireArguments().getDouble("price")

        // Must follow the argument reads, since refreshContent reads every lateinit field set
        // above.
        refreshContent()
        bindListeners()

        // Only level 0 gets its own hint; any other level, negative ones too, gets the
        // higher-level text.
        vb.tvHint.text = when (level) {
            0 -> getString(R.string.pay_with_hint_level0)
            else -> getString(R.string.pay_with_hint_above_level1)
        }

        // Fires for both the down and up of the back key; returning false leaves the event
        // unconsumed.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissWithAnimation()
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Card info and the expired-session message are mutually exclusive.
     */
    fun setNonceExpired(isExpire: Boolean) {
        with(vb.gpDinnCard) {
            gpCardInfo.visibility = if (!isExpire) View.VISIBLE else View.GONE
            tvNonceSessionExpired.visibility = if (isExpire) View.VISIBLE else View.GONE
        }
    }

    /**
     * Replaces all displayed state at once and renders it again; listeners are not rebound, since
     * they read the fields when tapped.
     */
    fun updateContent(
        balance: Double,
        fee: Double,
        payment: PaymentType,
        dincashType: DinCashType,
        settings: List<ProfileSettingResponse.ProfileSetting>,
        level: Int,
        drawable: Int,
        price: Double,
    ) {
        this.balance = balance
        this.fee = fee
        selectPayment = payment
        this.dincashType = dincashType
        this.settings = settings
        this.level = level
        this.drawable = drawable
        this.price = price
        refreshContent()
    }
}
