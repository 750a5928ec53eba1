package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import android.os.Parcelable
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

abstract class BasePlaceOrder : BaseFragment() {
    enum class OrderLimit { DailyLimit, OtherError, OngoingLimit }

    enum class OrderMode { InactiveMode, StandardMode, BusyMode }

    sealed class FROM : Parcelable {
        @Parcelize
        object DISCOVER : FROM()

        @Parcelize
        object GOTO : FROM()

        @Parcelize
        object CURRENT_ORDER : FROM()

        @Parcelize
        object ORDERS : FROM()

        val value: FROM get() = this
    }

    val placeOrderViewModel: PlaceOrderViewModel by activityViewModel()
    val restaurantViewModel: RestaurantViewModel by activityViewModel()
    private val orderViewModel: OrderViewModel by activityViewModel()
    private val paymentViewModel: PaymentViewModel by activityViewModel()
    private val liveCheckRepository: LiveCheckRepository by inject()
    abstract val restaurant: Restaurant
    abstract val cartController: CartController

    fun getOrderViewModelFor() = orderViewModel
    fun getPaymentViewModelFor() = paymentViewModel
    fun getApiButtonViewModelFor() = apiButtonViewModel
    fun getLiveCheckRepositoryFor() = liveCheckRepository

    abstract fun isAnyDialogVisible(): Boolean
    abstract fun setLoading(loading: Boolean)
    abstract fun setProfileComplete(complete: Boolean)
    abstract fun setOrderPending(pending: Boolean)
    abstract fun isOrderPendingFor(): Boolean
    abstract fun isPaymentBlockedFor(price: OrderPriceData): Boolean
    abstract fun enablePlaceOrder(enable: Boolean, paymentBlocked: Boolean)
    abstract fun getOrderTotal(): String
    abstract fun showMessage(message: String)
    abstract fun showOrderLimitError(limit: OrderLimit)
    abstract fun showTopUpDialog()
    abstract fun showVerifyEmail(id: String, email: String)
    abstract fun observeProfileOrder()

    object PaywithFragmentFactory : Function0<PaywithFragment> {
        override fun invoke(): PaywithFragment = PaywithFragment()
    }

    object RefreshPaymentProperty : Function1<PlaceOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: PlaceOrderState): GlobalState.OneTime<*>? = p1.refreshPayment
    }

    object DinnResultDialogFactory : Function0<DinnResultDialogFragment> {
        override fun invoke(): DinnResultDialogFragment = DinnResultDialogFragment()
    }

    object OnDismissProperty : Function1<HoldingOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: HoldingOrderState): GlobalState.OneTime<*>? = p1.onDismiss
    }


    object OrderProperty : Function1<OrderState, Async<*>> {
        override fun invoke(state: OrderState): Async<*> = state.order
    }

    object OnOrderUnexpectedProperty : Function1<HoldingOrderState, GlobalState.OneTime<*>?> {
        override fun invoke(p1: HoldingOrderState): GlobalState.OneTime<*>? = p1.onOrderUnexpected
    }

    object AllowCreateOrderProperty : Function1<OrderState, Async<*>> {
        override fun invoke(state: OrderState): Async<*> = state.allowCreateOrder
    }

    object OrderLoadingProperty : Function1<OrderState, Boolean> {
        override fun invoke(state: OrderState): Boolean = state.orderLoading
    }

    class OrderErrorHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            errorEvent.apply {
                val errorResponse = Gson().fromJson(this, OrderErrorResponse::class.java)
                // A null parse result skips everything below, including showOrderError, so the
                // button event is not stopped either.
                errorResponse?.let { error ->
                    when (error.status.errorCode) {
                        ErrorCode.ErrorCode20007.code -> {
                            order.getLiveCheckRepositoryFor().apply {
                                // Without a live-check error, 20007 leaves the button event
                                // running, like 20005.
                                if (isHasError) {
                                    // The restaurant is fetched again so the cart can be compared
                                    // with the changed item data.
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
                    // Runs for every parsed code, after the branch above has decided whether to
                    // stop the button.
                    order.placeOrderViewModel.handleOrderError(error, order.getString(R.string.unsuccessful_please_try_again))
                }
            }
        }
    }

    class OrderFailureHandler(private val order: BasePlaceOrder, private val ref: Ref.BooleanRef) : Function1<String?, Unit> {
        override fun invoke(errorEvent: String?) {
            order.placeOrderViewModel.showError(order.getString(R.string.unsuccessful_please_try_again))
            order.getApiButtonViewModelFor().stopEvent()
            // Only this exact text sets the flag; any other failure leaves it as it was, and
            // nothing here resets it to false.
            if (errorEvent == "Timed out. Please try again.") {
                ref.element = true
            }
        }
    }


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


    class EnterLocationViewModelFactory(private val fragment: Fragment, private val kc: KClass<*>, private val function: () -> String) : Function0<BaseMvRxViewModel<*>> {
        override fun invoke(): BaseMvRxViewModel<*> {
            val viewModel = MvRxViewModelProvider.get(kc.java as Class<out BaseMvRxViewModel<EnterLocationState>>, EnterLocationState::class.java,
                ActivityViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider()),
                function()
            )
            // The same cast rule as the restaurant factory applies here.
            viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
            return viewModel
        }
    }

    class EnterLocationViewModelKey(private val kc: KClass<*>) : Function0<String> {
        override fun invoke(): String {
            // The key is the class name, so every call with the same class returns the same key.
            return kc.java.name
        }
    }

    class CreateOrderErrorHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            errorEvent.apply {
                val errorResponse = Gson().fromJson(this, ErrorResponse::class.java)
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

    class CreateOrderFailureHandler(private val order: BasePlaceOrder) : Function1<String, Unit> {
        override fun invoke(errorEvent: String) {
            order.showMessage(order.getString(R.string.unsuccessful_please_try_again))
        }
    }

    class OrderPriceHandler(private val order: BasePlaceOrder) : Function1<PlaceOrderState, Unit?> {
        override fun invoke(placeOrder: PlaceOrderState): Unit? {
            // With no price data the handler does nothing and returns null; pending is then left
            // unchanged.
            return placeOrder.orderPriceData?.let { payPrice ->
                order.enablePlaceOrder(true, order.isPaymentBlockedFor(payPrice.data as OrderPriceData))
                // The running button event is stopped only when payment is blocked and an order
                // was pending; otherwise it keeps running.
                if (order.isPaymentBlockedFor(payPrice.data as OrderPriceData) && order.isOrderPendingFor()) {
                    order.getApiButtonViewModelFor().stopEvent()
                }
                // Pending is cleared on every price update, so a later price update cannot stop
                // the button again.
                order.setOrderPending(false)
            }
        }
    }

    object CompleteProfileExtras : Function1<Intent, Unit> {
        override fun invoke(intent: Intent) {
            intent.putExtras(
                bundleOf(
                    ProfileDetailsActivity.getStartDataExtra() to ProfileDetailsActivity.getCompleteProfileType()
                )
            )
        }
    }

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

    class PaymentCheckHandler(private val order: BasePlaceOrder) : Function2<ProfileState, PlaceOrderState, Unit> {
        override fun invoke(profile: ProfileState, shoppingCart: PlaceOrderState) {
            // Any other payment type matches no branch, so loading and the button event stay as
            // they were.
            when (shoppingCart.currentPayment) {
                PaymentType.DinCash -> {
                    // A balance of 10.0 against a total of 12.5 shows the top-up dialog; a balance
                    // equal to the total proceeds.
                    if (profile.profileInfo()!!.dinCash < order.getOrderTotal().toDouble()) {
                        order.showTopUpDialog()
                        order.setLoading(false)
                        // Cart editing is turned back on because the order will not go ahead.
                        order.cartController.enableEdit = true
                    } else {
                        order.setProfileComplete(true)
                        // resetOrder runs before observeProfileOrder in both payment branches;
                        // keep that order.
                        order.getOrderViewModelFor().resetOrder()
                        order.observeProfileOrder()
                    }
                }
                PaymentType.CARD -> {
                    if (shoppingCart.currentPayLoad != null) {
                        order.setProfileComplete(true)
                        order.getOrderViewModelFor().resetOrder()
                        order.observeProfileOrder()
                    } else {
                        // Without a payload a client token is requested, and loading, the button
                        // and cart editing are released.
                        order.getPaymentViewModelFor().getBtClientToken()
                        order.setLoading(false)
                        order.getApiButtonViewModelFor().stopEvent()
                        order.cartController.enableEdit = true
                    }
                }
                else -> {}
            }
        }
    }
}
