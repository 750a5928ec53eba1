/*
 * Runs the place-order screen as an abstract fragment. It keeps the restaurant and a
 * CartController, subscribes to activity-scoped MvRx view models, and turns their changes into
 * calls on abstract display hooks that the subclass implements. Ordering runs as a chain:
 * observeProfileOrder asks orderViewModel whether this customer may order, and that allowance
 * triggers createOrder. A created order opens the hold-on dialog, and the holding view model's
 * success sets RESULT_OK and clears the cart. Braintree drop-in opens whenever a client token
 * arrives, and its nonce goes through PlaceOrderAfterPayment. Nested handler classes turn server
 * errors into messages and stop the API button event. onCreate must run before anything touches
 * the lateinit restaurant or cart.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import android.text.SpannableString
import androidx.fragment.app.DialogFragment
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.data.view_model.SettingViewModel
import com.zendero.consumer.app.data.state.SettingState
import java.util.Locale
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import com.zendero.consumer.app.data.state.PaymentState
import com.zendero.consumer.app.ui.fragments.me.DropInRequestFactory
import java.util.UUID
import retrofit2.HttpException
import app.util.SessionStore
import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.ui.dialog.holdon.HoldOnDialog
import com.zendero.consumer.app.ui.dialog.holdon.HoldingOrderViewModel
import app.util.handleFragmentError
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import app.util.launchActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.fragments.dialog.VerifyEmailDialogFragment
import kotlinx.parcelize.Parcelize
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.data.view_model.PaymentViewModel
import com.zendero.consumer.app.data.view_model.RestaurantViewModel
import com.zendero.consumer.app.ui.controllers.CartController
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.cart.PlaceOrderViewModel
import org.koin.android.ext.android.inject
import androidx.core.os.bundleOf
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.Success
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ErrorResponse
import com.zendero.consumer.app.data.model.OrderErrorResponse
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.fragments.discover.PaymentType
import com.zendero.consumer.app.ui.fragments.dinn.DinnResultDialogFragment
import com.google.gson.Gson
import app.dialog.ActionDialog
import app.util.ErrorCode
import app.holding.HoldingOrderState
import app.location.state.EnterLocationState
import app.order.model.OrderPriceData
import app.order.model.PlaceOrderState
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

/**
 * The fragment listens to its own DropInClient, created in onViewCreated, so card results from the
 * drop-in sheet arrive in onDropInSuccess and onDropInFailure below.
 */
abstract class BasePlaceOrder : BaseFragment(), DropInListener {
    /**
     * CreateOrderErrorHandler picks a value from the server's error code, and showOrderLimitError
     * turns it into text. DailyLimit and OngoingLimit share one message; OtherError gets the
     * generic retry message.
     */
    enum class OrderLimit { DailyLimit, OtherError, OngoingLimit }

    /**
     * Stored by setOrderMode and handed to showCheckAgainLoading whenever the restaurant view
     * model reports checkRestaurantLoading as true.
     */
    enum class OrderMode { InactiveMode, StandardMode, BusyMode }

    /**
     * Parcelable singletons, so where the screen was opened from can travel in a Bundle or intent
     * extra.
     */
    sealed class FROM : Parcelable {
        @Parcelize
        object DISCOVER : FROM()

        @Parcelize
        object GOTO : FROM()

        @Parcelize
        object CURRENT_ORDER : FROM()

        @Parcelize
        object ORDERS : FROM()

        /**
         * Returns the receiver object itself.
         */
        val value: FROM get() = this
    }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity. The JvmName
     * keeps the property getter's JVM name apart from the explicit getPlaceOrderViewModel()
     * function below; the same applies to the other renamed getters.
     */
    @get:JvmName("placeOrderViewModelValue")
    val placeOrderViewModel: PlaceOrderViewModel by activityViewModel()
    @get:JvmName("restaurantViewModelValue")
    val restaurantViewModel: RestaurantViewModel by activityViewModel()
    private val orderViewModel: OrderViewModel by activityViewModel()
    private val paymentViewModel: PaymentViewModel by activityViewModel()
    /**
     * Resolved through Koin on first access, not from the activity's view model store.
     */
    private val liveCheckRepository: LiveCheckRepository by inject()
    @get:JvmName("profileViewModelValue")
    private val profileViewModel: ProfileViewModel by activityViewModel()
    private val restaurantMenuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()
    private val settingViewModel: SettingViewModel by activityViewModel()
    private val holdingOrderViewModel: HoldingOrderViewModel by activityViewModel()

    /** The restaurant of this order: the activity's "restaurant" extra, then each checked copy. */
    @get:JvmName("restaurantValue")
    lateinit var restaurant: Restaurant
    /**
     * Built in onCreate from the restaurant's availability; updateRestaurant keeps its
     * isRestaurantOpen flag in step with later checks.
     */
    lateinit var cart: CartController

    /** How often the user re-checked a too-busy restaurant; the screen picks its wording by it. */
    var busyCount = 0
    /**
     * Starts as StandardMode until a caller picks another animation through setOrderMode.
     */
    private var orderMode = OrderMode.StandardMode
    /**
     * OrderPriceHandler reads this flag. On a price update, it stops the button event only when
     * the flag is set and the payment is blocked, then always clears the flag.
     */
    private var orderPending = false
    /**
     * PaymentCheckHandler sets this to true once the chosen payment passes its check, just before
     * the order allowance is requested.
     */
    private var profileComplete = false

    /**
     * Plain getters that hand the view models, repository and controller to the nested handler
     * classes, which hold the fragment as a constructor argument.
     */
    fun getOrderViewModelFor() = orderViewModel
    fun getPaymentViewModelFor() = paymentViewModel
    fun getApiButtonViewModelFor() = apiButtonViewModel
    fun getLiveCheckRepositoryFor() = liveCheckRepository
    fun getRestaurantViewModel() = restaurantViewModel
    fun getLiveOrderViewModel() = restaurantMenuItemViewModel
    fun getPlaceOrderViewModel() = placeOrderViewModel
    fun getProfileViewModel() = profileViewModel
    fun getRestaurant(): Restaurant = restaurant
    fun getCartController(): CartController = cart

    /**
     * Called both by the restaurantData subscription and by checkRestaurantStatus. The cart's open
     * flag follows every new restaurant copy, so cart lines reflect the latest availability.
     */
    fun updateRestaurant(restaurant: Restaurant) {
        this.restaurant = restaurant
        cart.isRestaurantOpen = restaurant.isAvailable
    }

    /** The mode picks the check-again animation shown while the restaurant is re-checked. */
    fun setOrderMode(mode: OrderMode) {
        orderMode = mode
    }

    /**
     * Only counts dialogs in childFragmentManager. The pay-with, hold-on and food-detail dialogs
     * are shown on parentFragmentManager, so they do not make this true.
     */
    fun isAnyDialogVisible(): Boolean =
        childFragmentManager.fragments.any { it is DialogFragment && it.isVisible }

    fun setLoading(loading: Boolean) = showLoading(loading)

    fun setProfileComplete(complete: Boolean) {
        profileComplete = complete
    }

    fun setOrderPending(pending: Boolean) {
        orderPending = pending
    }

    fun isOrderPendingFor(): Boolean = orderPending

    /** DinnCash can't pay a total above the balance. */
    fun isPaymentBlockedFor(price: OrderPriceData): Boolean =
        price.payment == PaymentType.DinCash && price.profile.dinCash < price.amount

    /**
     * The button is enabled only when enable is true and the payment is not blocked. For example,
     * (true, true) disables it, and (true, false) enables it. hasRestaurant is always passed as
     * true.
     */
    fun enablePlaceOrder(enable: Boolean, paymentBlocked: Boolean) {
        updatePlaceOrderButton(enable && !paymentBlocked, true)
    }

    /** The cart's total, two decimals with a dot. */
    fun getOrderTotal(): String = withState(restaurantMenuItemViewModel) {
        String.format(Locale.ENGLISH, "%.2f", it.allAmount)
    }

    abstract fun showMessage(message: String)

    /**
     * Unlike CreateOrderFailureHandler, this path distinguishes limit errors from the generic
     * failure only by the message text.
     */
    fun showOrderLimitError(limit: OrderLimit) {
        showMessage(
            when (limit) {
                OrderLimit.DailyLimit, OrderLimit.OngoingLimit -> getString(R.string.limit_reached)
                OrderLimit.OtherError -> getString(R.string.unsuccessful_please_try_again)
            }
        )
    }

    /** The balance doesn't cover the total: the wallet opens to top up. */
    fun showTopUpDialog() {
        // Passes the current profile state to DinnCashIntentInitializer to fill the wallet intent.
        // The wallet's result comes back through onActivityResult.
        withState(profileViewModel) { launchActivity<DinnCashActivity>(202, null, DinnCashIntentInitializer(it)) }
    }

    /**
     * VerifyEmailDialogFragment.newInstance takes the email first and the id second, the reverse
     * of this method's parameters.
     */
    fun showVerifyEmail(id: String, email: String) {
        VerifyEmailDialogFragment.newInstance(email, id).show(childFragmentManager, "verifyEmail")
    }

    /** With the payment checked, the restaurant is asked whether this customer may order now. */
    fun observeProfileOrder() {
        // The answer does not come back here. It arrives through the allowCreateOrder subscription
        // in observeOrder, which calls createOrder on success or onCreateOrderFailed on failure.
        orderViewModel.checkAllowCreateOrder(restaurant.id)
    }

    // Display hooks that the order screen fills.
    abstract fun showHintText(text: String)
    abstract fun showItemCount(count: Int)
    abstract fun onCartRefreshed()
    abstract fun onPaymentRefreshed()
    abstract fun showLimitMessage(limit: Int)
    abstract fun setShowProgress(isShow: Boolean)
    abstract fun showLevelState(level: Int)
    /**
     * hasRestaurant defaults to false when a caller omits it.
     */
    abstract fun updatePlaceOrderButton(isLoggedIn: Boolean, hasRestaurant: Boolean = false)
    abstract fun updateRestaurantState(restaurant: Restaurant, locationService: Boolean, orderHasProblem: Boolean)
    abstract fun showCheckAgainLoading(type: OrderMode)
    abstract fun hideCheckAgainLoading()
    abstract fun performPaymentMethodClick()
    abstract fun isPlaceOrderEnabled(): Boolean
    abstract fun isPlaceOrderLoading(): Boolean
    abstract fun setCartController(cartController: CartController)
    abstract fun setAmountText(amount: String)
    abstract fun setFeeText(fee: SpannableString)
    abstract fun setPrice(price: Double, currentType: PaymentType, noTransactionFeeCount: Int)
    abstract fun updatePaymentAvailability(level: Int, type: PaymentType)
    abstract fun showNonceExpired(isExpire: Boolean)
    abstract fun showLoading(show: Boolean)
    abstract fun setPlaceOrderLoading(isLoading: Boolean)
    abstract fun setPlaceOrderEnabled(type: PaymentType, price: Double)
    abstract fun showPaymentMethod(type: PaymentType, level: Int, amount: Double, noTransactionFeeCount: Int)

    /**
     * Written only through setRegisteredFlag.
     */
    private var registeredFlag = false
    /**
     * Replaced with a fresh instance on every showPaymentMethods call, so getPaywithFragmentFor
     * returns the most recently shown sheet.
     */
    private var paywith: PaywithFragment = PaywithFragmentFactory()
    /**
     * Null until onViewCreated runs. The token subscription calls launchDropIn through ?., so a
     * token arriving earlier launches nothing.
     */
    private var dropInClient: DropInClient? = null

    fun getPaywithFragmentFor(): PaywithFragment = paywith

    /** Whether the card about to be added becomes the saved card. */
    fun setRegisteredFlag(registered: Boolean) {
        registeredFlag = registered
    }

    /**
     * The order of steps matters. The restaurant must be set before the cart, because the cart
     * takes its availability. The cart listeners must exist before observeOrder triggers model
     * builds. If there is no intent extra and the view model has neither currentRestaurant nor
     * restaurantData, the !! throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // PlaceOrderActivity hands the restaurant in its intent; inside the restaurant screen it is
        // the one that screen loaded.
        restaurant = requireActivity().intent.extras?.getParcelable("restaurant")
            ?: withState(restaurantViewModel) { it.currentRestaurant ?: it.restaurantData()!! }
        // The cart shares restaurantMenuItemViewModel, so its lines and the subscriptions in
        // observeOrder read the same state.
        cart = CartController(restaurantMenuItemViewModel, restaurant.isAvailable)
        // A cart line's tap opens its dish to edit; a line no longer orderable opens it to replace.
        cart.setShowEditFoodDetailModelListener { menu, _ -> showFoodDetail(menu, FoodDetailDialogFragment.Mode.Edit(menu)) }
        cart.setShowReplaceFoodDetailModelListener { menu, _ -> showFoodDetail(menu, FoodDetailDialogFragment.Mode.Replace(menu)) }
        observeOrder()
    }

    /**
     * One dialog instance for the fragment's lifetime; showFoodDetail swaps its arguments before
     * each show.
     */
    private val foodDetailDialog by lazy(FoodDetailDialogFactory())

    /**
     * The dialog gets the dish id, the current restaurant, the Edit or Replace mode, and the
     * PlaceOrder origin as arguments.
     */
    private fun showFoodDetail(menu: CacheMenu, mode: FoodDetailDialogFragment.Mode) {
        foodDetailDialog.arguments = bundleOf("MENU_ID" to menu.menu.id, "RESTAURANT" to restaurant,
            "MODE" to mode, "FROM" to FoodDetailDialogFragment.From.PlaceOrder)
        // The isAdded check keeps a second tap from showing the same dialog instance twice while
        // it is already open.
        if (!foodDetailDialog.isAdded) foodDetailDialog.show(parentFragmentManager, "FoodDetailDialogFragment")
    }

    /**
     * The subclass receives the cart before the first model build, so the build lands in the
     * subclass's list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCartController(cart)
        cart.requestModelBuild()
        // The drop-in sheet asks for the client token that the payment view model fetched.
        dropInClient = DropInClient(this) { callback ->
            withState(paymentViewModel) { state -> state.btClientToken()?.let { callback.onSuccess(it.clientToken) } }
        }.apply { setListener(this@BasePlaceOrder) }
    }

    /** A card nonce came back: it becomes the order's payment. */
    override fun onDropInSuccess(dropInResult: DropInResult) {
        // Takes one snapshot of the profile, payment and place-order states and hands them, with
        // the drop-in result, to PlaceOrderAfterPayment.
        withState(profileViewModel, paymentViewModel, placeOrderViewModel) { profile, payment, order ->
            PlaceOrderAfterPayment(dropInResult, this)(profile, payment, order)
        }
    }

    /** Drop-in cancelled or failed: nothing is paid, and the button is released. */
    override fun onDropInFailure(error: Exception) {
        // Clears the spinner and the API button's running event, so the user can tap place-order
        // again.
        setLoading(false)
        apiButtonViewModel.stopEvent()
    }

    /**
     * Registered once from onCreate. Each subscription maps one slice of view-model state onto a
     * display hook or a further view-model call.
     */
    private fun observeOrder() {
        // Fires when the item count or the total changes. For example, 3 items totalling 24.5 show
        // the count 3, tell the host the cart is visible (3 > 0), show "24.50", pass 24.5 to the
        // place-order view model, rebuild the cart and call onCartRefreshed.
        restaurantMenuItemViewModel.selectSubscribe(RestaurantMenuItemState::itemsCount, RestaurantMenuItemState::allAmount) { count, amount ->
            showItemCount(count)
            cartVisibilityListener?.invoke(count > 0)
            setAmountText(String.format(Locale.ENGLISH, "%.2f", amount))
            placeOrderViewModel.setAmount(amount)
            cart.requestModelBuild()
            onCartRefreshed()
        }
        // Each cart change recounts the items and the total that the screen and the order use.
        restaurantMenuItemViewModel.selectSubscribe(RestaurantMenuItemState::order) {
            // The recount writes itemsCount and allAmount back to the state, which fires the
            // subscription above; the callback passed here ignores its arguments.
            restaurantMenuItemViewModel.calculateTotalItemsAndAmount(restaurant.isAvailable) { _, _ -> }
        }
        // Runs only when the price wrapper has data. The fee text comes first; for example,
        // currentFee 1.5 becomes "+ <local currency> 1.50". Then the price, payment method,
        // availability and enabled state are updated. OrderPriceHandler reads the latest state
        // again to settle the button.
        placeOrderViewModel.selectSubscribe(PlaceOrderState::orderPriceData) { price ->
            val data = price?.data ?: return@selectSubscribe
            val feeFree = data.profile.noTransactionFeeCount
            setFeeText(SpannableString(String.format(Locale.ENGLISH, "+ %s %.2f", getString(R.string.local_currency), data.currentFee)))
            setPrice(data.amount, data.payment, feeFree)
            showPaymentMethod(data.payment, data.profile.level, data.amount, feeFree)
            updatePaymentAvailability(data.profile.level, data.payment)
            setPlaceOrderEnabled(data.payment, data.amount)
            withState(placeOrderViewModel) { OrderPriceHandler(this)(it) }
            onPaymentRefreshed()
        }
        // The customer's saved payment settings preselect the order's payment and fill the pay-with sheet.
        settingViewModel.asyncSubscribe(SettingState::profileSetting, uniqueOnly(UUID.randomUUID().toString())) { data ->
            placeOrderViewModel.setProfileSetting(data.profileSetting)
            placeOrderViewModel.applyProfileSettings(data.profileSetting)
        }
        // The request is sent only after the subscription above is registered, so its result is
        // observed.
        settingViewModel.getProfileSettingIncludeNotAMember()
        // Only a successful profile load reaches this block; it stores the profile for pricing and
        // shows the level.
        profileViewModel.asyncSubscribe(ProfileState::profileInfo) { profile ->
            placeOrderViewModel.setProfile(profile)
            showLevelState(profile.level)
        }
        // While the restaurant is re-checked, the animation follows the last mode set through
        // setOrderMode.
        restaurantViewModel.selectSubscribe(RestaurantState::checkRestaurantLoading) { loading ->
            if (loading) showCheckAgainLoading(orderMode) else hideCheckAgainLoading()
        }
        // updateRestaurant runs first, so the cart's open flag is current before the cart takes
        // the fresh menus. The menus are flattened across all categories; a null category list
        // leaves the cart untouched. A null locationService counts as false.
        restaurantViewModel.asyncSubscribe(RestaurantState::restaurantData) { checked ->
            updateRestaurant(checked)
            // The cart takes the live state of its dishes from the restaurant's fresh menus.
            checked.category?.flatMap { it.menus }?.let { restaurantMenuItemViewModel.updateOrder(it) }
            val locationService = withState(locationViewModel) { it.locationService() ?: false }
            val orderHasProblem = withState(restaurantMenuItemViewModel) { it.isOverLimit }
            updateRestaurantState(checked, locationService, orderHasProblem)
        }
        // Mirrors the order call's loading flag onto the place-order button.
        orderViewModel.selectSubscribe(OrderState::orderLoading) { setPlaceOrderLoading(it) }
        // Each new client token opens the drop-in sheet. This is how PaymentCheckHandler's
        // getBtClientToken leads to the card form.
        paymentViewModel.asyncSubscribe(PaymentState::btClientToken, uniqueOnly(UUID.randomUUID().toString())) {
            dropInClient?.launchDropIn(DropInRequestFactory())
        }
        // A failed allowance goes to onCreateOrderFailed, which stops loading and shows the
        // server's reason.
        orderViewModel.asyncSubscribe(OrderState::allowCreateOrder, uniqueOnly(UUID.randomUUID().toString()), onFail = ::onCreateOrderFailed) {
            // Cleared, so that the next order's allowance (an equal Success) is seen again.
            orderViewModel.resetAllowCreateOrder()
            createOrder()
        }
        // handleFragmentError receives one handler for parsed server errors and one for other
        // failures. A Success carries the new order id into showHoldOn.
        orderViewModel.asyncSubscribe(OrderState::order, uniqueOnly(UUID.randomUUID().toString()), onFail = { error ->
            setLoading(false)
            handleFragmentError(error, OrderErrorHandler(this), OrderFailureHandler(this, Ref.BooleanRef()))
        }) { orderId ->
            showHoldOn(orderId)
        }
        // A first card from drop-in becomes the saved card, which then pays the order.
        placeOrderViewModel.selectSubscribe(PlaceOrderState::newCreditCardNonce, uniqueOnly(UUID.randomUUID().toString())) { nonce ->
            nonce?.let { settingViewModel.addCreditCard(it.data) }
        }
        // A refused order says why; dishes the restaurant can no longer make show in the sold-out warning.
        placeOrderViewModel.selectSubscribe(PlaceOrderState::showSnackBar, uniqueOnly(UUID.randomUUID().toString())) { message ->
            message?.let { showMessage(it.data) }
        }
        // The error menus are combined with the cart's current lines, so the place-order view
        // model can match them.
        placeOrderViewModel.selectSubscribe(PlaceOrderState::errorMenus, uniqueOnly(UUID.randomUUID().toString())) { menus ->
            menus?.let { withState(restaurantMenuItemViewModel) { cart -> placeOrderViewModel.setErrorAndOrderMenus(it.data, cart.order.data) } }
        }
        // Confirming the sold-out dialog removes the listed items from the cart, which fires the
        // count and total subscription again.
        placeOrderViewModel.selectSubscribe(PlaceOrderState::soldOutOrRunningOutMenus, uniqueOnly(UUID.randomUUID().toString())) { soldOut ->
            soldOut ?: return@selectSubscribe
            SoldOutWarningDialogFactory().apply {
                arguments = bundleOf("EXTRA_DATA" to soldOut.data)
                setOnConfirmListener { items, _ -> restaurantMenuItemViewModel.removeMenus(items) }
            }.show(childFragmentManager, "soldOut")
        }
        // Placed: the caller hears of it (the Orders tab opens) and the emptied cart closes this screen.
        holdingOrderViewModel.selectSubscribe(HoldingOrderState::onSuccess, uniqueOnly(UUID.randomUUID().toString())) { placed ->
            placed ?: return@selectSubscribe
            requireActivity().setResult(Activity.RESULT_OK)
            ClearCartAction(this)()
        }
    }

    /** A refused order check: the server's error code picks the message (order limits and others). */
    private fun onCreateOrderFailed(error: Throwable) {
        setLoading(false)
        apiButtonViewModel.stopEvent()
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        if (body != null) CreateOrderErrorHandler(this)(body) else CreateOrderFailureHandler(this)(error.message ?: "")
    }

    /** The restaurant allows the order: the cart and the chosen payment become the order request. */
    private fun createOrder() {
        withState(restaurantMenuItemViewModel, placeOrderViewModel) { cartState, payState ->
            val menus = cartState.order.data.filter { it.qty > 0 && it.menu.enabled }.map { item ->
                OrderRequest.Menu(
                    item.menu.id,
                    item.qty,
                    item.menu.menuOptions.orEmpty().mapIndexed { index, option ->
                        OrderRequest.Menu.MenuOptions(
                            option.id,
                            item.selectedOption.getOrNull(index).orEmpty().map { (id, qty) ->
                                OrderRequest.Menu.MenuOptions.MenuOptionItem(id, qty)
                            },
                        )
                    },
                    item.note,
                )
            }
            // CARD sends the last stored nonce with the type "credit_card". Every other payment
            // type, DinCash included, sends no nonce and the type "cash".
            val byCard = payState.currentPayment == PaymentType.CARD
            orderViewModel.createOrder(
                OrderRequest(
                    totalAmount = cartState.allAmount,
                    restaurantId = restaurant.id,
                    menus = menus,
                    nonce = if (byCard) placeOrderViewModel.nonceRepo.getLastNonce(null) else null,
                    paymentType = if (byCard) "credit_card" else "cash",
                    orderKey = UUID.randomUUID().toString(),
                )
            )
        }
    }

    /** The created order is placed and followed by the hold-on dialog. */
    private fun showHoldOn(orderId: String) {
        // A new dialog on each order. It gets the order id, the restaurant name and the session's
        // user id, and its "holdOn" tag is what isHoldingVisible looks up.
        setLoading(false)
        val dialog = HoldOnDialogFactory()
        dialog.arguments = bundleOf(
            HoldOnDialog.EXTRA_ID_DATA to orderId,
            HoldOnDialog.EXTRA_RESTAURANT_NAME_DATA to restaurant.name,
            HoldOnDialog.EXTRA_USE_ID_DATA to SessionStore.getUserId(),
        )
        dialog.show(parentFragmentManager, "holdOn")
    }

    /** Opens the pay-with sheet; its choice comes back through onActivityResult. */
    fun showPaymentMethods() {
        // Nothing opens until the profile has loaded.
        withState(profileViewModel, placeOrderViewModel) { profile, order ->
            val info = profile.profileInfo() ?: return@withState
            // An incomplete profile takes precedence over an unverified email when choosing how
            // DinnCash is offered.
            val type = when {
                !info.completeProfile -> PaywithFragment.Companion.DinCashType.NotCompleteProfile
                !info.emailVerified -> PaywithFragment.Companion.DinCashType.NotVerify
                else -> PaywithFragment.Companion.DinCashType.Normal
            }
            paywith = PaywithFragmentFactory()
            paywith.arguments = bundleOf(
                "level" to info.level,
                "settings" to ArrayList(order.currentCreditInfo),
                "EXTRA_DINCASH_TYPE_DATA" to type,
                "balance" to info.dinCash,
                "fee" to order.currentFee,
                "payment" to order.currentPayment,
                "drawable" to (order.currentPayLoad?.drawable ?: 0),
                "price" to getOrderTotal().toDouble(),
            )
            // Targeting this fragment makes the sheet's choice come back to onActivityResult here.
            paywith.setTargetFragment(this, 0)
            paywith.show(parentFragmentManager, "paywith")
        }
    }

    /**
     * Set by the host. The count subscription reports count > 0 to it, and hideCart reports false.
     */
    private var cartVisibilityListener: ((Boolean) -> Unit)? = null
    private var refreshListener: (() -> Unit)? = null

    fun setOnCartVisibilityListener(listener: (Boolean) -> Unit) {
        cartVisibilityListener = listener
    }

    /** The host reloads the restaurant when a live check finds it changed. */
    fun setOnRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    /** Leaving is locked while an order is being created or held. */
    fun isPlaceOrderLocked(): Boolean = isPlaceOrderLoading() || isHoldingVisible()

    /**
     * Hides this fragment's view and tells the host the cart is no longer shown.
     */
    fun hideCart() {
        view?.visibility = View.GONE
        cartVisibilityListener?.invoke(false)
    }

    /** Leaving while an order is under way: the order not yet placed is cancelled first. */
    fun placeOrder(confirmed: () -> Unit, closeActivity: Boolean) {
        cancelPendingOrder()
        confirmed()
        if (closeActivity) requireActivity().finish()
    }

    /** A view losing focus takes the keyboard down with it. */
    fun forwardFocusChange(view: View, hasFocus: Boolean) {
        // Gaining focus does nothing; only losing it clears focus and hides the keyboard.
        if (!hasFocus) {
            view.clearFocus()
            hideKeyboard()
        }
    }

    /**
     * DialogFragment.show commits a fragment transaction, so onShown runs right after the request,
     * possibly before the sheet appears.
     */
    fun showPaymentChooser(onShown: () -> Unit) {
        showPaymentMethods()
        onShown()
    }

    /** The place-order button: its label says whether to top up, choose a payment or order. */
    fun showTotalAmount(label: String) {
        withState(profileViewModel, placeOrderViewModel, paymentViewModel) { profile, order, payment ->
            PaymentSelectionHandler(label, this)(profile, order, payment)
        }
    }

    fun observePaywithState() = showPaymentMethods()

    /** The order goes ahead only while the place-order button is enabled. */
    fun isDinnCashEnabled(): Boolean = isPlaceOrderEnabled()

    /**
     * Reads the lateinit restaurant, so it throws if called before onCreate.
     */
    fun getRestaurantIdFor(): String? = restaurant.id

    fun showDinnCashError() = showMessage(getString(R.string.choose_payment_method))

    /** Re-checks the restaurant live, then runs the order step when it can take orders. */
    fun checkRestaurantStatus(onAvailable: () -> Unit) {
        liveCheckRepository.checkRestaurantStatus(restaurant, { setLoading(it) }, { checked ->
            updateRestaurant(checked)
            if (checked.isAvailable) onAvailable() else {
                setLoading(false)
                apiButtonViewModel.stopEvent()
            }
        }, {
            setLoading(false)
            apiButtonViewModel.stopEvent()
            refreshListener?.invoke()
        })
    }

    /**
     * For example, latitude 1.3, longitude 103.8 and the name "Noodle Bar" give
     * geo:1.3,103.8?q=Noodle%20Bar. If no app handles the intent, the exception is caught and
     * nothing is shown.
     */
    fun showDirections() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:${restaurant.latitude},${restaurant.longitude}?q=${Uri.encode(restaurant.name)}")))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Looks in parentFragmentManager, where showHoldOn adds the dialog under the "holdOn" tag.
     */
    fun isHoldingVisible(): Boolean = parentFragmentManager.findFragmentByTag("holdOn")?.isVisible == true

    /** An order created but not placed is cancelled when the user leaves for the order list. */
    fun cancelPendingOrder() {
        // Cancels only when the order state holds an order id and the hold-on dialog is not
        // visible.
        withState(orderViewModel) { state -> state.order()?.let { if (!isHoldingVisible()) orderViewModel.cancelPlaceOrder(it) } }
    }

    /**
     * Receives both the pay-with sheet's choice and the wallet activity's result, and passes them
     * with a snapshot of the three states to ActivityResultHandler.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        withState(profileViewModel, paymentViewModel, placeOrderViewModel) { profile, payment, order ->
            ActivityResultHandler(requestCode, resultCode, data, this)(profile, payment, order)
        }
    }

    /**
     * Builds a fresh pay-with sheet on each call.
     */
    object PaywithFragmentFactory : Function0<PaywithFragment> {
        override fun invoke(): PaywithFragment = PaywithFragment()
    }

    /**
     * Property selectors written as function objects; each returns one field of its state.
     */
    object RefreshPaymentProperty : Function1<PlaceOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: PlaceOrderState): GlobalState.OneTime<*>? = p1.refreshPayment
    }

    object DinnResultDialogFactory : Function0<DinnResultDialogFragment> {
        override fun invoke(): DinnResultDialogFragment = DinnResultDialogFragment()
    }

    object OnDismissProperty : Function1<HoldingOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: HoldingOrderState): GlobalState.OneTime<*>? = p1.onDismiss
    }


    /**
     * Returns the Async result of the order call.
     */
    object OrderProperty : Function1<OrderState, Async<*>> {
        override fun invoke(state: OrderState): Async<*> = state.order
    }

    object OnOrderUnexpectedProperty : Function1<HoldingOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: HoldingOrderState): GlobalState.OneTime<*>? = p1.onOrderUnexpected
    }

    /**
     * Returns the Async result of the allowance check.
     */
    object AllowCreateOrderProperty : Function1<OrderState, Async<*>> {
        override fun invoke(state: OrderState): Async<*> = state.allowCreateOrder
    }

    /**
     * Returns the order call's loading flag.
     */
    object OrderLoadingProperty : Function1<OrderState, Boolean> {
        override fun invoke(state: OrderState): Boolean = state.orderLoading
    }

    /**
     * Parses the error body as OrderErrorResponse. Gson returns null for empty input, so that case
     * does nothing. A parse failure is not caught here, unlike in CreateOrderErrorHandler.
     */
    class OrderErrorHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            errorEvent.apply {
                val errorResponse = Gson().fromJson(this, OrderErrorResponse::class.java)
                errorResponse?.let { error ->
                    when (error.status.errorCode) {
                        // For this code, only a live-check error reloads the restaurant, shows the
                        // review dialog and stops the button. When isHasError is false, nothing in
                        // this branch runs, including stopping the button.
                        ErrorCode.ErrorCode20007.code -> {
                            order.getLiveCheckRepositoryFor().apply {
                                if (isHasError) {
                                    order.restaurantViewModel.getRestaurant(order.restaurant.id)
                                    ActionDialog(order.requireActivity())
                                        .setDialogTitle("Review order")
                                        .setMessage("Information of item/s has changed.")
                                        .setConfirmText("Okay")
                                        .show()
                                    order.getApiButtonViewModelFor().stopEvent()
                                }
                            }
                        }
                        ErrorCode.ErrorCode20005.code -> {
                            // the button event keeps running for this code
                        }
                        else -> order.getApiButtonViewModelFor().stopEvent()
                    }
                    // Every parsed error reaches the view model, whatever branch ran above; the
                    // retry text is passed in as well.
                    order.placeOrderViewModel.handleOrderError(error, order.getString(R.string.unsuccessful_please_try_again))
                }
            }
        }
    }

    /**
     * Shows the generic error and stops the button. The shared flag is set only when the message
     * exactly equals the timeout text.
     */
    class OrderFailureHandler(private val order: BasePlaceOrder, private val ref: Ref.BooleanRef) : Function1<String?, Unit> {
        override fun invoke(errorEvent: String?) {
            order.placeOrderViewModel.showError(order.getString(R.string.unsuccessful_please_try_again))
            order.getApiButtonViewModelFor().stopEvent()
            if (errorEvent == "Timed out. Please try again.") {
                ref.element = true
            }
        }
    }


    /**
     * Gets or creates an activity-scoped RestaurantState view model, keyed by function(), and
     * makes every state change post an invalidate to the fragment. The cast of kc is unchecked, so
     * kc must be a view model over RestaurantState.
     */
    class RestaurantViewModelFactory(private val fragment: Fragment, private val kc: KClass<*>, private val function: () -> String) :
        Function0<BaseMvRxViewModel<*>> {
        override fun invoke(): BaseMvRxViewModel<*> {
            val viewModel = MvRxViewModelProvider.get(kc.java as Class<out BaseMvRxViewModel<RestaurantState>>, RestaurantState::class.java,
                ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                function()
            )
            // The fragment must also be an MvRxView, or the cast throws when the subscription fires.
            viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
            return viewModel
        }
    }


    /**
     * Works the same way as RestaurantViewModelFactory, but for a view model over
     * EnterLocationState.
     */
    class EnterLocationViewModelFactory(private val fragment: Fragment, private val kc: KClass<*>, private val function: () -> String) : Function0<BaseMvRxViewModel<*>> {
        override fun invoke(): BaseMvRxViewModel<*> {
            val viewModel = MvRxViewModelProvider.get(kc.java as Class<out BaseMvRxViewModel<EnterLocationState>>, EnterLocationState::class.java,
                ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                function()
            )
            viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
            return viewModel
        }
    }

    /**
     * Uses the class's JVM name as the key, so the same class always maps to the same
     * activity-scoped instance.
     */
    class EnterLocationViewModelKey(private val kc: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return kc.java.name
        }
    }

    /**
     * runCatching turns a malformed body into null, which falls through to the generic message, as
     * an unlisted code does. Only the three codes below map to limit messages.
     */
    class CreateOrderErrorHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            errorEvent.apply {
                val errorResponse = runCatching { Gson().fromJson(this, ErrorResponse::class.java) }.getOrNull()
                errorResponse?.let { error ->
                    when (error.status.errorCode) {
                        ErrorCode.ErrorCode20041.code -> order.showOrderLimitError(OrderLimit.DailyLimit)
                        ErrorCode.ErrorCode20042.code -> order.showOrderLimitError(OrderLimit.OtherError)
                        ErrorCode.ErrorCode20043.code -> order.showOrderLimitError(OrderLimit.OngoingLimit)
                        else -> {
                            order.showMessage(order.getString(R.string.unsuccessful_please_try_again))
                        }
                    }
                } ?: let { order.showMessage(order.getString(R.string.unsuccessful_please_try_again)) }
            }
        }
    }

    /**
     * Ignores the error text and always shows the generic retry message.
     */
    class CreateOrderFailureHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            order.showMessage(order.getString(R.string.unsuccessful_please_try_again))
        }
    }

    /**
     * For example, DinCash with a balance of 10 against an amount of 20 is blocked, so the button
     * is disabled. If an order was pending, the button event is stopped. The pending flag is then
     * cleared. Returns null when there is no price data.
     */
    class OrderPriceHandler(private val order: BasePlaceOrder) : Function1<PlaceOrderState, Unit?> {
        override fun invoke(placeOrder: PlaceOrderState): Unit? {
            return placeOrder.orderPriceData?.let { payPrice ->
                order.enablePlaceOrder(true, order.isPaymentBlockedFor(payPrice.data as OrderPriceData))
                if (order.isPaymentBlockedFor(payPrice.data as OrderPriceData) && order.isOrderPendingFor()) {
                    order.getApiButtonViewModelFor().stopEvent()
                }
                order.setOrderPending(false)
            }
        }
    }

    /**
     * Adds the extra that opens ProfileDetailsActivity in its complete-profile mode.
     */
    object CompleteProfileExtras : Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtras(
                bundleOf(
                    ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
                )
            )
        }
    }

    /**
     * The key for RestaurantViewModelFactory: the class's JVM name, for example
     * "com.x.FooViewModel" for com.x.FooViewModel.
     */
    class RestaurantViewModelKey(private val kc: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            return kc.java.name
        }
    }

    class ProfileInfoHandler(private val order: BasePlaceOrder) : Function1<ProfileState, Unit> {
        override fun invoke(profile: ProfileState) {
            // Only a Success profile result acts; the id and a non-null email are required, or the !!
            // throws.
            if (profile.profileInfo is Success) {
                order.setLoading(false)
                order.showVerifyEmail(profile.profileInfo()!!.id, profile.profileInfo()!!.email!!)
            }
        }
    }

    /**
     * Decides whether the chosen payment can go ahead. If it can, the previous order result is
     * reset and the allowance is requested. If not, loading stops and the cart becomes editable
     * again. Payment types other than DinCash and CARD do nothing here.
     */
    class PaymentCheckHandler(private val order: BasePlaceOrder) : Function2<ProfileState, PlaceOrderState, Unit> {
        override fun invoke(profile: ProfileState, shoppingCart: PlaceOrderState) {
            when (shoppingCart.currentPayment) {
                PaymentType.DinCash -> {
                    // profileInfo()!! throws if the profile has not loaded. For example, a balance
                    // of 15.00 against the total "18.40" opens the top-up flow; a balance of 20.00
                    // goes ahead.
                    if (profile.profileInfo()!!.dinCash < order.getOrderTotal().toDouble()) {
                        order.showTopUpDialog()
                        order.setLoading(false)
                        order.getCartController().enableEdit = true
                    } else {
                        order.setProfileComplete(true)
                        order.getOrderViewModelFor().resetOrder()
                        order.observeProfileOrder()
                    }
                }
                PaymentType.CARD -> {
                    // With no card payload yet, a client token is fetched. Its arrival opens
                    // drop-in through the token subscription in observeOrder, and the button is
                    // released meanwhile.
                    if (shoppingCart.currentPayLoad != null) {
                        order.setProfileComplete(true)
                        order.getOrderViewModelFor().resetOrder()
                        order.observeProfileOrder()
                    } else {
                        order.getPaymentViewModelFor().getBtClientToken()
                        order.setLoading(false)
                        order.getApiButtonViewModelFor().stopEvent()
                        order.getCartController().enableEdit = true
                    }
                }
                else -> {}
            }
        }
    }
}
