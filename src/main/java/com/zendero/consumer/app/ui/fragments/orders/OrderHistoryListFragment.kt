/*
 * Shows one list of order history, either completed or incomplete orders, picked by the
 * OrderStatus2 given to newInstance. In onCreate it subscribes to OrderViewModel state. Loading
 * flags go to an optional listener, and each successful fetch pushes the matching order list and
 * load-more flag into the controller. onViewCreated reads the type, wires the controller's order,
 * load-more and map callbacks, then requests the first page. A map click first checks whether the
 * restaurant is available, then either shows a dismiss-only dialog or opens the map.
 */
package com.zendero.consumer.app.ui.fragments.orders

import app.util.launchActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SubFragmentOrderHistroyBinding
import app.dialog.ActionDialog
import app.util.ErrorHandler
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.convert
import com.zendero.consumer.app.data.model.convertMapRestaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.OrderState
import com.zendero.consumer.app.data.view_model.OrderViewModel
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.activities.OrderDetailActivity
import com.zendero.consumer.app.ui.controllers.OrdersHistoryController
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.orders.OrderHistoryFragment.OrderStatus2
import org.koin.android.ext.android.inject
import java.util.UUID

class OrderHistoryListFragment : BaseFragment() {

    private lateinit var binding: SubFragmentOrderHistroyBinding

    /**
     * Set only in onViewCreated from the arguments, so the load-more callback and anything else
     * that reads it must run after that point.
     */
    private lateinit var orderType: OrderStatus2

    private val orderViewModel: OrderViewModel by fragmentViewModel()

    private val checkRepository: LiveCheckRepository by inject()

    /**
     * Receives every change of orderHistoryLoading; while it is null, those changes are dropped.
     */
    private var loadingListener: ((Boolean) -> Unit)? = null

    private val controller: OrdersHistoryController by lazy {
        OrdersHistoryController()
    }

    private fun setupController() {
        // Opens the detail screen with the tapped order's id stored under "ORDER_ID".
        controller.setOnClickListener { order ->
            launchActivity<OrderDetailActivity>(6) {
                putExtras(
                    bundleOf(
                        "ORDER_ID" to order.id
                    )
                )
            }
        }

        controller.setOnLoadMoreListener {
            // Asks for the next page of whichever list this instance shows; the when covers both
            // statuses, so no else branch is needed.
            when (orderType) {
                OrderStatus2.COMPLETED -> orderViewModel.getMoreCompletedOrders()
                OrderStatus2.IN_COMPLETE -> orderViewModel.getMoreInCompletedOrders()
            }
        }

        // The first callback is left empty. The success callback's result decides between the
        // dialog and the map, and failures go to ErrorHandler.
        controller.setOnMapClickListener { restaurant ->
            checkRepository.checkRestaurantStatus(
                restaurant.convert(),
                {
                },
                { result ->
                    if (!result.isAvailable) {
                        // The result is a Restaurant, so the dialog names the restaurant returned
                        // by the check, not the tapped one.
                        showUnavailableDialog(result)
                    } else {
                        launchActivity<MapActivity>(999) {
                            putExtras(
                                bundleOf(
                                    "FILTER_DATA" to restaurant.convertMapRestaurant()
                                )
                            )
                        }
                    }
                }
            ) { throwable ->
                ErrorHandler.handleBaseFragmentError(this, throwable)
            }
        }

        // The layout manager is set before the controller is attached, so the list is laid out
        // vertically.
        binding.ervOrder.layoutManager = LinearLayoutManager(requireContext())
        binding.ervOrder.setController(controller)
    }

    /**
     * Fixed title and message, with a single "Dismiss" button.
     */
    private fun showUnavailableDialog(restaurant: Restaurant) {
        ActionDialog(requireActivity())
            .setDialogTitle("Restaurant not available")
            .setMessage("""${restaurant.name} is permanently not available.""")
            .setActionType(ActionDialog.ItemType.UnspecifiedItemType)
            .setItemType(ActionDialog.ItemType.UnspecifiedItemType)
            .setConfirmText("Dismiss")
            .show()
    }

    private fun observeViewModels() {
        orderViewModel.selectSubscribe(OrderState::orderHistoryLoading) {
            loadingListener?.invoke(it)
        }

        // A fresh random key makes this subscription distinct from any other uniqueOnly
        // subscription. On failure the error is reported and the async is reset. On success the
        // list is read from the whole current state rather than from the async value.
        orderViewModel.asyncSubscribe(
            OrderState::orderCompleteHistory,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                ErrorHandler.handleBaseFragmentError(this, it)
                orderViewModel.resetOrderCompleteHistory()
            },
            onSuccess = {
                withState(orderViewModel) { state ->
                    controller.setData(
                        state.historyCompletedOrders,
                        state.completeOrderLoadMore
                    )

                    // Toggles the empty image: zero completed orders shows it, and one or more
                    // hides it.
                    binding.imgEmpty.visibility =
                        if (state.historyCompletedOrders.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
        )

        // Mirrors the completed subscription, but reads the incomplete list, its load-more flag
        // and its reset.
        orderViewModel.asyncSubscribe(
            OrderState::orderInCompleteHistory,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                ErrorHandler.handleBaseFragmentError(this, it)
                orderViewModel.resetOrderInCompleteHistory()
            },
            onSuccess = {
                withState(orderViewModel) { state ->
                    controller.setData(
                        state.historyInCompletedOrders,
                        state.inCompleteOrderLoadMore
                    )

                    binding.imgEmpty.visibility =
                        if (state.historyInCompletedOrders.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
        )
    }

    fun setLoadingListener(listener: (loading: Boolean) -> Unit) {
        loadingListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here means the observers exist before onViewCreated triggers the first
        // fetch.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubFragmentOrderHistroyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without arguments, so it must be built through
        // newInstance.
        orderType = arguments!!.getSerializable(EXTRA_TYPE) as OrderStatus2

        setupController()

        // Loads the first page; later pages come from the controller's load-more callback.
        when (orderType) {
            OrderStatus2.COMPLETED -> orderViewModel.getCompletedOrders()
            OrderStatus2.IN_COMPLETE -> orderViewModel.getInCompletedOrders()
        }
    }

    companion object {
        private const val EXTRA_TYPE = "EXTRA_TYPE"

        /**
         * Keeping the type in arguments lets a recreated fragment read it again in onViewCreated.
         */
        fun newInstance(type: OrderStatus2) = OrderHistoryListFragment().apply {
            arguments = bundleOf(
                EXTRA_TYPE to type
            )
        }
    }
}
