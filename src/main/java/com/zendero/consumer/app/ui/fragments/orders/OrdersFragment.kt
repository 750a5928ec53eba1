/*
 * Runs the orders screen: it inflates its view binding, watches two Mavericks view models, and
 * turns taps into activity launches that carry bundled extras. The fragment-scoped OrdersViewModel
 * holds the order list and its loading flag. The activity-scoped RestaurantViewModel is shared
 * with the host activity and delivers a fetched restaurant. A successful collect or notify result
 * triggers a new order request. A successful restaurant fetch either shows a message or opens the
 * restaurant screen and then clears the shared restaurant. The binding is set in onCreateView, so
 * it must exist before any subscription or public method touches it.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.FragmentOrdersBinding
import app.util.SessionStore
import app.util.handleBaseFragmentError
import app.util.launchActivity
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.OrderDetailsActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.activities.RestaurantListActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class OrdersFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so each fragment instance gets its own order state.
     */
    private val viewModel: OrdersViewModel by fragmentViewModel()
    /**
     * Scoped to the host activity, so other screens of that activity see the same restaurant
     * state.
     */
    private val restaurantViewModel: RestaurantViewModel by activityViewModel()
    /**
     * Reading this before onCreateView runs throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: FragmentOrdersBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentOrdersBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun dataObserver() {
        // The loading bar stays hidden while the pull-to-refresh indicator is showing
        viewModel.selectSubscribe(OrderState::isOrderWithProfileLoading) { isLoading ->
            withState(restaurantViewModel) { restaurant ->
                vb.lpbLoading.visibility =
                    if ((isLoading || restaurant.restaurantLoading) && !vb.refresher.isRefreshing) View.VISIBLE else View.INVISIBLE
                // The bar turns INVISIBLE and keeps its space, while the overlay turns GONE. For
                // example, with orders idle, restaurantLoading true and no refresh in progress,
                // both views are shown.
                vb.viewLoading.visibility =
                    if ((isLoading || restaurant.restaurantLoading) && !vb.refresher.isRefreshing) View.VISIBLE else View.GONE
            }
        }

        // This sets both views from the restaurant flag alone, with no refresh check. The later of
        // the two callbacks decides what stays on screen.
        restaurantViewModel.selectSubscribe(RestaurantState::restaurantLoading) { isLoading ->
            vb.lpbLoading.isVisible = isLoading
            vb.viewLoading.isVisible = isLoading
        }

        // Collect and notify both reload the whole list once they succeed, so the list shows the
        // changed order.
        viewModel.asyncSubscribe(OrderState::collectOrder, onSuccess = {
            viewModel.requestOrders()
        })

        viewModel.asyncSubscribe(OrderState::notifyOrder, onSuccess = {
            viewModel.requestOrders()
        })

        // onSuccess fires only for a successful Async result. A failed fetch goes to
        // handleBaseFragmentError instead.
        restaurantViewModel.asyncSubscribe(RestaurantState::restaurant, onSuccess = { restaurant: Restaurant ->
            if (!restaurant.isAvailable) {
                showRestaurantUnavailable(restaurant)
            } else {
                launchActivity<RestaurantActivity>(6) {
                    // If RestaurantActivity is already in the task, the activities above it are
                    // finished and that instance receives the intent instead of a new one being
                    // created.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras(
                        bundleOf(
                            "FROM_PAGE" to BasePlaceOrder.FROM.CURRENT_ORDER.value,
                            "restaurant_id" to restaurant.id,
                            "restaurant" to restaurant
                        )
                    )
                    // This runs inside the block that configures the intent for launchActivity.
                    restaurantViewModel.clearRestaurant()
                }
            }
        }, onFail = this::handleBaseFragmentError)
    }

    private fun showRestaurantUnavailable(restaurant: Restaurant) {
        // An unavailable restaurant only gets its name shown as the message.
        showMessage(restaurant.name)
    }

    fun onOrderVisible(position: Int) {
        withState(viewModel) {
            // The size check skips positions past the end. With three orders, position 3 fails
            // because 3 > 3 is false, so no event is sent.
            if (it.orders.size > position) {
                viewModel.sendOrderEvent(it.orders[position])
            }
        }
    }

    /**
     * Single.timer emits on RxJava's computation scheduler by default, so requestOrders runs about
     * 50 ms later on that thread. Any error is dropped by the empty handler.
     */
    fun refreshOrdersDelayed() {
        Single.just(0)
            .flatMap { Single.timer(50, TimeUnit.MILLISECONDS) }
            .subscribeBy(onError = {}, onSuccess = { viewModel.requestOrders() })
    }

    fun openOrderDetails(order: Order) {
        launchActivity<OrderDetailsActivity> {
            putExtras(bundleOf("ORDER_ID" to order.id))
        }
    }

    fun openRestaurantFilter(restaurant: Order.Restaurant) {
        launchActivity<RestaurantListActivity> {
            // The order's restaurant is converted with convertMapRestaurant before it is handed
            // over as filter data.
            putExtras(bundleOf("FILTER_DATA" to convertMapRestaurant(restaurant)))
        }
    }

    fun openProfileDetails() {
        launchActivity<ProfileDetailsActivity> {
            putExtras(bundleOf(ProfileDetailsActivity.EXTRA_FROM to ProfileDetailsActivity.FROM_ORDERS))
        }
    }

    fun openReferralProgram(enabled: Boolean) {
        launchActivity<ReferralProgramActivity> {
            putExtras(
                bundleOf(
                    ReferralProgramActivity.EXTRA_TYPE to 2,
                    ReferralProgramActivity.EXTRA_ENABLED to enabled
                )
            )
        }
    }

    fun openAuthentication() {
        launchActivity<AuthenticationActivity> {
            putExtras(bundleOf(AuthenticationActivity.EXTRA_FROM to AuthenticationActivity.FROM.ORDERS.value))
        }
    }

    /**
     * The balance and currency are read from SessionStore at launch time, so the new screen
     * receives the values current at that moment.
     */
    fun openDinnCash() {
        launchActivity<DinnCashActivity> {
            putExtras(
                bundleOf(
                    DinnCashActivity.EXTRA_BALANCE to SessionStore.dinnCash.value,
                    DinnCashActivity.EXTRA_FROM to DinnCashActivity.From.ORDERS.value,
                    DinnCashActivity.EXTRA_SHOW_HISTORY to true,
                    DinnCashActivity.EXTRA_SHOW_TOP_UP to true,
                    DinnCashActivity.EXTRA_CURRENCY to SessionStore.currency
                )
            )
        }
    }
}
