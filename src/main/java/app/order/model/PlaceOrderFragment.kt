/*
 * Drives the checkout bottom sheet of an order screen, binding cart, restaurant header, payment
 * and status views and reacting to state from view models such as restaurantViewModel,
 * restaurantMenuItemViewModel and placeOrderViewModel. Subscriptions made in onCreate push
 * restaurant and cart state into the views, and the overridden setters and update methods receive
 * prices, payment choice, user level and button state. A sheet callback turns the slide offset
 * into header fades, margin interpolation and a checkout bar that follows the sheet, while touch
 * forwarders lock dragging while a child is pressed. Placing an order goes through
 * checkLocationThenContinue, which may ask for confirmation in a dialog before confirmAndProceed
 * runs the caller's callback and can finish the activity.
 */
package app.order.model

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
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.controllers.CartController
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import com.zendero.consumer.app.ui.views.LockableBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sun.easysnackbar.EasySnackBar
import app.binding.BottomSheetShoppingCartBinding
import app.dialog.InfoDialog
import app.dialog.ThreeButtonDialog
import app.util.LoginPromptBuilder
import app.util.OpenHoursChecker
import app.util.dp
import app.util.handleFragmentError
import app.util.measureTextWidth
import java.util.Calendar
import java.util.Locale

class PlaceOrderFragment : BasePlaceOrder() {

    /**
     * Assigned in onCreateView, so every lazy below that reads it, and every callback that touches
     * views, must first run after the view exists.
     */
    private lateinit var vb: BottomSheetShoppingCartBinding

    /**
     * Resting y of the checkout bar, measured once in waitForLayout. 0f means not measured yet,
     * and onSlide pins the bar to this value once the sheet rises far enough.
     */
    private var sheetOffset = 0f
    /**
     * Set in onActivityCreated from fromPage. shouldRefresh is always its opposite.
     */
    private var fromCurrentOrder = false
    private var shouldRefresh = true
    /**
     * Run by the retry button, and also right after showErrorSnackBar builds a snackbar. Set
     * through setOnSnackBarDismissed.
     */
    private var onSnackBarDismissed: (() -> Unit)? = null
    /**
     * Gets the client flag from observePlaceOrderData when the sheet is not expanded, so the host
     * can show its own progress.
     */
    private var onEventListener: ((Boolean) -> Unit)? = null
    /**
     * Last client flag passed to observePlaceOrderData, returned by isOrderConfirmed.
     */
    private var showOrderPrice = false
    private val snackBars = mutableListOf<Any>()
    /**
     * Lazy because requireActivity throws until the fragment is attached; the dialog is built on
     * its first use in checkLocationThenContinue.
     */
    private val dialogBuilderLazy = lazy { InfoDialog(requireActivity()) }
    private val dialogBuilder by dialogBuilderLazy
    private val threeButtonDialogLazy = lazy { ThreeButtonDialog(requireActivity()) }
    /**
     * Resolved on first use from clBottomSheet, so it needs vb to be inflated. updateSheetLock
     * casts it to LockableBottomSheetBehavior to lock dragging.
     */
    private val bottomSheetBehaviorLazy = lazy { BottomSheetBehavior.from(vb.clBottomSheet) }
    private val bottomSheetBehavior by bottomSheetBehaviorLazy

    /**
     * Caches the header's original top margin. updateMargins reads it before its first write, so
     * later calls still interpolate from the layout's value and not from a value they wrote.
     */
    private val sheetTopMarginLazy = lazy {
        (vb.clCartHeader.layoutParams as ConstraintLayout.LayoutParams).topMargin
    }
    private val sheetTopMargin by sheetTopMarginLazy
    /**
     * Header top margin when fully expanded. collapsedTopMargin is the matching end value for the
     * restaurant header content.
     */
    private val expandedTopMargin = dp(50)
    /**
     * Same caching as sheetTopMargin, for the restaurant header content margin that shrinks as the
     * sheet expands.
     */
    private val cartTopMarginLazy = lazy {
        (vb.restaurantHeader.clHeaderContent.layoutParams as ConstraintLayout.LayoutParams).topMargin
    }
    private val cartTopMargin by cartTopMarginLazy
    private val collapsedTopMargin = dp(12)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions start before the view exists. Their callbacks write to vb, so they rely on
        // state being delivered only after onCreateView.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = BottomSheetShoppingCartBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both flags come from the same comparison, so an order opened from the current-order page
        // is marked and not refreshed.
        fromCurrentOrder = fromPage == BasePlaceOrder.FROM.CURRENT_ORDER
        shouldRefresh = fromPage != BasePlaceOrder.FROM.CURRENT_ORDER
        // Listeners are wired here and not in onCreate because every one of them needs the
        // inflated binding.
        setupListeners()
    }

    private fun setupListeners() {
        // The item-limit warning starts hidden; only updateRestaurantState shows it, when the
        // order has a problem.
        vb.layoutItemLimit.root.visibility = View.GONE
        refreshApiButton(false)
        vb.btnPlaceOrder.setOnClickListener {
            // Starts the button event before placing the order. confirmAndProceed and the
            // non-DinCash branch of updatePaymentState call stopEvent, and observeApiButton reads
            // the event flag.
            apiButtonViewModel.startEvent()
            // Passes the current label, such as "Place order" or "Top up DinnCash" set by
            // updatePaymentState, so the label decides which action runs.
            placeOrderWithText(vb.tvPlaceOrder.text.toString())
        }
        vb.btnCancel.setOnTouchListener { _, event -> onImageTouch(event) }
        // Leaves the screen only after confirmLeave accepts, by finishing the host activity.
        vb.btnCancel.setOnClickListener { confirmLeave { requireActivity().finish() } }
        vb.coordinator.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // While hidden the listener returns early and stays registered, so it runs again
                // on a later layout pass.
                if (!isVisible) {
                    return
                }
                if (vb.coordinator.measuredHeight > 0) {
                    val screenHeight = resources.displayMetrics.heightPixels
                    // Makes the sheet as tall as the coordinator minus 3% of the screen height.
                    // For example, a 1800 px coordinator on a 2000 px screen gives 1800 − 60 =
                    // 1740 px.
                    vb.clBottomSheet.layoutParams.height =
                        vb.coordinator.height - (screenHeight * 0.03).toInt()
                    vb.clBottomSheet.requestLayout()
                    // Asks the behavior to lay the sheet out again right away, so its offsets use
                    // the new height.
                    bottomSheetBehavior.onLayoutChild(
                        vb.coordinator,
                        vb.clBottomSheet,
                        0
                    )
                    // Removed after the first pass with a real height, so the height is set once
                    // and not on every layout.
                    vb.coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        vb.progressView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (!isVisible) {
                    return
                }
                if (vb.progressView.measuredHeight > 0) {
                    val screenHeight = resources.displayMetrics.heightPixels
                    val params = vb.progressView.layoutParams as CoordinatorLayout.LayoutParams
                    // Pushes the progress view down by the same 3% of screen height that is taken
                    // from the sheet, so the two stay aligned.
                    params.topMargin = (screenHeight * 0.03).toInt()
                    vb.progressView.layoutParams = params
                    vb.progressView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        vb.summaryArea.setOnTouchListener { _, event -> onDetailsTouch(event) }
        vb.btnPaymentMethod.setOnTouchListener { _, event -> onListTouch(event) }
        vb.btnPaymentMethod.setOnClickListener { choosePaymentMethod() }
        vb.btnToggle.setOnTouchListener { _, event -> onInfoTouch(event) }
        vb.btnToggle.setOnClickListener { toggleBottomSheet() }
        // A tap on the sheet itself only expands it. When expanded, taps fall through to the
        // children.
        vb.clBottomSheet.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                toggleBottomSheet()
            }
        }
        vb.clCheckout.setOnTouchListener { view, event -> onSheetTouch(view, event) }
        vb.btnPlaceOrder.setOnTouchListener { view, event -> onCartTouch(view, event) }
        vb.layoutLoadError.btnRetry.setOnTouchListener { _, event -> onCheckTouch(event) }
        vb.layoutLoadError.btnRetry.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        // Retry reuses the snackbar listener the host registered. Nothing runs if none was set.
        onSnackBarDismissed?.invoke()
    }

    /**
     * Runs only when the state holds orderPriceData. The client flag is stored either way, so
     * isOrderConfirmed reflects the last call even when nothing was shown.
     */
    override fun observePlaceOrderData(client: Boolean) {
        withState(placeOrderViewModel) {
            it.orderPriceData?.let {
                // When expanded the sheet shows its own progress overlay. Otherwise the host is
                // told through onEventListener so it can show progress itself.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    vb.progressView.visibility = if (client) View.VISIBLE else View.GONE
                    vb.progressOverlay.visibility = if (client) View.VISIBLE else View.GONE
                } else {
                    onEventListener?.invoke(client)
                }
            }
        }
        showOrderPrice = client
    }

    override fun setStatusText(text: String) {
        vb.tvRestaurantStatus.text = text
    }

    override fun setItemCount(count: Int) {
        // Exactly 1 takes the singular resource. 0 and 2 or more take the plural, such as "0
        // items".
        vb.totalItems.text =
            if (count == 1) "$count ${getString(R.string.item)}" else "$count ${getString(
                R.string.items
            )}"
    }

    override fun setItemLimitText(limit: Int) {
        // Unlike setItemCount this uses fixed English words, and only values above 1 get the
        // plural, so 0 gives "0 item".
        vb.layoutItemLimit.tvItemLimit
            .text = "$limit ${if (limit > 1) "items" else "item"}"
    }

    /**
     * Branch order decides the status banner: closed wins over everything; with location on, a far
     * zone wins over busy; a near, not-busy restaurant shows no banner, or the item-limit warning
     * when orderHasProblem; location off shows the location prompt.
     */
    override fun updateRestaurantState(
        restaurant: Restaurant,
        locationService: Boolean,
        orderHasProblem: Boolean
    ) {
        // An unavailable restaurant leaves every banner as it was. The header subscription in
        // observeViewModels shows that case instead.
        if (!restaurant.isAvailable) {
            return
        }
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the device's time zone, and
        // that is the value passed to the hours check.
        val forecastDay = Calendar.getInstance()[Calendar.DAY_OF_WEEK]
        val isOpenNow = OpenHoursChecker.isOpenAt(
            forecastDay,
            restaurant.operationHours,
            restaurant.active
        )
        val withinSmallBounds = OpenHoursChecker.isWithinSmallBounds(
            restaurant.distanceBetweenRestaurantAndCustomer,
            restaurant.distanceBetweenZoneAndCustomer
        )
        val tooBusy = restaurant.isTooBusy
        if (!isOpenNow) {
            vb.layoutLocationOff.root.visibility = View.GONE
            vb.clRestaurantStatus.visibility = View.VISIBLE
            vb.layoutItemLimit.root.visibility = View.GONE
            vb.clRestaurantStatus.setBackgroundResource(R.color.color_red)
            vb.tvRestaurantStatus.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_white
                )
            )
            vb.tvRestaurantStatus.text = getString(R.string.restaurant_inactive)
            vb.tvCheckAgain.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_white
                )
            )
            vb.tvCheckAgain.text =
                getString(R.string.check_again)
            vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_red)
            // Each tap asks restaurantViewModel to check this restaurant again. The click replaces
            // any listener set by an earlier branch.
            vb.tvCheckAgain.setOnClickListener { restaurantViewModel.checkRestaurant(restaurant.id) }
            // The mode chosen here also picks the animation in showCheckAgainAnimation (white for
            // UnavailableMode).
            setOrderMode(BasePlaceOrder.OrderMode.UnavailableMode)
            // Turns the restaurant hint on and the order hint off in the cart list. Each branch
            // below sets both flags, so earlier values never remain.
            cartController.setEnableRestaurantHint(true)
            cartController.setEnableOrderHint(false)
        } else if (locationService) {
            // A far zone only counts when distanceInKm has text. With an empty label this branch
            // is skipped and the busy check runs instead.
            if (!withinSmallBounds && restaurant.distanceInKm.isNotEmpty()) {
                vb.layoutLocationOff.root.visibility = View.GONE
                vb.clRestaurantStatus.visibility = View.VISIBLE
                vb.layoutItemLimit.root.visibility = View.GONE
                vb.clRestaurantStatus.setBackgroundResource(R.color.restaurant_too_far_bg)
                vb.tvRestaurantStatus.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.terms_text_color
                    )
                )
                vb.tvRestaurantStatus.text =
                    getString(R.string.place_order_zone_more_than_5km)
                vb.tvCheckAgain.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.terms_text_color
                    )
                )
                vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_grey)

                vb.tvCheckAgain.text = getString(R.string.check_again)
                vb.tvCheckAgain.setOnClickListener {
                    restaurantViewModel.checkRestaurant(restaurant.id)
                }
                // Far zones keep StandardMode, so ordering stays possible and the check-again
                // animation is black.
                setOrderMode(BasePlaceOrder.OrderMode.StandardMode)
                cartController.setEnableRestaurantHint(true)
                cartController.setEnableOrderHint(false)
            } else {
                if (!tooBusy) {
                    if (orderHasProblem) {
                        // INVISIBLE rather than GONE keeps the banner's space in the layout while
                        // hiding it.
                        vb.clRestaurantStatus.visibility = View.INVISIBLE
                        vb.layoutLocationOff.root.visibility = View.GONE
                        vb.layoutItemLimit.root.visibility = View.VISIBLE
                        cartController.setEnableRestaurantHint(false)
                        cartController.setEnableOrderHint(true)
                    } else {
                        vb.clRestaurantStatus.visibility = View.INVISIBLE
                        vb.layoutLocationOff.root.visibility = View.GONE
                        vb.layoutItemLimit.root.visibility = View.GONE
                        cartController.setEnableRestaurantHint(false)
                        cartController.setEnableOrderHint(false)
                    }
                } else {
                    vb.layoutLocationOff.root.visibility = View.GONE
                    vb.clRestaurantStatus.visibility = View.VISIBLE
                    vb.layoutItemLimit.root.visibility = View.GONE
                    vb.clRestaurantStatus.setBackgroundResource(R.color.restaurant_too_far_bg)
                    vb.tvRestaurantStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_red
                        )
                    )
                    vb.tvRestaurantStatus.text =
                        getString(
                            if (busyCount == 0) R.string.restaurant_is_too_busy else R.string.restaurant_is_too_busy_again
                        )
                    vb.tvCheckAgain.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_red
                        )
                    )
                    vb.tvCheckAgain.text =
                        getString(R.string.check_again)
                    vb.tvCheckAgain.setBackgroundResource(R.drawable.bg_your_order_check_again_red_grey)
                    vb.tvCheckAgain.setOnClickListener {
                        restaurantViewModel.checkRestaurant(restaurant.id)
                        // Counted on every tap in busy mode, before the new restaurant state
                        // arrives, which switches the banner text on the next update.
                        busyCount += 1
                    }
                    setOrderMode(BasePlaceOrder.OrderMode.BusyMode)
                    cartController.setEnableRestaurantHint(true)
                    cartController.setEnableOrderHint(false)
                }
            }
        } else {
            vb.layoutLocationOff.root.visibility = View.VISIBLE
            vb.clRestaurantStatus.visibility = View.INVISIBLE
            vb.layoutItemLimit.root.visibility = View.GONE
            // The touch forwarder gives the label its pressed state, and the click opens
            // EnterLocationActivity through onLocationClick.
            vb.layoutLocationOff.btnTurnOnLocation.setOnTouchListener { _, event -> onHintTouch(event) }
            vb.layoutLocationOff.btnTurnOnLocation.setOnClickListener { onLocationClick() }
            cartController.setEnableRestaurantHint(true)
            cartController.setEnableOrderHint(false)
        }
    }

    override fun setDeliveryFee(fee: SpannableString) {
        vb.tvDeliveryFee.text = fee
    }

    override fun setupCartRecycler(cartController: CartController) {
        vb.cartItems.setWillNotDraw(false)
        vb.cartItems.setController(cartController)
        vb.cartItems.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            // Returns false so the list keeps scrolling normally, but every touch still passes
            // through updateSheetLock to lock the sheet during a press.
            override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
                updateSheetLock(motionEvent)
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        // Items also use onSheetTouch, which consumes the event after forwarding it to the list.
        vb.cartItems.setOnTouchListener { view, event -> onSheetTouch(view, event) }
        bottomSheetBehavior.S(object : BottomSheetBehavior.BottomSheetCallback() {
            // Starts as HIDDEN so the first EXPANDED state always counts as a change.
            private var lastState = BottomSheetBehavior.STATE_HIDDEN

            override fun onSlide(view: View, slideOffset: Float) {
                updateSheetProgress(slideOffset)
                // The checkout bar follows the sheet but never goes above its resting offset
                if (view.y + vb.clCheckout.height > sheetOffset) {
                    vb.clCheckout.y = view.y + vb.clCheckout.height
                    vb.checkoutShadow.y = view.y + vb.checkoutShadow.height
                } else {
                    vb.clCheckout.y = sheetOffset
                    vb.checkoutShadow.y = sheetOffset
                }
                // Forced visible on every slide, since waitForLayout leaves the bar GONE after
                // measuring.
                vb.clCheckout.visibility = View.VISIBLE
                vb.checkoutShadow.visibility = View.VISIBLE
            }

            override fun onStateChanged(view: View, state: Int) {
                // EXPANDED is handled only on a change of state. COLLAPSED is handled every time
                // it is reported while the fragment is attached.
                if (lastState != state && state == BottomSheetBehavior.STATE_EXPANDED) {
                    vb.cartItems.z1(0)
                    lastState = state
                    vb.ivToggle.visibility = View.VISIBLE
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED && activity != null) {
                    lastState = state
                    vb.ivToggle.visibility = View.VISIBLE
                    // After collapsing, totals are recalculated for the saved flag, and the
                    // profile setting is synced once that finishes.
                    restaurantMenuItemViewModel.calculateTotalItemsAndAmount(
                        isOrderSaved()
                    ) {
                        syncProfileSetting()
                    }
                    // Collapsing also stops any check-again animation and shows the plain label
                    // again.
                    hideCheckAgainAnimation()
                }
            }
        })
    }

    private fun updateVisibility() {
        vb.cancel.visibility = getVisibilityFlag(vb.cancel)
        // btnCancel follows cancel's alpha, so both hide together.
        vb.btnCancel.visibility = getVisibilityFlag(vb.cancel)
        vb.cartItems.visibility = getVisibilityFlag(vb.cartItems)
        vb.totalItems.visibility = getVisibilityFlag(vb.totalItems)
        vb.tvShoppingCartAmount.visibility = getVisibilityFlag(vb.tvShoppingCartAmount)
        vb.tvCurrency.visibility = getVisibilityFlag(vb.tvCurrency)
    }

    private fun getVisibilityFlag(view: View): Int {
        // Only an exact 0 alpha hides a view. Any progress above 0 keeps it VISIBLE, so it can
        // still be touched while faint.
        return if (view.alpha == 0.0f) View.INVISIBLE else View.VISIBLE
    }

    private fun updateMargins(progress: Float) {
        // Linear interpolation: with a 30 px resting margin, a 150 px expanded margin and progress
        // 0.5, the header gets 30 + 120 × 0.5 = 90 px.
        val headerMargin = sheetTopMargin + (expandedTopMargin - sheetTopMargin) * progress
        // Moves the opposite way from the header: at progress 1 the content margin reaches
        // collapsedTopMargin.
        val contentMargin = cartTopMargin + progress * (collapsedTopMargin - cartTopMargin)
        (vb.clCartHeader.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            headerMargin.toInt()
        vb.clCartHeader.requestLayout()
        (vb.restaurantHeader.clHeaderContent.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            contentMargin.toInt()
        vb.restaurantHeader.clHeaderContent.requestLayout()
    }

    fun placeOrder(confirmed: () -> Unit, closeActivity: Boolean) {
        // init is always true here, and it becomes keepOrder in confirmAndProceed, so this path
        // never clears the cart.
        checkLocationThenContinue(
            isConfirmed = confirmed,
            clean = closeActivity,
            init = true
        )
    }

    private fun onImageTouch(event: MotionEvent): Boolean {
        // Returns false after forwarding, so the cancel button's own click listener still runs.
        vb.cancel.onTouchEvent(event)
        return false
    }

    override fun showErrorSnackBar(message: String) {
        // No snackbar is shown for an unavailable restaurant.
        if (!restaurant.isAvailable) {
            return
        }
        val snackBarView =
            EasySnackBar.s(requireView(), R.layout.custom_snackbar_view)
        val rlBackground =
            snackBarView.findViewById<RelativeLayout>(R.id.rlBackground)
        val tvTxt =
            snackBarView.findViewById<AppCompatTextView>(R.id.tvTxt)

        rlBackground.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_red
            )
        )
        tvTxt.text = message
        tvTxt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_white
            )
        )

        // Anchored to snackbarAnchor with the custom red view built above.
        val snackBar = EasySnackBar.make(vb.snackbarAnchor, snackBarView, 0, false)
        snackBar.q()
        // Each snackbar is kept in snackBars.
        snackBars.add(snackBar)

        // The registered listener runs as soon as the snackbar is set up, not on any later event.
        onSnackBarDismissed?.invoke()
    }

    private fun onCheckTouch(event: MotionEvent): Boolean {
        vb.layoutLoadError.tvRetry.onTouchEvent(event)
        return false
    }

    /**
     * Returns true after handing the event to the view, so the view handles its own press and
     * click while the sheet is locked.
     */
    private fun onSheetTouch(view: View, event: MotionEvent): Boolean {
        updateSheetLock(event)
        view.onTouchEvent(event)
        return true
    }

    // Forwards the touch so the views inside the button show their pressed state
    private fun onCartTouch(view: View, event: MotionEvent): Boolean {
        vb.tvPlaceOrder.onTouchEvent(event)
        vb.ivPlaceOrder.onTouchEvent(event)
        vb.tvPlaceOrderAmount.onTouchEvent(event)
        vb.tvLogin.onTouchEvent(event)
        updateSheetLock(event)
        view.onTouchEvent(event)
        return true
    }

    /**
     * Locks the sheet while the summary area is pressed, then lets the area handle the touch
     * itself.
     */
    private fun onDetailsTouch(event: MotionEvent): Boolean {
        updateSheetLock(event)
        vb.summaryArea.onTouchEvent(event)
        return true
    }

    // Forwards the touch so the payment views show their pressed state
    private fun onListTouch(event: MotionEvent): Boolean {
        vb.tvPaymentMethod.onTouchEvent(event)
        vb.tvInsufficient.onTouchEvent(event)
        vb.tvPaymentHint.onTouchEvent(event)
        vb.ivPaymentMethod.onTouchEvent(event)
        vb.tvDeliveryFee.onTouchEvent(event)
        vb.tvCardDigits.onTouchEvent(event)
        vb.ivCard.onTouchEvent(event)
        vb.tvCardLabel.onTouchEvent(event)
        updateSheetLock(event)
        vb.btnPaymentMethod.onTouchEvent(event)
        return true
    }

    /**
     * Returns false so btnToggle's click still toggles the sheet after the icon shows its pressed
     * state.
     */
    private fun onInfoTouch(event: MotionEvent): Boolean {
        vb.ivToggle.onTouchEvent(event)
        return false
    }

    /**
     * Used for the map button in the header, set up in observeViewModels.
     */
    private fun onTopTouch(event: MotionEvent): Boolean {
        updateSheetLock(event)
        vb.restaurantHeader.btnMap.onTouchEvent(event)
        return true
    }

    private fun onHintTouch(event: MotionEvent): Boolean {
        vb.layoutLocationOff.tvTurnOnLocation.onTouchEvent(event)
        return false
    }

    private fun onLocationClick() {
        // Started from the activity with its request code, so the result is delivered to the
        // activity and not to this fragment.
        val activity = requireActivity()
        val intent = Intent(activity, EnterLocationActivity::class.java)
        activity.startActivityForResult(intent, 103, null)
    }

    override fun setTotalAmount(amount: String) {
        // The same string goes to the button amount and to the collapsed header total.
        vb.tvPlaceOrderAmount.text = amount
        vb.tvShoppingCartAmount.text = amount
    }

    override fun setWaitingTimeVisible(isShow: Boolean) {
        vb.viewWaitingTime.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun updatePaymentOption(
        type: PaymentType,
        level: Int,
        amount: Double,
        noTransactionFeeCount: Int
    ) {
        // Each of the three branches sets the hint, the label margins and the earn flag on its
        // own. A PaymentType outside these three leaves the views unchanged.
        if (type == PaymentType.DinCash) {
            vb.gpSelectCredit.visibility = View.GONE
            vb.tvNonceSessionExpired.visibility = View.GONE
            vb.tvPaymentMethod.text = getString(R.string.choose_payment_dinncash)
            vb.tvPaymentMethod.visibility = View.VISIBLE
            withState(profileViewModel) { profile ->
                val chooseCashText = getString(R.string.current_balance)
                val cashLength = chooseCashText.length
                val dollar = getString(R.string.local_currency)
                val dinCash = String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    profile.profileInfo()!!.dinCash
                )
                val spannable = SpannableString("$chooseCashText: $dollar $dinCash")
                // For a 7-letter label the span covers indices 0 to 8 exclusive, the label and its
                // colon. The next span starts at 9, after the space, and colors the currency and
                // amount.
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#80363836")),
                    0,
                    cashLength + 1,
                    1
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#CC363836")),
                    cashLength + 2,
                    spannable.length,
                    1
                )
                vb.tvPaymentHint.text = spannable
            }
            cartController.setCanEarn(level > 0)
            vb.tvPaymentHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            (vb.tvPaymentHint.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dp(18)
            )
            vb.tvPaymentHint.requestLayout()
            (vb.tvPaymentMethod.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dp(3)
            )
            vb.tvPaymentMethod.requestLayout()
        } else if (type == PaymentType.CARD) {
            vb.tvCardLabel.text = getString(R.string.choose_payment_card)
            updateCreditCardVisibility(placeOrderViewModel.nonceRepo.isExpireNonce)
            vb.tvPaymentMethod.visibility = View.INVISIBLE
            withState(placeOrderViewModel) {
                it.currentPayLoad?.let { card ->
                    if (card.img.isNotEmpty()) {
                        Glide.with(requireContext())
                            .load(if (TextUtils.isDigitsOnly(card.img)) card.img.toInt() else card.img)
                            .into(vb.ivCard)
                    } else if (card.drawable != null) {
                        Glide.with(requireContext())
                            .load(card.drawable)
                            .into(vb.ivCard)
                    }
                    // Shows four bullet characters before the card's last digits.
                    vb.tvCardDigits.text = "\u2022\u2022\u2022\u2022 ${card.digits}"
                }
            }
            // The remaining-count hint shows only while free transactions remain and the amount is
            // below 30. Otherwise the fixed spend-under-30 message is shown.
            if (noTransactionFeeCount > 0 && amount < 30.0) {
                val feeText = String.format(
                    "%s: %s qty.",
                    if (noTransactionFeeCount > 1) getString(R.string.remaining_zero_fee_transactions) else getString(
                        R.string.remaining_zero_fee_transaction
                    ),
                    noTransactionFeeCount
                )
                // With a count of 2 the text reads "<plural label>: 2 qty.". The second span, from
                // the colon to the end, overrides the first span's color for that part.
                val colonIndex = feeText.indexOf(":")
                val spannable = SpannableString(feeText)
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#80363836")),
                    0,
                    spannable.length,
                    1
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.parseColor("#CC363836")),
                    colonIndex,
                    spannable.length,
                    1
                )
                vb.tvPaymentHint.text = spannable
            } else {
                vb.tvPaymentHint.setText(R.string.spend_max_30_with_no_fee)
            }
            vb.tvPaymentHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            (vb.tvPaymentHint.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dp(18)
            )
            vb.tvPaymentHint.requestLayout()
            (vb.tvPaymentMethod.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                dp(3)
            )
            vb.tvPaymentMethod.requestLayout()
            cartController.setCanEarn(level > 0)
        } else if (type == PaymentType.NONE) {
            vb.tvNonceSessionExpired.visibility = View.GONE
            vb.gpSelectCredit.visibility = View.GONE
            vb.tvPaymentMethod.visibility = View.VISIBLE
            vb.tvPaymentMethod.text = getString(R.string.choose_payment_method)
            // Logged-out users (level 0 or below) get the hint text in a smaller size with larger
            // margins. Others get an empty hint with the same sizes as the other branches.
            vb.tvPaymentHint.text =
                if (level <= 0) getString(R.string.choose_payment_method_hint) else ""
            vb.tvPaymentHint.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (level <= 0) 12f else 14f
            )
            (vb.tvPaymentHint.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                if (level <= 0) dp(20) else dp(18)
            )
            vb.tvPaymentHint.requestLayout()
            (vb.tvPaymentMethod.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                if (level <= 0) dp(5) else dp(3)
            )
            vb.tvPaymentMethod.requestLayout()
            cartController.setCanEarn(level > 0)
        }
    }

    override fun setPriceHint(
        price: Double,
        type: PaymentType,
        noTransactionFeeCount: Int
    ) {
        // Strike-through is used only when the type is CARD and either the price is at least 30 or
        // free transactions remain. Every other case clears the paint flags.
        if (!(price >= 30.0) && noTransactionFeeCount <= 0 || type != PaymentType.CARD) {
            vb.tvDeliveryFee.paint.flags = 0
        } else {
            vb.tvDeliveryFee.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        // Setting paint.flags above also replaces the anti-alias flag, so it is set again here.
        vb.tvDeliveryFee.paint.isAntiAlias = true
    }

    override fun updatePaymentAlpha(
        level: Int,
        type: PaymentType
    ) {
        // Only a negative level disables and hides the button. Level 0 keeps it enabled at full
        // alpha.
        vb.btnPaymentMethod.isEnabled = level >= 0
        vb.btnPaymentMethod.visibility = if (level < 0) View.GONE else View.VISIBLE
        vb.ivPaymentMethod.alpha = if (level >= 0) 1f else 0.16f
        vb.tvDeliveryFee.alpha = if (level >= 0) 1f else 0.16f
        vb.tvPaymentMethod.alpha = if (level >= 0) 1f else 0.16f
        vb.tvCardLabel.alpha = if (level >= 0) 1f else 0.16f
        vb.ivCard.alpha = if (level >= 0) 1f else 0.16f
        vb.tvCardDigits.alpha = if (level >= 0) 1f else 0.16f
        vb.tvInsufficient.alpha = if (level >= 0) 1f else 0.16f
        vb.tvPaymentHint.alpha = if (level < 0) 0.16f else 1f
        vb.tvDeliveryFee.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (level >= 0) R.color.item_option_text else R.color.terms_text_color
            )
        )
        vb.tvPaymentHint.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (level >= 0) R.color.paywith_hint_color else R.color.terms_text_color
            )
        )

        // Touch effects are refreshed after the alpha changes.
        vb.ivPaymentMethod.refreshImageTouchEffect()
        vb.tvDeliveryFee.refreshTouchEffect()
        vb.tvPaymentMethod.refreshTouchEffect()
        vb.tvCardLabel.refreshTouchEffect()
        vb.ivCard.refreshImageTouchEffect()
        vb.tvCardDigits.refreshTouchEffect()
        vb.tvInsufficient.refreshTouchEffect()
        vb.tvPaymentHint.refreshTouchEffect()
    }

    override fun updateCreditCardVisibility(isExpire: Boolean) {
        // Exactly one of the two is visible: the card group while the nonce is valid, the expired
        // notice when it is not.
        vb.gpSelectCredit.visibility = if (!isExpire) View.VISIBLE else View.GONE
        vb.tvNonceSessionExpired.visibility = if (!isExpire) View.GONE else View.VISIBLE
    }

    fun setOnSnackBarDismissed(listener: () -> Unit) {
        onSnackBarDismissed = listener
    }

    fun setOnEventListener(listener: (Boolean) -> Unit) {
        onEventListener = listener
    }

    override fun setSheetVisible(show: Boolean) {
        vb.progressView.visibility = if (show) View.VISIBLE else View.GONE
        vb.progressOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun clickPlaceOrder() {
        // Fires btnPaymentMethod's click listener, which calls choosePaymentMethod.
        vb.btnPaymentMethod.performClick()
    }

    override fun isPlaceOrderEnabled() = vb.btnPlaceOrder.isEnabled

    override fun collapseSheetOverride() {
        collapseSheet()
    }

    override fun showCheckAgainAnimation(type: BasePlaceOrder.OrderMode) {
        vb.tvCheckAgain.visibility = View.INVISIBLE
        vb.checkAgainAnimation.visibility = View.VISIBLE
        vb.checkAgainAnimation.setAnimation(
            when (type) {
                BasePlaceOrder.OrderMode.UnavailableMode -> R.raw.check_again_white
                BasePlaceOrder.OrderMode.StandardMode -> R.raw.check_again_black
                BasePlaceOrder.OrderMode.BusyMode -> R.raw.check_again_red
            }
        )
        // The raw animation picked above must be set before this call.
        vb.checkAgainAnimation.p()
    }

    override fun hideCheckAgainAnimation() {
        vb.tvCheckAgain.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the space, so the label reappears in the same place.
        vb.checkAgainAnimation.visibility = View.INVISIBLE
        vb.checkAgainAnimation.h()
    }

    override fun showBottomSheet() {
        collapseSheet()
    }

    // Stops the sheet from being dragged while a child view is pressed
    private fun updateSheetLock(event: MotionEvent) {
        // Down locks dragging and up unlocks it. Other actions leave the lock as it is. The safe
        // cast makes this do nothing when the behavior is not lockable.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> (bottomSheetBehavior as? LockableBottomSheetBehavior<*>)?.setInteractionEnabled(
                false
            )
            MotionEvent.ACTION_UP -> (bottomSheetBehavior as? LockableBottomSheetBehavior<*>)?.setInteractionEnabled(
                true
            )
        }
    }

    private fun checkLocationThenContinue(
        isConfirmed: () -> Unit,
        clean: Boolean,
        init: Boolean
    ) {
        // The location check only runs when the activity will close and the order came from
        // Discover. Every other path proceeds at once.
        if (clean) {
            if (fromPage == BasePlaceOrder.FROM.DISCOVER) {
                withState(locationViewModel, enterLocationViewModel) { locationState, enterLoction ->
                    val isLocationEnabled =
                        locationState.locationService() ?: false

                    // A saved location counts when its status is neither NONE nor CURRENT.
                    val isSavedLocationEnabled =
                        enterLoction.status != EnterLocationStatus.NONE && enterLoction.status != EnterLocationStatus.CURRENT

                    val isCustomerWithinLocation =
                        isLocationEnabled || isSavedLocationEnabled

                    // Since isCustomerWithinLocation is enabled OR saved, this is true only when
                    // there is neither device location nor a saved location.
                    if (!isLocationEnabled && !isCustomerWithinLocation) {
                        dialogBuilder.title("Your location?")
                            .message(
                                "This restaurant will not be found\n" +
                                        "on Discover without your location.\n\n" +
                                        "Would you like to continue?"
                            )
                            .primaryText(getString(R.string.dialog_continue_button))
                            .secondaryText(getString(R.string.dialog_maybe_later_button))
                            .makeTextNormal()
                            .primaryTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.dialog_text_color_red
                                )
                            )
                            .onConfirmClicked {
                                // Only the confirm button proceeds. The secondary button has no
                                // handler here, so choosing it just leaves the flow.
                                confirmAndProceed(isConfirmed, clean, init)
                            }
                            .show()
                    } else if (!OpenHoursChecker.isWithinSmallBounds(
                            restaurant.distanceBetweenRestaurantAndCustomer,
                            restaurant.distanceBetweenZoneAndCustomer
                        )
                    ) {
                        dialogBuilder.title("Available zones")
                            .message(
                                "This restaurant will not be shown\n" +
                                        "on Discover.\n\n" +
                                        "Would you like to continue?"
                            )
                            .primaryText(getString(R.string.dialog_continue_button))
                            .secondaryText(getString(R.string.dialog_maybe_later_button))
                            .makeTextNormal()
                            .primaryTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.dialog_text_color_red
                                )
                            )
                            .onConfirmClicked {
                                confirmAndProceed(isConfirmed, clean, init)
                            }
                            .show()
                    } else {
                        confirmAndProceed(isConfirmed, clean, init)
                    }
                }
            } else {
                confirmAndProceed(isConfirmed, clean, init)
            }
        } else {
            confirmAndProceed(isConfirmed, clean, init)
        }
    }

    private fun confirmAndProceed(
        confirmed: () -> Unit,
        closeActivity: Boolean,
        keepOrder: Boolean
    ) {
        // The cart is cleared only when keepOrder is false. The flag is recorded as asked either
        // way.
        if (!keepOrder) {
            restaurantMenuItemViewModel.clearCart()
        }
        CacheOrder.setAskedToKeepOrder(true)
        // The callback runs before stopEvent and before the activity finishes, so it still has a
        // live fragment and activity.
        confirmed.invoke()
        apiButtonViewModel.stopEvent()
        if (closeActivity) {
            requireActivity().finish()
        }
    }

    override fun isOrderConfirmed() = showOrderPrice

    private fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun observeApiButton(enable: Boolean, enabled: Boolean) {
        withState(apiButtonViewModel) { apiInfo ->
            requireActivity().runOnUiThread {
                // For example, enable true, event running and enabled false gives false. With no
                // event running, enable alone decides.
                val enabledButton = enable && (!apiInfo.onEvent || enabled)
                // These checks compare the label with "Place order", which updatePaymentState
                // sets. Any other label, such as "Top up DinnCash", keeps the button enabled so
                // the user can act on it.
                vb.btnPlaceOrder.setBackgroundResource(if (vb.tvPlaceOrder.text.toString() == "Place order") R.drawable.button_to_add_cart_order_behaviour else R.drawable.bg_place_order)
                vb.btnPlaceOrder.isEnabled =
                    if (vb.tvPlaceOrder.text.toString() == "Place order") enabledButton else true
                vb.tvPlaceOrder.isEnabled =
                    if (vb.tvPlaceOrder.text.toString() == "Place order") enabledButton else true
                vb.tvPlaceOrderAmount.isEnabled =
                    if (vb.tvPlaceOrder.text.toString() == "Place order") enabledButton else true
                vb.ivPlaceOrder.isEnabled =
                    if (vb.tvPlaceOrder.text.toString() == "Place order") enabledButton else true
                vb.tvLogin.isEnabled = enabledButton
                vb.tvLogin.text =
                    LoginPromptBuilder.buildLoginPrompt(requireContext(), !enable || apiInfo.onEvent && !enabled)
                vb.btnPlaceOrder.setForceTouchEffect(enabledButton)
            }
        }
    }

    override fun updateUserLevel(level: Int) {
        when (level) {
            // A logged-out user sees only the login prompt on the button. The three logged-in
            // levels show label, amount and icon. Any other value leaves visibility unchanged.
            Level.NoLogin.value -> {
                vb.tvLogin.text =
                    LoginPromptBuilder.buildLoginPrompt(requireContext())
                vb.tvLogin.visibility = View.VISIBLE
                vb.tvPlaceOrder.visibility = View.INVISIBLE
                vb.tvPlaceOrderAmount.visibility = View.INVISIBLE
                vb.ivPlaceOrder.visibility = View.INVISIBLE
            }
            Level.NotFinishProfile.value, Level.NotFinishFirstOrder.value, Level.FinishProfileAndFirstOrder.value -> {
                vb.tvLogin.visibility = View.INVISIBLE
                vb.tvPlaceOrder.visibility = View.VISIBLE
                vb.tvPlaceOrderAmount.visibility = View.VISIBLE
                vb.ivPlaceOrder.visibility = View.VISIBLE
            }
        }
    }

    override fun updatePaymentState(
        type: PaymentType,
        total: Double
    ) {
        if (type == PaymentType.DinCash) {
            withState(profileViewModel) { profile ->
                profile.profileInfo()?.let { profileInfo ->
                    val dinCash = profileInfo.dinCash
                    // For example, with 25 in balance a total of 40 shows "(Top up first)" and the
                    // label "Top up DinnCash". A total of 160 with 200 in balance sets the cap
                    // text, but it stays invisible and the label is "Place order".
                    vb.tvInsufficient.text =
                        if (total > 150.0) "(Cannot exceed SGD 150)" else "(Top up first)"
                    vb.tvInsufficient.visibility = if (total <= dinCash) View.INVISIBLE else View.VISIBLE

                    // These labels feed observeApiButton's "Place order" comparison and
                    // placeOrderWithText, so renaming them changes how the button behaves.
                    vb.tvPlaceOrder.text =
                        if (total <= dinCash) "Place order"
                        else if (total > 150.0) "Choose other payment"
                        else "Top up DinnCash"
                }
            }
        } else {
            vb.tvInsufficient.visibility = View.INVISIBLE
            // An expired nonce makes the user choose another payment. Otherwise the event is
            // stopped so the button can be used again.
            vb.tvPlaceOrder.text = if (placeOrderViewModel.nonceRepo.isExpireNonce)
                "Choose other payment"
            else "Place order"
            apiButtonViewModel.stopEvent()
        }
    }

    private fun observeViewModels() {
        restaurantViewModel.asyncSubscribe(
            RestaurantState::restaurant,
            onFail = {
                handleFragmentError(this, it, { collapseSheet() }, { syncProfileSetting() })
            }
        ) {
            vb.restaurantHeader.tvNoLongerAvailable.visibility =
                if (!it.isAvailable) View.VISIBLE else View.GONE
            // Unavailable restaurants keep their header but are dimmed, with the walk time hidden
            // and cart items at 0.3 alpha, the same value updateSheetProgress keeps.
            vb.restaurantHeader.tvRestaurantName.alpha = if (it.isAvailable) 1f else 0.7f
            vb.cartItems.alpha = if (!it.isAvailable) 0.3f else 1f
            vb.restaurantHeader.tvWalkTime.visibility =
                if (!it.isAvailable) View.INVISIBLE else View.VISIBLE
            vb.layoutLoadError.root.visibility = View.GONE
            updateRestaurantInfo(it)
            // Menus from every category are flattened, nulls dropped, and passed to updateOrder.
            // Nothing is sent when there are no categories.
            it.category?.flatMap { category -> category.menus }?.filterNotNull()?.let { menuList ->
                restaurantMenuItemViewModel.updateOrder(menuList)
            }
            // Header text is read from restaurant, which updateRestaurantInfo above sets from the
            // new value.
            vb.restaurantHeader.tvRestaurantName.text = restaurant.name
            vb.restaurantHeader.tvStation.text = restaurant.buildingName
            vb.restaurantHeader.tvStation.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            vb.restaurantHeader.tvShoppingCartAddress.text = restaurant.address
            vb.restaurantHeader.tvShoppingCartCountryCode.text =
                "${restaurant.country.name} ${restaurant.postalCode}"
            vb.restaurantHeader.tvWalkTime.text = restaurant.distanceLabel
            vb.restaurantHeader.extraLabel.visibility = View.GONE
            vb.restaurantHeader.extraIcon.visibility = View.GONE
            val defaultMinWidth = dp(20)
            val nameParams = vb.restaurantHeader.nameContainer.layoutParams
            // Widths come from the measured text plus a dp(20) pad. The address block uses the
            // widest of its three lines, for example 420 when the lines measure 300, 420 and 380.
            nameParams.width = measureTextWidth(vb.restaurantHeader.tvRestaurantName) + defaultMinWidth
            vb.restaurantHeader.nameContainer.layoutParams = nameParams
            vb.restaurantHeader.nameContainer.requestLayout()
            val stationWidth = measureTextWidth(vb.restaurantHeader.tvStation)
            val addressWidth = measureTextWidth(vb.restaurantHeader.tvShoppingCartAddress)
            val countryWidth = measureTextWidth(vb.restaurantHeader.tvShoppingCartCountryCode)
            val maxDetailsWidth = maxOf(maxOf(stationWidth, addressWidth), countryWidth)
            val detailsParams = vb.restaurantHeader.addressContainer.layoutParams
            detailsParams.width = maxDetailsWidth + dp(20)
            vb.restaurantHeader.addressContainer.layoutParams = detailsParams
            // Header parts are disabled and non-clickable, so only btnMap reacts to touch.
            vb.restaurantHeader.ivLocation.isEnabled = false
            vb.restaurantHeader.tvWalkTime.isEnabled = false
            vb.restaurantHeader.nameContainer.isClickable = false
            vb.restaurantHeader.addressContainer.isClickable = false
            vb.restaurantHeader.tvWalkTime.isClickable = false
            vb.restaurantHeader.tvRestaurantName.isEnabled = false
            vb.restaurantHeader.tvStation.isEnabled = false
            vb.restaurantHeader.tvShoppingCartAddress.isEnabled = false
            vb.restaurantHeader.tvShoppingCartCountryCode.isEnabled = false
            vb.restaurantHeader.btnMap.setOnTouchListener { _, event -> onTopTouch(event) }
            vb.restaurantHeader.btnMap.setOnClickListener {
                if (!restaurant.isAvailable) {
                    return@setOnClickListener
                }
                // The progress view is shown before the map opens.
                vb.progressView.visibility = View.VISIBLE
                val intent = Intent(requireContext(), MapActivity::class.java)
                startActivityForResult(intent, 999, null)
            }
        }
        restaurantMenuItemViewModel.selectSubscribe(RestaurantMenuItemState::liveOrder) { liveOrder ->
            if ((liveOrder.data as List<*>).isEmpty()) {
                placeOrderViewModel.nonceRepo.clearNonce()
                setOrderSaved(false)
                setViewFocus(vb.clBottomSheet, false)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                vb.clBottomSheet.visibility = View.GONE
                settingViewModel.getProfileSettingIncludeNotAMember()
            } else {
                vb.clBottomSheet.visibility = View.VISIBLE
                setOrderSaved(true)
                // A non-empty cart shows the sheet and lets waitForLayout measure the bar's
                // resting place before showing it.
                waitForLayout {
                    vb.clCheckout.visibility = View.VISIBLE
                    vb.checkoutShadow.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun syncProfileSetting() {
        withState(settingViewModel, placeOrderViewModel) { state, shoppingCart ->
            if (state.addCreditCard is Success<*>) {
                placeOrderViewModel.setProfileSetting(state.addCreditCard()!!.profileSetting)
                placeOrderViewModel.applyProfileSetting(state.addCreditCard()!!.profileSetting)
            } else if (shoppingCart.profileSetting.isNotEmpty()) {
                settingViewModel.setProfileSetting(shoppingCart.profileSetting)
            }
        }
    }

    // Measures the resting position of the checkout bar once, then runs the callback
    private fun waitForLayout(init: () -> Unit) {
        // Runs only until sheetOffset is measured. Later calls do nothing, and the callback is not
        // run.
        if (sheetOffset == 0f) {
            vb.clCheckout.visibility = View.INVISIBLE
            vb.checkoutShadow.visibility = View.INVISIBLE
            val delta = dp(76)
            vb.clCheckout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (!isVisible) {
                        return
                    }
                    if (vb.clCheckout.measuredHeight > 0) {
                        // For example, sheet y 1600, delta 200 and bar height 180 give an offset
                        // of 1620.
                        sheetOffset =
                            vb.clBottomSheet.y + delta - vb.clCheckout.height
                        // The bar is GONE after measuring until init makes it visible again.
                        vb.clCheckout.visibility = View.GONE
                        vb.checkoutShadow.visibility = View.GONE
                        init()
                        vb.clCheckout.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                }
            })
        }
    }

    private fun updateSheetProgress(progress: Float) {
        // Slides while hidden are ignored, so views keep their last alpha and margins.
        if (!isVisible) {
            return
        }
        // Fades in opposite directions: at progress 0.25 the collapsed totals sit at 0.75 and the
        // cancel control at 0.25.
        vb.totalItems.alpha = 1 - progress
        vb.tvShoppingCartAmount.alpha = 1 - progress
        vb.tvCurrency.alpha = 1 - progress
        vb.cancel.alpha = progress
        // Cart items track progress only for an available restaurant and stay at 0.3 otherwise,
        // matching the header subscription.
        vb.cartItems.alpha = if (restaurant.isAvailable) progress else 0.3f
        updateVisibility()
        updateMargins(progress)
    }

    companion object
}
