/*
 * Reloads orders whenever the authentication token changes, and redraws whenever the order state's
 * ordersWithProfile value is set, passing in whether a token is present. renderOrders defers its
 * work to the main thread and pushes the list into ordersListController. It then compares the new
 * order count with three flags (isUiReady, isOrdersUiHidden, isCurrentOrderCardShown), so each
 * show or hide step runs only when the state actually changes. Only the small helpers at the end
 * of the class change those flags.
 */
package com.zendero.consumer.app.ui.fragments.orders

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.state.OrdersWithProfileData
import app.binding.FragmentOrdersBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

/**
 * Displays the user's orders
 */
class OrdersFragment : BaseFragment() {

    private val mainViewModel: MainViewModel by activityViewModel()

    private val restaurantViewModel: RestaurantViewModel by activityViewModel()

    private val restaurantMenuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    private val viewModel: OrdersViewModel by fragmentViewModel()

    private val authenticationViewModel: AuthenticationViewModel by fragmentViewModel()

    private val liveCheckRepository: LiveCheckRepository by inject()

    private val ordersListController by lazy { OrdersListController() }

    private lateinit var vb: FragmentOrdersBinding

    // Number of orders shown by the last render
    private var ordersCount = 0

    // True when the last render removed all previously shown orders
    private var ordersRemoved = false

    /**
     * Set to true by prepareUi on the first render and never set back in this class, so prepareUi
     * runs once per fragment instance.
     */
    private var isUiReady = false

    /**
     * Starts true so that the first render with at least one order calls showOrdersUi.
     */
    private var isOrdersUiHidden = true

    private var isCurrentOrderCardShown = false

    override fun getLayoutId() = R.layout.fragment_orders

    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb = FragmentOrdersBinding.bind(view)

        // Each token change, including a change to null, asks the view model to fetch orders
        // again.
        authenticationViewModel.selectSubscribe(AuthenticationState::authenticationToken) {
            viewModel.getOrdersInfo()
        }

        authenticationViewModel.selectSubscribe(AuthenticationState::level) {
            postInvalidate()
        }

        // Null values, meaning not yet loaded, are skipped. Login status is read at render time
        // rather than stored.
        viewModel.selectSubscribe(OrderState::ordersWithProfile) { ordersWithProfile ->
            ordersWithProfile()?.let { data ->
                val isLoggedIn = withState(authenticationViewModel) { it.authenticationToken != null }
                renderOrders(data, isLoggedIn)
            }
        }
    }

    /**
     * The zero-delay timer on the main-thread scheduler moves the body into a later main-thread
     * pass instead of running it inside the state callback.
     */
    private val renderOrders: (OrdersWithProfileData, Boolean) -> Unit = { data, isLoggedIn ->
        Observable.timer(0L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    ordersListController.setData(data.orders, isLoggedIn)
                    renderProfileData(data)

                    if (data.orders.isEmpty()) {
                        arrangeNoOrders()
                        // The empty-state layout is shown only to logged-in users. INVISIBLE keeps
                        // its space in the layout.
                        vb.noOrdersLayout.visibility = if (isLoggedIn) View.VISIBLE else View.INVISIBLE
                    } else {
                        vb.noOrdersLayout.visibility = View.INVISIBLE
                    }

                    ordersRemoved = ordersCount > 0 && data.orders.isEmpty()
                    ordersCount = data.orders.size

                    if (!isUiReady) {
                        prepareUi()
                    }

                    if (data.orders.isNotEmpty() && isOrdersUiHidden) {
                        // Checking the flag makes show or hide run only when emptiness changes.
                        // For example, renders with 0, then 2, then 3 orders call showOrdersUi
                        // once.
                        showOrdersUi()
                    } else if (data.orders.isEmpty() && !isOrdersUiHidden) {
                        hideOrdersUi()
                    }

                    if (isUiReady) {
                        // isUiReady is always true here after prepareUi. With no top padding, a
                        // shown card is hidden, then the banner animates and the card is marked
                        // shown again for a non-empty list. With top padding, a shown card is only
                        // hidden.
                        if (!hasBannerTopMargin(isUiReady) || isCurrentOrderCardShown) {
                            if (isCurrentOrderCardShown) {
                                hideCurrentOrderCard()
                            }
                            if (!hasBannerTopMargin(isUiReady)) {
                                animateCurrentOrderBanner()
                                animateCurrentOrderCard(data.orders.isNotEmpty())
                            }
                        }
                    }
                },
                onError = { }
            )
    }

    private fun renderProfileData(data: OrdersWithProfileData) {
    }

    private fun prepareUi() {
        isUiReady = true
    }

    /**
     * True only when ready and the root view has positive top padding. For example, paddingTop 0
     * gives false.
     */
    private fun hasBannerTopMargin(isReady: Boolean): Boolean = isReady && vb.root.paddingTop > 0

    private fun hideOrdersUi() {
        isOrdersUiHidden = true
    }

    private fun showOrdersUi() {
        isOrdersUiHidden = false
    }

    private fun animateCurrentOrderBanner() {
    }

    private fun animateCurrentOrderCard(hasOrders: Boolean) {
        // Records the card as shown exactly when there are orders.
        isCurrentOrderCardShown = hasOrders
    }

    private fun hideCurrentOrderCard() {
        isCurrentOrderCardShown = false
    }

    private fun arrangeNoOrders() {
        vb.tvHead.visibility = View.VISIBLE
    }
}
