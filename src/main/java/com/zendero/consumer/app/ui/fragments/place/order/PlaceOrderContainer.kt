/*
 * Runs the order-placing screen for one restaurant. In onCreate it reads a Restaurant from the
 * activity intent, checks authentication and subscribes to several MvRx view models; in
 * onViewCreated it seeds the restaurant view model and asks the menu item view model to check for
 * a cached order. Restaurant updates drive the order timer, and the timer can in turn mark the
 * restaurant inactive. The nested PlaceOrderFragment is attached only once the order state holds
 * items. Changes in the entered location status trigger a restaurant reload, and activity results
 * are forwarded to the child fragment.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.data.state.RestaurantState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.data.view_model.FoodCategoryViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.data.view_model.RestaurantViewModel
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.activities.PlaceOrderActivity
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckState
import com.zendero.consumer.app.ui.fragments.discover.MenuTagCheckViewModel
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerState
import com.zendero.consumer.app.ui.fragments.discover.RestaurantTimerViewModel
import app.binding.PlaceOrderContainerBinding
import app.location.state.LocationStore
import app.location.state.EnterLocationState
import app.util.OpenHoursChecker
import app.util.ErrorHandler
import java.util.UUID

class PlaceOrderContainer: BaseFragment() {
    private val menuTagCheckViewModel: MenuTagCheckViewModel by fragmentViewModel()

    private lateinit var vb: PlaceOrderContainerBinding

    /**
     * Activity-scoped view models are shared with the host activity and its other fragments; the
     * fragment-scoped ones live only as long as this fragment.
     */
    private val restaurantViewModel: RestaurantViewModel by activityViewModel()

    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()

    private val foodCategoryViewModel: FoodCategoryViewModel by activityViewModel()

    private val restaurantMenuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val favoriteViewModel: FavoriteViewModel by activityViewModel()

    private val restaurantTimerViewModel: RestaurantTimerViewModel by fragmentViewModel()

    private val enterLocationViewModel: EnterLocationViewModel by activityViewModel()

    /**
     * Single child instance, shared by showPlaceOrderFragment, onActivityResult and the public
     * delegating methods.
     */
    private val placeOrderFragment: PlaceOrderFragment by lazy {
        PlaceOrderFragment()
    }
    private val placeOrderActivity: PlaceOrderActivity by lazy {
        // Requires PlaceOrderActivity as host; any other activity makes this cast throw.
        requireActivity() as PlaceOrderActivity
    }

    /**
     * Set in onCreate from the intent, then replaced by each successful restaurantData emission.
     */
    private lateinit var restaurant: Restaurant

    /**
     * Last status seen; starting at null makes the first emission count as a change and trigger a
     * load.
     */
    private var enterLocationStatus: EnterLocationStatus? = null

    /**
     * Null when the intent has no extras or no restaurant_id entry.
     */
    private fun getRestaurantId(): String?
            = placeOrderActivity.intent.extras?.getString("restaurant_id")

    private fun initialize() {
    }

    private fun observeRestaurant() {
        getRestaurantId() ?: return
        withState(restaurantViewModel) { state ->
            if (!state.restaurantLoading) {
                restaurantViewModel.getRestaurant(getRestaurantId()!!)
            }
        }
    }

    private fun updateOrderTimer(restaurant: Restaurant) {
        val orderEndTime = restaurant.orderEndTime
        // Only restaurants with active == 1 and a known order end time get a timer, and only when
        // the end time is due soon; the timer receives the remaining seconds.
        if (orderEndTime != null && restaurant.active == 1) {
            if (OpenHoursChecker.isDueSoon(orderEndTime)) {
                restaurantTimerViewModel.startTimer(restaurant.id, OpenHoursChecker.secondsUntil(orderEndTime))
            }
        }
    }

    private fun showPlaceOrderFragment() {
        val transaction = childFragmentManager.beginTransaction()

        // The tag check keeps repeated order emissions from replacing the child again; the
        // container is made visible either way.
        if (childFragmentManager.findFragmentByTag("placeOrderFragment") == null) {
            transaction.replace(R.id.fragmentContainer, placeOrderFragment, "placeOrderFragment").commit()
        }

        vb.fragmentContainer.visibility = View.VISIBLE
    }

    private fun observeViewModels() {
        // Load the profile whenever the user id changes
        authenticationViewModel.selectSubscribe(AuthenticationState::userId) {id ->
            if (id != null)
                profileViewModel.getProfile(id)
        }

        // Each subscription gets its own random id for uniqueOnly delivery.
        restaurantViewModel.asyncSubscribe(RestaurantState::restaurantData, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleBaseFragmentError(this@PlaceOrderContainer, it)
        }) {
            restaurant = it
            updateOrderTimer(it)
        }

        restaurantViewModel.selectSubscribe(RestaurantState::restaurantLoading) {
            // INVISIBLE keeps the loading view's layout space while the bar is removed from layout
            // entirely.
            vb.loadingView.visibility = if (it) View.VISIBLE else View.INVISIBLE
            vb.loadingBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        restaurantTimerViewModel.selectSubscribe(RestaurantTimerState::changeRestaurantInactive) {
            // An empty string signals that no restaurant needs to be marked inactive.
            if (it != "") {
                restaurantViewModel.setRestaurantInactive()
            }
        }

        // The error is cleared on both success and failure, leaving the state ready for the next
        // tag check.
        menuTagCheckViewModel.asyncSubscribe(MenuTagCheckState::checkedRestaurantFoodTag, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            menuTagCheckViewModel.clearError()
        }) {
            restaurantViewModel.updateRestaurantFoodTag(it)
            menuTagCheckViewModel.clearError()
        }

        restaurantMenuItemViewModel.selectSubscribe(RestaurantMenuItemState::order) {
            // The child fragment appears only after the order holds at least one item.
            if (it.data.isNotEmpty()) {
                showPlaceOrderFragment()
            }
        }

        // Keep the entered location status in line with the location service state
        locationViewModel.asyncSubscribe(LocationState::locationService, uniqueOnly(UUID.randomUUID().toString())) { enabled ->
            fun onEnable(locationState: EnterLocationState) {
                // NONE becomes CURRENT when the service turns on, CURRENT becomes NONE when it
                // turns off, and ENTER becomes CURRENT only when the service is on and no location
                // has been checked yet; other statuses are left alone.
                when (locationState.enterLocationStatus) {
                    EnterLocationStatus.NONE -> {
                        if (enabled) {
                            enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                        }
                    }
                    EnterLocationStatus.CURRENT -> {
                        if (!enabled) {
                            enterLocationViewModel.updateLocationStatus(EnterLocationStatus.NONE)
                        }
                    }
                    is EnterLocationStatus.ENTER -> {
                        if (enabled && !LocationStore.locationChecked) {
                            enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                        }
                    }
                    else -> {}
                }
            }

            // Reads the current entered-location state at the moment the service flag changes.
            withState(enterLocationViewModel) { onEnable(it) }
        }

        enterLocationViewModel.selectSubscribe(EnterLocationState::enterLocationStatus)
        {
            // Reloads the restaurant only when the status really changed, then records the new
            // value.
            if (it != enterLocationStatus) {
                observeRestaurant()
            }
            enterLocationStatus = it
        }
    }

    fun isPlaceOrderReady(): Boolean = placeOrderFragment.isHoldingVisible()

    fun refreshPlaceOrder() {
        placeOrderFragment.cancelPendingOrder()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is forwarded only while the child is attached under its tag.
        if (placeOrderFragment.isAdded && childFragmentManager.findFragmentByTag("placeOrderFragment") != null) {
            placeOrderFragment.onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode == 103) {
            // A missing intent or extra falls back to NONE.
            val enterLocationStatus: EnterLocationStatus = data?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE") ?: EnterLocationStatus.NONE
            // A NONE result is applied only when the stored location is NONE too, so backing out
            // of the picker doesn't wipe an existing status; for example, stored CURRENT with
            // result NONE leaves the status unchanged.
            if (enterLocationStatus != EnterLocationStatus.NONE || LocationStore.readLocation() == EnterLocationStatus.NONE) {
                enterLocationViewModel.updateLocationStatus(enterLocationStatus)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the activity was started without a restaurant extra.
        restaurant = requireActivity().intent.extras?.getParcelable<Restaurant>("restaurant")!!

        authenticationViewModel.checkAuthentication()
        // Subscribing in onCreate ties these observers to the fragment lifecycle instead of the
        // view, so they are registered once per instance.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = PlaceOrderContainerBinding.inflate(inflater, container, false)

        return vb.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops timers started by updateOrderTimer when this fragment goes away.
        restaurantTimerViewModel.clearAll()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The restaurant is seeded before the cache check so restaurant state already holds this
        // restaurant when order data arrives.
        restaurantViewModel.setRestaurant(restaurant)

        restaurantMenuItemViewModel.checkCacheOrder(restaurant.id)

        initialize()
    }

    companion object
}
