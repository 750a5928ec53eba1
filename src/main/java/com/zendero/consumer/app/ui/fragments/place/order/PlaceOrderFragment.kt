/*
 * Renders the order screen for a cart: the restaurant banner, the cart list, the payment row and
 * the place-order button. The shared ordering logic sits in the base class and reaches this view
 * through the overridden hooks. Two view-model subscriptions drive it: restaurant data redraws the
 * banner, and an empty live order clears the stored payment nonce and finishes the activity.
 * updateRestaurantState picks one availability banner by a fixed priority and passes it on to
 * setOrderMode and the cart controller's hint flags. The button's enabled state depends on the
 * label text that setPlaceOrderEnabled writes, so that label must be set before
 * updatePlaceOrderButton runs.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.controllers.CartController
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import com.zendero.consumer.app.ui.fragments.discover.RestaurantDetailFragment
import easysnackbar.EasySnackBar
import app.binding.FragmentPlaceOrderBinding
import org.koin.android.ext.android.inject
import app.util.LoginPromptBuilder
import app.util.OpenHoursChecker
import app.util.dpToPx
import app.util.measureTextWidth
import java.util.Calendar
import java.util.Locale

class PlaceOrderFragment : BasePlaceOrder() {
    /**
     * Binding inflated in onCreateView; every method below reads views through it, so none of them
     * may run before the view is created.
     */
    internal lateinit var vb: FragmentPlaceOrderBinding
    /**
     * Written by setPlaceOrderLoading and reported by isPlaceOrderLoading; it changes even when
     * the loading overlay itself is left untouched.
     */
    private var placeOrderLoading = false
    /**
     * Holds each snackbar shown by showMessage; emptied in onDestroy.
     */
    private val snackbars: MutableList<Any> = ArrayList()

    private val liveCheckRepository: LiveCheckRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment instance here, not once per created view.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentPlaceOrderBinding.inflate(inflater, container, false)

        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()

        snackbars.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set again on every view creation, before the listeners are wired.
        CacheOrder.askedToKeepOrder = true

        // Reads vb, so it has to follow onCreateView.
        setupListeners()
    }

    override fun showHintText(text:String) {
        vb.tvDistance.text = text
    }
    override fun showItemCount(count:Int){
        //not uses
    }

    override fun onCartRefreshed() {}

    override fun onPaymentRefreshed() {}

    private fun observeViewModels() {
        getRestaurantViewModel().asyncSubscribe(RestaurantState::restaurantData, onSuccess = { restaurant ->
            showRestaurant(restaurant)
        })

        // Selects only the order field, so the block runs when the live order changes rather than
        // on every state update.
        getLiveOrderViewModel().selectSubscribe(RestaurantMenuItemState::order) { liveOrder ->
            // Nothing left to order: drop the payment nonce and leave
            if (liveOrder.data.isEmpty()) {
                getPlaceOrderViewModel().nonceRepo.clearNonce()

                // While the order still has items, this subscription does nothing.
                requireActivity().finish()
            }
        }
    }

    /**
     * showMessage calls this after every error message, so a failed action re-reads the restaurant
     * and may disable the button.
     */
    private fun checkRestaurantStatus() {
        // The loading callback is ignored; on success the restaurant is redrawn; on an error the
        // button is disabled.
        liveCheckRepository.checkRestaurantStatus(
            getRestaurant(),
            {},
            { restaurant -> showRestaurant(restaurant) },
            { updatePlaceOrderButton(false, false) }
        )
    }

    /**
     * Stores the checked restaurant through updateRestaurant, then dims or hides banner parts when
     * it is unavailable. The banner text is read from getRestaurant() rather than from the
     * argument. Blocks are sized to their text, and child views are disabled so that only the
     * outer info view takes taps.
     */
    fun showRestaurant(checkedRestaurant: Restaurant) {
        updateRestaurant(checkedRestaurant)
        if (!checkedRestaurant.isAvailable) {
            updatePlaceOrderButton(false, false)
        }

        // When unavailable, the no-longer-available line shows, the name drops to 0.7 alpha and
        // the cart list to 0.3. Walk time becomes INVISIBLE rather than GONE, so the banner keeps
        // its height.
        vb.subShoppingCartBanner.noLongerAvailableText.visibility =
            if (!checkedRestaurant.isAvailable) View.VISIBLE else View.GONE
        vb.subShoppingCartBanner.restaurantNameText.alpha = if (checkedRestaurant.isAvailable) 1f else 0.7f
        vb.cartItems.alpha = if (!checkedRestaurant.isAvailable) 0.3f else 1f
        vb.subShoppingCartBanner.walkTimeText.visibility =
            if (!checkedRestaurant.isAvailable) View.INVISIBLE else View.VISIBLE
        if (!checkedRestaurant.isAvailable) {
            updatePlaceOrderButton(false, false)
        }

        vb.subShoppingCartBanner.restaurantNameText.text = getRestaurant().name
        vb.subShoppingCartBanner.stationText.text = getRestaurant().buildingName
        vb.subShoppingCartBanner.stationText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        vb.subShoppingCartBanner.addressText.text = getRestaurant().address
        vb.subShoppingCartBanner.countryCodeText.text =
            getRestaurant().country.name + " " + getRestaurant().postalCode
        vb.subShoppingCartBanner.walkTimeText.text = getRestaurant().distanceLabel

        // Returns false, so after passing the event to the phone icon the phone view still handles
        // the touch itself and its click listener can fire.
        vb.subShoppingCartBanner.phoneView.setOnTouchListener { _, event ->
            vb.subShoppingCartBanner.phoneImage.onTouchEvent(event)
            false
        }
        vb.subShoppingCartBanner.phoneView.setOnClickListener { showDirections() }
        // The phone view is wired above but hidden here, and setupListeners hides it as well.
        vb.subShoppingCartBanner.phoneView.visibility = View.GONE
        vb.subShoppingCartBanner.phoneImage.visibility = View.GONE

        // Size the name and address blocks to their text plus padding
        val padding = dpToPx(20)
        val nameLayoutParams = vb.subShoppingCartBanner.restaurantNameView.layoutParams
        // The name block becomes the measured text width plus the pixel value of 20 dp; a 120 px
        // name gets 120 px plus that padding.
        nameLayoutParams.width = vb.subShoppingCartBanner.restaurantNameText.measureTextWidth() + padding
        vb.subShoppingCartBanner.restaurantNameView.layoutParams = nameLayoutParams
        vb.subShoppingCartBanner.restaurantNameView.requestLayout()

        val stationWidth = vb.subShoppingCartBanner.stationText.measureTextWidth()
        val addressWidth = vb.subShoppingCartBanner.addressText.measureTextWidth()
        val countryWidth = vb.subShoppingCartBanner.countryCodeText.measureTextWidth()
        // The address block takes the widest of its three lines; widths of 180, 240 and 150 px
        // give 240 px plus the same 20 dp padding.
        val maxWidth = maxOf(maxOf(stationWidth, addressWidth), countryWidth)
        val addressLayoutParams = vb.subShoppingCartBanner.addressLayout.layoutParams
        addressLayoutParams.width = maxWidth + dpToPx(20)
        vb.subShoppingCartBanner.addressLayout.layoutParams = addressLayoutParams

        // With the children disabled or non-clickable, touches reach restaurantInfoView as the
        // single tap target.
        vb.subShoppingCartBanner.mapImage.isEnabled = false
        vb.subShoppingCartBanner.walkTimeText.isEnabled = false
        vb.subShoppingCartBanner.restaurantNameView.isClickable = false
        vb.subShoppingCartBanner.addressLayout.isClickable = false
        vb.subShoppingCartBanner.walkTimeText.isClickable = false
        vb.subShoppingCartBanner.restaurantNameText.isEnabled = false
        vb.subShoppingCartBanner.stationText.isEnabled = false
        vb.subShoppingCartBanner.addressText.isEnabled = false
        vb.subShoppingCartBanner.countryCodeText.isEnabled = false

        // Calls the info view's own onTouchEvent and returns true, so the event is consumed here
        // while the click listener below still fires from that call.
        vb.subShoppingCartBanner.restaurantInfoView.setOnTouchListener { _, event ->
            vb.subShoppingCartBanner.restaurantInfoView.onTouchEvent(event)
            true
        }
        vb.subShoppingCartBanner.restaurantInfoView.setOnClickListener {
            if (!getRestaurant().isAvailable) {
                return@setOnClickListener
            }
            // The loading bar is shown before MapActivity starts for a result; nothing in this
            // method hides it again.
            vb.lpbLoading.visibility = View.VISIBLE
            val intent = Intent(requireContext(), MapActivity::class.java)
            intent.putExtra("restaurant_id", getRestaurant().id)
            startActivityForResult(intent, 999, null)
        }
    }

    /**
     * Each message appears as a red snackbar with white text, anchored to clTimeout and kept in
     * snackbars. A restaurant status re-check follows.
     */
    override fun showMessage(message: String) {
        val snackbarView = EasySnackBar.inflate(requireView(), R.layout.custom_snackbar_view)

        val layout = snackbarView.findViewById<RelativeLayout>(R.id.rlBackground)
        val text = snackbarView.findViewById<AppCompatTextView>(R.id.tvTxt)

        layout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_red))
        text.text = message
        text.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        val bottom = EasySnackBar.make(vb.clTimeout, snackbarView, 0, false)

        bottom.show()

        snackbars.add(bottom)

        checkRestaurantStatus()
    }
    override fun showLimitMessage(limit: Int) {
        // A limit of 3 gives "3 items" and a limit of 1 gives "1 item"; 0 or a negative value also
        // takes the singular form.
        vb.clLimitQty.tvLimitedQty.text = if(limit > 1) "$limit items" else "$limit item"
    }


    override fun setShowProgress(isShow: Boolean) {
        vb.viewWaitingTime.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * NoLogin shows the login prompt and makes the button texts INVISIBLE, which keeps their
     * space. The other three listed levels reverse this, and any unlisted level leaves the views
     * unchanged.
     */
    override fun showLevelState(level: Int) {
        when(level) {
            Level.NoLogin.value -> {
                vb.tvNotLogin.text = LoginPromptBuilder.buildLoginPrompt(requireContext())
                vb.tvNotLogin.visibility = View.VISIBLE

                vb.placeOrder.visibility = View.INVISIBLE

                vb.orderAmount.visibility = View.INVISIBLE

                vb.cartCurrency.visibility = View.INVISIBLE
            }
            Level.NotFinishProfile.value,Level.NotFinishFirstOrder.value,Level.FinishProfileAndFirstOrder.value -> {
                vb.tvNotLogin.visibility = View.INVISIBLE

                vb.placeOrder.visibility = View.VISIBLE

                vb.orderAmount.visibility = View.VISIBLE

                vb.cartCurrency.visibility = View.VISIBLE
            }
        }
    }

    override fun updatePlaceOrderButton(isLoggedIn: Boolean, hasRestaurant: Boolean) {
        // Reads the current api button state, then applies it on the UI thread, so callers need
        // not be on the main thread.
        withState(getApiButtonViewModelFor()) { apiButtonState ->
            requireActivity().runOnUiThread {
                updatePlaceOrderButtonState(
                    apiButtonState,
                    isLoggedIn,
                    hasRestaurant
                )
            }
        }
    }


    /**
     * Only the "Place order" label is gated; any other label, such as "Top up DinnCash" or "Choose
     * other payment", leaves the button and its texts enabled whatever the login. With "Place
     * order", logged in, onEvent true and hasRestaurant false, everything is disabled; the same
     * with onEvent false is enabled.
     */
    private fun updatePlaceOrderButtonState(apiButtonState: ApiButtonState, isLoggedIn: Boolean, hasRestaurant: Boolean) {
        // The pressed-behaviour background is used only for the "Place order" label; every other
        // label gets the plain background.
        vb.placeOrderButton.setBackgroundResource(
            if (vb.placeOrder.text
                    .toString() == "Place order"
            ) R.drawable.button_to_add_cart_order_behaviour else R.drawable.bg_place_order
        )

        vb.placeOrderButton.isEnabled =
            vb.placeOrder.text
                .toString() != "Place order" ||
                    (isLoggedIn && (!apiButtonState.onEvent || hasRestaurant))

        vb.placeOrder.isEnabled =
            vb.placeOrder.text
                .toString() != "Place order" ||
                    (isLoggedIn && (!apiButtonState.onEvent || hasRestaurant))

        vb.orderAmount.isEnabled =
            vb.placeOrder.text
                .toString() != "Place order" ||
                    (isLoggedIn && (!apiButtonState.onEvent || hasRestaurant))

        vb.cartCurrency.isEnabled =
            vb.placeOrder.text
                .toString() != "Place order" ||
                    (isLoggedIn && (!apiButtonState.onEvent || hasRestaurant))

        // Unlike the four views above, the login prompt's enabled state ignores the label text.
        vb.tvNotLogin.isEnabled = isLoggedIn && (!apiButtonState.onEvent || hasRestaurant)

        // The flag passed here is the exact negation of the enabled condition used just above.
        vb.tvNotLogin.text = LoginPromptBuilder.buildLoginPrompt(requireContext(), !isLoggedIn ||(apiButtonState.onEvent && !hasRestaurant))

        // The forced touch effect uses the same condition as the prompt, independent of the label.
        vb.placeOrderButton.forceTouchEffect = (
            isLoggedIn && (!apiButtonState.onEvent || hasRestaurant)
        )
    }

    /**
     * Shows exactly one banner state, by priority: outside open hours, then location service off,
     * then outside the small bounds with a known km distance, then too busy, else the
     * order-problem case. A restaurant that is closed and also too busy shows only the inactive
     * banner. Every branch except the last turns the restaurant hint on and the order hint off.
     */
    override fun updateRestaurantState(restaurant: Restaurant, locationService: Boolean, orderHasProblem:Boolean) {

        // Only the device's current day of week is passed from Calendar, together with the
        // operation hours and the active flag.
        val isWithinOpenHours = OpenHoursChecker.isOpenAt(
            Calendar.getInstance()[Calendar.DAY_OF_WEEK],
            restaurant.operationHours, restaurant.active
        )

        val isWithinSmallBounds =
            OpenHoursChecker.isWithinSmallBounds(
                restaurant.distanceBetweenRestaurantAndCustomer,
                restaurant.distanceBetweenZoneAndCustomer
            )

        val isTooBusy = restaurant.isTooBusy

        when {
            !isWithinOpenHours -> {
                vb.clHint.root.visibility = View.GONE
                vb.rlDistance.visibility = View.VISIBLE

                vb.clLimitQty.root.visibility = View.GONE

                vb.rlDistance.setBackgroundResource(R.color.color_red)
                vb.tvDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white
                    )
                )
                vb.tvDistance.text = this.getString(R.string.restaurant_inactive)

                vb.tvCheckAgain.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_white
                    )
                )
                vb.tvCheckAgain.text = this.getString(R.string.check_again)
                vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_red)
                // Each tap asks the restaurant view model to re-check this restaurant by id.
                vb.tvCheckAgain.setOnClickListener {
                    getRestaurantViewModel().checkRestaurant(restaurant.id)
                }
                setOrderMode(OrderMode.InactiveMode)

                getCartController().enableRestaurantHint = true
                getCartController().enableOrderHint = false
            }
            // The hint card replaces the distance bar, which goes INVISIBLE so its space stays.
            // setOrderMode is not called in this branch, so the previous mode remains.
            !locationService -> {
                vb.clHint.root.visibility = View.VISIBLE
                vb.rlDistance.visibility = View.INVISIBLE

                vb.clLimitQty.root.visibility = View.GONE

                // Returns false, so the function view keeps handling the touch and its click opens
                // the location picker, while the hint text shows the press.
                vb.clHint.functionView.setOnTouchListener { _, motionEvent ->
                    vb.clHint.functionText.onTouchEvent(motionEvent)
                    false
                }
                vb.clHint.functionView.setOnClickListener { openLocationPicker() }
                getCartController().enableRestaurantHint = true
                getCartController().enableOrderHint = false
            }
            (!isWithinSmallBounds && restaurant.distanceInKm.isNotEmpty()) -> {
                // Reached only with a non-empty distanceInKm; an empty one falls through to the
                // busy check even when out of bounds.
                vb.clHint.root.visibility = View.GONE
                vb.rlDistance.visibility = View.VISIBLE

                vb.clLimitQty.root.visibility = View.GONE

                vb.rlDistance.setBackgroundResource(R.color.restaurant_too_far_bg)
                vb.tvDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.terms_text_color
                    )
                )
                vb.tvDistance.text = this.getString(R.string.place_order_zone_more_than_5km)
                vb.tvCheckAgain.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.terms_text_color
                    )
                )
                vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_grey)
                vb.tvCheckAgain.text = this.getString(R.string.check_again)
                vb.tvCheckAgain.setOnClickListener {
                    getRestaurantViewModel().checkRestaurant(restaurant.id)
                }
                setOrderMode(
                    OrderMode.StandardMode
                )

                getCartController().enableRestaurantHint = true
                getCartController().enableOrderHint = false
            }
            isTooBusy -> {
                vb.clHint.root.visibility = View.GONE
                vb.rlDistance.visibility = View.VISIBLE

                vb.clLimitQty.root.visibility = View.GONE

                vb.rlDistance.setBackgroundResource(R.color.restaurant_too_far_bg)
                vb.tvDistance.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_red
                    )
                )
                // busyCount stays 0 until the first check-again tap in the busy state, so the
                // first busy message differs from the later ones.
                vb.tvDistance.text = this.getString(
                    if (busyCount == 0) R.string.restaurant_is_too_busy else R.string.restaurant_is_too_busy_again
                )
                vb.tvCheckAgain.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_red
                    )
                )
                vb.tvCheckAgain.text = this.getString(R.string.check_again)
                vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_red_grey)
                vb.tvCheckAgain.setOnClickListener {
                    getRestaurantViewModel().checkRestaurant(restaurant.id)
                    // Incremented after the re-check request is issued; nothing in this class
                    // resets it.
                    busyCount += 1
                }
                setOrderMode(
                    OrderMode.BusyMode
                )

                getCartController().enableRestaurantHint = true
                getCartController().enableOrderHint = false
            }
             else -> {
                 // The limit-quantity card and the order hint appear only when the order has a
                 // problem; otherwise the bar, hint card and limit card are all hidden and both
                 // hints are off.
                 if (orderHasProblem) {
                     vb.rlDistance.visibility = View.INVISIBLE
                     vb.clHint.root.visibility = View.GONE

                     vb.clLimitQty.root.visibility = View.VISIBLE

                     getCartController().enableRestaurantHint = false
                     getCartController().enableOrderHint = true
                 } else {
                     vb.rlDistance.visibility = View.INVISIBLE
                     vb.clHint.root.visibility = View.GONE

                     vb.clLimitQty.root.visibility = View.GONE

                     getCartController().enableRestaurantHint = false
                     getCartController().enableOrderHint = false
                 }
            }
        }
    }

    private fun openLocationPicker() {
        val activity = requireActivity()
        val intent = Intent(activity, EnterLocationActivity::class.java)
        // Started from the activity rather than the fragment, so the result goes to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 103, null)
    }

    /**
     * Replaces the check-again text with an animation chosen to suit each banner: white on the red
     * inactive bar, black on the grey too-far bar, red on the busy bar.
     */
    override fun showCheckAgainLoading(type: OrderMode) {
        vb.tvCheckAgain.visibility = View.INVISIBLE
        vb.lavLoading.visibility = View.VISIBLE
        vb.lavLoading.setAnimation(
            when (type) {
                OrderMode.InactiveMode -> R.raw.check_again_white
                OrderMode.StandardMode -> R.raw.check_again_black
                OrderMode.BusyMode -> R.raw.check_again_red
            }
        )
        vb.lavLoading.playAnimation()
    }

    /**
     * Undoes showCheckAgainLoading; the text becomes VISIBLE again even if it was hidden before.
     */
    override fun hideCheckAgainLoading() {
        vb.tvCheckAgain.visibility = View.VISIBLE
        vb.lavLoading.visibility = View.INVISIBLE
        vb.lavLoading.cancelAnimation()
    }

    override fun performPaymentMethodClick() {
        // Lets shared code take the same path as a tap on the payment row, which opens
        // showPaymentMethods.
        vb.viewPaymentBackground.performClick()
    }

    override fun isPlaceOrderEnabled(): Boolean {
        // Reflects whatever updatePlaceOrderButtonState last set.
        return vb.placeOrderButton.isEnabled
    }

    override fun isPlaceOrderLoading(): Boolean {
        return placeOrderLoading
    }

    /**
     * The list's own touch listener handles every event itself and then consumes it.
     */
    override fun setCartController(cartController: CartController) {
        vb.cartItems.setWillNotDraw(false)
        vb.cartItems.setController(cartController)
        vb.cartItems.addOnItemTouchListener(RecyclerTouchListener())
        vb.cartItems.setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
    }

    override fun setAmountText(amount: String) {
        vb.orderAmount.text = amount
    }

    override fun setFeeText(fee: SpannableString) {
        vb.selectedPayFee.text = fee
    }

    /**
     * By card type and price: a card at 45.0 is struck through. A card at 20.0 with count 0 is
     * plain, and a card at 20.0 with count 2 is struck through. Any non-card type is plain, and
     * exactly 30.0 counts as 30 or more.
     */
    override fun setPrice(price: Double, currentType: PaymentType, noTransactionFeeCount:Int) {
        // The card fee is struck through when it will not be charged
        if (!(price >= 30.0) && noTransactionFeeCount <= 0 || currentType != PaymentType.CARD) {
            // Setting flags to 0 also clears any other paint flags, which is why anti-aliasing is
            // set again below.
            vb.selectedPayFee.paint.flags = 0
        } else {
            vb.selectedPayFee.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        vb.selectedPayFee.paint.isAntiAlias = true
    }

    /**
     * A level of 0 or more makes the payment row usable. A negative level hides it and dims every
     * part to 0.16 alpha with muted text colours, so -1 dims while 0 shows normally.
     */
    override fun updatePaymentAvailability(level: Int, type: PaymentType) {
        vb.viewPaymentBackground.isEnabled = level >= 0
        vb.viewPaymentBackground.visibility = if (level < 0) View.GONE else View.VISIBLE
        vb.dropDownIcon.alpha = if (level >= 0) 1f else 0.16f
        vb.selectedPayFee.alpha = if (level >= 0) 1f else 0.16f
        vb.selectedPayTitle.alpha = if (level >= 0) 1f else 0.16f
        vb.tvPaywith.alpha = if (level >= 0) 1f else 0.16f
        vb.imgSelectCard.alpha = if (level >= 0) 1f else 0.16f
        vb.tvSelectCardNumber.alpha = if (level >= 0) 1f else 0.16f
        vb.tvInsufficient.alpha = if (level >= 0) 1f else 0.16f
        vb.selectedPayDescription.alpha = if (level < 0) 0.16f else 1f
        vb.selectedPayFee.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (level >= 0) R.color.item_option_text else R.color.terms_text_color
            )
        )
        vb.selectedPayDescription.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (level >= 0) R.color.paywith_hint_color else R.color.terms_text_color
            )
        )
        // Refreshes drawable state on every part after the enabled and alpha changes.
        vb.dropDownIcon.refreshDrawableState()
        vb.selectedPayFee.refreshDrawableState()
        vb.selectedPayTitle.refreshDrawableState()
        vb.tvPaywith.refreshDrawableState()
        vb.imgSelectCard.refreshDrawableState()
        vb.tvSelectCardNumber.refreshDrawableState()
        vb.tvInsufficient.refreshDrawableState()
        vb.selectedPayDescription.refreshDrawableState()
    }

    /**
     * The card group and the expired notice are mutually exclusive.
     */
    override fun showNonceExpired(isExpire: Boolean) {
        vb.gpSelectCredit.visibility = if (!isExpire) View.VISIBLE else View.GONE
        vb.tvNonceSessionExpired.visibility = if (!isExpire) View.GONE else View.VISIBLE
    }

    /**
     * Unconditional, unlike setPlaceOrderLoading, which depends on price data.
     */
    override fun showLoading(show: Boolean) {
        vb.lpbLoading.visibility = if (show) View.VISIBLE else View.GONE
        vb.viewLoading.visibility = if (!show) View.GONE else View.VISIBLE
    }

    override fun setPlaceOrderLoading(isLoading: Boolean) {
        // The overlay changes only when price data for the order exists; otherwise only the flag
        // below changes.
        withState(getPlaceOrderViewModel()) { placeOrderData ->
            placeOrderData.orderPriceData?.let {
                vb.lpbLoading.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
                vb.viewLoading.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
        }

        placeOrderLoading = isLoading
    }

    /**
     * Writes the button label that updatePlaceOrderButtonState later compares against "Place
     * order" to decide gating.
     */
    override fun setPlaceOrderEnabled(type:PaymentType,price: Double) {
        val isDinCash = type == PaymentType.DinCash
        if (isDinCash) {
            // With no profile info in state, neither the hint nor the label changes.
            withState(getProfileViewModel()) { state ->
                val profile = state.profileInfo()
                profile?.let {
                    val currentPrice = price
                    val availableBalance = profile.dinCash

                    // The hint text and the label test conditions in different orders. With a
                    // balance of 100: price 80 gives "Place order", price 120 gives "Top up
                    // DinnCash" with "(Top up first)", and price 160 gives "Choose other payment"
                    // with the cap message. With a balance of 200, price 160 gives "Place order"
                    // with the hint hidden.
                    vb.tvInsufficient.text =
                        if (currentPrice > 150) "(Cannot exceed SGD 150)" else "(Top up first)"
                    vb.tvInsufficient.visibility =
                        if (currentPrice <= availableBalance) View.INVISIBLE else View.VISIBLE

                    vb.placeOrder.text = when {
                        currentPrice <= availableBalance -> "Place order"
                        currentPrice > 150 -> "Choose other payment"
                        else -> "Top up DinnCash"
                    }
                }
            }
        } else {
            vb.tvInsufficient.visibility = View.INVISIBLE
            // An expired nonce replaces the label, which then leaves the button enabled without a
            // login check.
            vb.placeOrder.text = if (getPlaceOrderViewModel().nonceRepo.isExpireNonce()) "Choose other payment" else "Place order"

            // Ends any running button event once the label is set.
            getApiButtonViewModelFor().stopEvent()
        }
    }

    /**
     * Fills the payment row for DinCash, CARD or NONE. Each handled type also sets the description
     * and title margins and sets canEarn from level > 0.
     */
    override fun showPaymentMethod(type: PaymentType, level: Int, amount:Double, noTransactionFeeCount:Int) {

        val isDinCash = type == PaymentType.DinCash
        if (isDinCash) {
            vb.gpSelectCredit.visibility = View.GONE

            vb.tvNonceSessionExpired.visibility = View.GONE

            vb.selectedPayTitle.text = this.getString(R.string.choose_payment_dinncash)
            vb.selectedPayTitle.visibility = View.VISIBLE

            withState(getProfileViewModel()) { profile ->
                val currentBalance = getString(R.string.current_balance)
                // Its length n fixes the span boundaries built below.
                val currencyCount = currentBalance.length
                val currency = getString(R.string.local_currency)
                // Locale.ENGLISH keeps a dot decimal separator whatever the device locale, so 12.5
                // becomes "12.50". Profile info must be loaded first, since the !! throws on null.
                val balance = String.format(
                    Locale.ENGLISH, "%.2f",
                    (profile.profileInfo())!!.dinCash
                )
                // The text is label, ": ", currency, a space, then the balance. The first colour
                // covers indices 0 to n+1 (label and colon), and the second starts at n+2, after
                // the space. A 15-character label puts the first span over 0 to 16 and the second
                // from 17.
                val builder = SpannableString("$currentBalance: $currency $balance")

                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#80363836")), 0,
                    currencyCount + 1, 1
                )
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#CC363836")), currencyCount + 2,
                    builder.length, 1
                )
                vb.selectedPayDescription.text = builder
            }

            getCartController().canEarn = level > 0

            vb.selectedPayDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            (vb.selectedPayDescription.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dpToPx(18)
            )
            vb.selectedPayDescription.requestLayout()


            (vb.selectedPayTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dpToPx(3)
            )
            vb.selectedPayTitle.requestLayout()
        } else if (type == PaymentType.CARD) {
            vb.tvPaywith.text = this.getString(R.string.choose_payment_card)

            val isSessionKeyExpire =
                getPlaceOrderViewModel().nonceRepo.isExpireNonce()
            // Chooses between the card group and the expired notice before the card details are
            // filled.
            showNonceExpired(isSessionKeyExpire)
            vb.selectedPayTitle.visibility = View.INVISIBLE

            withState(getPlaceOrderViewModel()) { state ->
                val payload = state.currentPayLoad
                if (payload != null) {
                    // A digits-only img is parsed to an Integer and passed to Glide as a resource
                    // id, and any other non-empty string is loaded as given. With an empty img the
                    // drawable is used if set; otherwise the image stays as it was.
                    if (payload.img.isNotEmpty()) {
                        Glide.with(requireContext()).load(
                            if (TextUtils.isDigitsOnly(payload.img)) Integer.valueOf(
                                payload.img
                            ) else payload.img
                        )
                            .into(vb.imgSelectCard)
                    } else if (payload.drawable != null) {
                        Glide.with(requireContext()).load(payload.drawable)
                            .into(vb.imgSelectCard)
                    }

                    // Four bullet characters precede the card digits.
                    vb.tvSelectCardNumber.text = "\u2022\u2022\u2022\u2022 " + payload.digits
                }
            }

            // The zero-fee count shows only while the amount is under 30 and at least one is left.
            // Count 2 with amount 20 gives the plural label followed by ": 2 qty.", while amount
            // 35 or count 0 shows the fixed spend-30 message.
            if (noTransactionFeeCount > 0 && amount < 30) {
                val description = String.format(
                    "%s: %s qty.",
                    if (noTransactionFeeCount > 1) this.getString(R.string.remaining_zero_fee_transactions) else this.getString(R.string.remaining_zero_fee_transaction),
                    noTransactionFeeCount
                )

                val indexOfColon = description.indexOf(":")

                val builder = SpannableString(description)
                // The whole text takes the first colour, then the second colour overrides the part
                // from the first colon to the end.
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#80363836")), 0,
                    builder.length, 1
                )
                builder.setSpan(
                    ForegroundColorSpan(Color.parseColor("#CC363836")), indexOfColon,
                    builder.length, 1
                )

                vb.selectedPayDescription.text = builder
            } else {
                vb.selectedPayDescription.setText(R.string.spend_max_30_with_no_fee)
            }

            vb.selectedPayDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            (vb.selectedPayDescription.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dpToPx(18)
            )
            vb.selectedPayDescription.requestLayout()


            (vb.selectedPayTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dpToPx(3)
            )
            vb.selectedPayTitle.requestLayout()

            getCartController().canEarn = level > 0
        } else if (type == PaymentType.NONE) {
            vb.tvNonceSessionExpired.visibility = View.GONE
            vb.gpSelectCredit.visibility = View.GONE

            vb.selectedPayTitle.visibility = View.VISIBLE
            vb.selectedPayTitle.text = this.getString(R.string.choose_payment_method)

            // Level 0 or below shows the hint at 11 sp with 20 dp and 5 dp margins; above 0 clears
            // the description and uses 14 sp with 18 dp and 3 dp.
            vb.selectedPayDescription.text =
                if (level <= 0) this.getString(
                    R.string.choose_payment_method_hint
                ) else ""
            vb.selectedPayDescription.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (level <= 0) 11f else 14f
            )

            (vb.selectedPayDescription.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                if (level <= 0) dpToPx(20) else dpToPx(
                    18
                )
            )
            vb.selectedPayDescription.requestLayout()


            (vb.selectedPayTitle.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                if (level <= 0) dpToPx(5) else dpToPx(
                    3
                )
            )
            vb.selectedPayTitle.requestLayout()

            getCartController().canEarn = level > 0
        }
    }

    /**
     * Hides the phone parts and the limit card and updates the button as not logged in before
     * wiring the listeners. Each pair below joins a touch forwarder with a click handler.
     */
    private fun setupListeners() {
        vb.subShoppingCartBanner.phoneView.visibility = View.GONE
        vb.subShoppingCartBanner.phoneImage.visibility = View.GONE
        vb.clLimitQty.root.visibility = View.GONE
        updatePlaceOrderButton(false)

        // The forwarder returns true after calling the button's own onTouchEvent, so the click
        // listener still fires from that call.
        vb.placeOrderButton.setOnTouchListener { v, event -> forwardTouchToButtons(v, event) }
        vb.placeOrderButton.setOnClickListener {onSubmitTextClick(it)}

        // Forwarders that return false let the view's default handling run afterwards, and that
        // handling produces the click.
        vb.clOrderBottom.setOnTouchListener { v, event -> forwardTouchToPaymentImage(v, event) }
        vb.clOrderBottom.setOnClickListener {openPaymentChooser(it)}

        vb.viewImgBack.setOnTouchListener { v, event -> forwardTouchToImage(v, event) }
        vb.viewImgBack.setOnClickListener {closeActivity(it)}

        vb.viewPaymentBackground.setOnTouchListener { v, event -> forwardTouchToViews(v, event) }
        vb.viewPaymentBackground.setOnClickListener { showPaymentMethods() }
    }

    /** On a restaurant page the cart is put away over its menu; elsewhere (PlaceOrderContainer) the page closes. */
    private fun closeActivity(view: View) {
        (parentFragment as? RestaurantDetailFragment)?.hidePlaceOrderCart() ?: requireActivity().finish()
    }

    /**
     * Every payment-row child gets the same event so they all show the pressed state together.
     * Because true is returned, the row's own onTouchEvent is called last to keep its click
     * listener firing.
     */
    private fun forwardTouchToViews(view:View, motionEvent: MotionEvent):Boolean {
        vb.selectedPayTitle.onTouchEvent(motionEvent)
        vb.tvInsufficient.onTouchEvent(motionEvent)
        vb.selectedPayDescription.onTouchEvent(motionEvent)
        vb.dropDownIcon.onTouchEvent(motionEvent)
        vb.selectedPayFee.onTouchEvent(motionEvent)
        vb.tvSelectCardNumber.onTouchEvent(motionEvent)
        vb.imgSelectCard.onTouchEvent(motionEvent)
        vb.tvPaywith.onTouchEvent(motionEvent)
        vb.viewPaymentBackground.onTouchEvent(motionEvent)

        return true
    }

    private fun forwardTouchToImage(view: View, motionEvent: MotionEvent):Boolean {
        vb.imgBack.onTouchEvent(motionEvent)
        return false
    }

    private fun forwardTouchToButtons(view: View, motionEvent: MotionEvent):Boolean {
        vb.placeOrder.onTouchEvent(motionEvent)
        vb.cartCurrency.onTouchEvent(motionEvent)
        vb.orderAmount.onTouchEvent(motionEvent)
        vb.tvNotLogin.onTouchEvent(motionEvent)

        view.onTouchEvent(motionEvent)

        return true
    }

    private fun forwardTouchToPaymentImage(view: View, motionEvent: MotionEvent):Boolean {
        vb.imgOrderBottom.onTouchEvent(motionEvent)
        return false
    }

    /**
     * Handling the event on the view before consuming it keeps its click behaviour while stopping
     * further dispatch.
     */
    private fun consumeTouch(view: View, motionEvent: MotionEvent):Boolean {
        view.onTouchEvent(motionEvent)
        return true
    }

    /**
     * Marks the button event as started, so onEvent becomes true for the gating above, then hands
     * the current label to showTotalAmount.
     */
    private fun onSubmitTextClick(view:View) {
        getApiButtonViewModelFor().startEvent()

        vb.placeOrder.text.toString().let { showTotalAmount(it) }
    }

    /**
     * The collapser is built around this fragment.
     */
    private fun openPaymentChooser(view:View) {
        showPaymentChooser(BottomSheetCollapser(this))
    }
}
