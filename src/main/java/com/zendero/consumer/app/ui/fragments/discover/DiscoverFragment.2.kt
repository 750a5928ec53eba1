/*
 * Shows the discover feed of restaurants for the user's current or entered location. It combines a
 * pull-to-refresh list, a Lottie "checking location" overlay, an empty or warning state, and a
 * sliding "find more zones" panel. onCreate subscribes to the Mavericks view models, and
 * onViewCreated wires the binding and the RestaurantController callbacks. A changed location
 * status calls reloadRestaurants, and the request outcome drives updateEmptyState and invalidate,
 * which switch the overlay through setLoadingState and the panel through toggleLocationPanelFor.
 * The flags repeatCount, isReady, isWarningShown and isPanelExpanded are shared by the animation
 * listener, invalidate and the panel logic, and every subscription callback reads vb, so none may
 * run before onCreateView has assigned it.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.RenderMode
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cjj.MaterialRefreshLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.data.state.RestaurantsState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.FavoriteViewModel
import com.zendero.consumer.app.data.view_model.RestaurantMenuItemViewModel
import com.zendero.consumer.app.data.view_model.RestaurantsViewModel
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.gps.view_model.LocationViewModel
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.controllers.RestaurantController
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.dialog.LocationPickerDialogFragment
import com.zendero.consumer.app.ui.fragments.dialog.WorkingOnItDialogFragment
import app.binding.FragmentDiscoverBinding
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.restaurant.RestaurantLauncherFragment
import app.restaurant.RestaurantListener
import com.cjj.MaterialRefreshListener
import com.bumptech.glide.request.RequestOptions
import app.util.LocationHelper
import app.util.PointFEvaluator
import app.util.dp
import app.util.ioToMainThread
import app.util.attachScrollGuard
import app.util.handleBaseFragmentError
import app.util.handleBaseFragmentErrorWithGps
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeUnit

class DiscoverFragment : RestaurantLauncherFragment(), RestaurantListener {

    /**
     * The list, timers, tag checks and entered location are scoped to this fragment; the
     * authentication, menu item and favorite view models are shared with the hosting activity.
     */
    private val restaurantsViewModel: RestaurantsViewModel by fragmentViewModel()
    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()
    private val menuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()
    private val restaurantTimerViewModel: RestaurantTimerViewModel by fragmentViewModel()
    private val menuTagCheckViewModel: MenuTagCheckViewModel by fragmentViewModel()
    private val enterLocationViewModel: EnterLocationViewModel by fragmentViewModel()
    private val favoriteViewModel: FavoriteViewModel by activityViewModel()
    /**
     * Lazy so the controller is built on first use, after vb exists; touching it earlier would hit
     * the unassigned lateinit binding.
     */
    internal val restaurantController by lazy {
        RestaurantController(vb.viewStandard, vb.body)
    }
    /**
     * One instance is reused, and callers check isAdded first so the same dialog is never shown
     * twice.
     */
    private val workingOnItDialog : WorkingOnItDialogFragment by lazy {
        WorkingOnItDialogFragment()
    }

    /**
     * Shared by every item click; showFoodDetailFor swaps its arguments before each show.
     */
    private val foodDetailDialog by lazy {
        FoodDetailDialogFragment()
    }

    private val locationDisposables = CompositeDisposable()

    internal lateinit var vb: FragmentDiscoverBinding

    /**
     * Chooses which location list the panel buttons request; updateEmptyState sets it to
     * AllLocationMode while a location-off or out-of-region warning is up, and to
     * AvailableLocationMode otherwise.
     */
    private var locationMode: LocationMode = LocationMode.AllLocationMode
    private var locationListDialog: LocationPickerDialogFragment? = null
    /**
     * Both panel positions are computed once in initAnimators from the panel's laid-out y;
     * collapsedY stays 0 until then, which the collapse check in toggleLocationPanelFor relies on.
     */
    private var expandedY = 0f
    private var collapsedY = 0f
    private var expandAnimator: ValueAnimator? = null
    private var collapseAnimator: ValueAnimator? = null
    /**
     * True after the expand animator was last started, so repeated show or hide requests don't
     * restart the same animation.
     */
    private var isPanelExpanded = false

    private var selectedRestaurant: Restaurant? = null
    private var enterLocationStatus: EnterLocationStatus? = null
    /**
     * True while the location-off or out-of-region warning is displayed; it blocks the panel from
     * expanding and forces it to collapse.
     */
    private var isWarningShown = false

    /**
     * Counts Lottie animation starts, so 0 means the checking overlay has never played, which
     * invalidate uses to pick its loading style.
     */
    private var repeatCount = 0
    /**
     * False while a load is running; the Lottie repeat listener tears the overlay down only once
     * this is true again, so the animation keeps looping for the length of a load.
     */
    private var isReady = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = FragmentDiscoverBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the location overlay out of nested scrolling, so drags on it don't move the list
        // or the refresher underneath.
        ViewCompat.setNestedScrollingEnabled(vb.layoutLocation, false)
        setupViews()
        setupRestaurantController()
    }

    private fun setupRestaurantController() {
        // The isLoading check stops duplicate page requests while one is in flight; isRefresh
        // false asks for a further page rather than a fresh list.
        restaurantController.setOnLoadMoreListener {
            withState(restaurantsViewModel) { state ->
                if (!state.isLoading) {
                    restaurantsViewModel.getRestaurants(false)
                }
            }
        }

        restaurantController.setOnItemClickListener { restaurant, menu ->
            // remembered so the food detail dialog can open the restaurant later
            selectedRestaurant = restaurant

            showFoodDetailFor(menu.id, restaurant)

        }

        restaurantController.setOnItemTitleClickListener { restaurant ->
            startDiscoverActivity(restaurant)
        }

        // The controller reports whether the bottom panel should show, and toggleLocationPanelFor
        // turns that into an expand or collapse animation.
        restaurantController.setOnShowBottomButtonListener(::toggleLocationPanelFor)

        // Starts a per-restaurant countdown; when it ends, the timer view model emits the id that
        // observeViewModels uses to mark that restaurant inactive.
        restaurantController.setOnRestaurantClockListener { restaurantId, seconds ->
            restaurantTimerViewModel.startTimer(restaurantId, seconds)
        }

        restaurantController.setOnItemSeeMoreClickListener { restaurant ->
            startDiscoverActivity(restaurant)
        }
        vb.body.setController(restaurantController)
        // attachScrollGuard is applied after the controller is set on the list.
        vb.body.attachScrollGuard()
    }

    /**
     * The single dialog gets fresh arguments on every call, but it is only shown when not already
     * added, so a call made while it is on screen changes its arguments without showing it again.
     */
    private fun showFoodDetailFor(menuId: Int, restaurant: Restaurant) {
        foodDetailDialog
            .apply {
                arguments = bundleOf(
                    "MENU_ID" to menuId,
                    "RESTAURANT" to restaurant,
                    "FROM" to FoodDetailDialogFragment.From.Discover
                )
            }
        if (!foodDetailDialog.isAdded) {
            foodDetailDialog.show(parentFragmentManager, "FoodDetailDialogFragment")
        }
    }

    /**
     * True only when position 0 is the first visible item and its top edge sits exactly at 0; e.g.
     * index 0 with top -12 gives false, and a missing view gives null, which is not 0, so false.
     */
    private val isAtTop: Boolean
        get() {
            val linearLayoutManager =
                vb.body.layoutManager as LinearLayoutManager
            val index = linearLayoutManager.findFirstVisibleItemPosition()
            val v = linearLayoutManager.findViewByPosition(index)
            return v?.top == 0 && index == 0
        }

    private fun reloadRestaurants() {
        refreshRestaurants(false)
    }

    /**
     * Clears any warning first: show false re-enables pull-to-refresh, hides the warning views and
     * sets AvailableLocationMode, while null leaves the panel untouched.
     */
    private fun refreshRestaurants(isRefresh: Boolean) {
        updateEmptyState(false, false, null, false)
        restaurantsViewModel.getRestaurants(isRefresh)
    }

    private fun forceRefreshRestaurants() {
        refreshRestaurants(true)
    }

    private fun setupViews() {
        vb.refresher.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                // The view model is reset before the forced request, so a pull starts the list
                // from scratch.
                restaurantsViewModel.reset()
                forceRefreshRestaurants()
            }
        })
        // Posted so the panel has been laid out and its y is real when the animator positions are
        // computed.
        vb.sclFindMoreAvailableLocation.post { initAnimators() }
        vb.sclFindMoreAvailableLocation.setOnClickListener { onFindMoreClick(it) }
        vb.btnFindAvailableZones.setOnClickListener { onFindAvailableClick(it) }
        vb.btnRefreshEnterLocation.setOnClickListener { onEnterLocationClick(it) }
        // consumeTouch always returns true, so touches on the location overlay never reach the
        // list beneath it.
        vb.layoutLocation.setOnTouchListener { v,  event ->
           consumeTouch(v, event)
        }
        vb.ellLocation.setOnEnterLocationListener {
            // The result returns through onActivityResult with ENTER_LOCATION_REQUEST_CODE, where
            // ellLocation turns it into a new location status.
            val intent = Intent(requireContext(), EnterLocationActivity::class.java).apply(EnterLocationIntentBuilder)
            startActivityForResult(intent, ENTER_LOCATION_REQUEST_CODE, null)
        }
        // Opens the restaurant that the item click listener stored just before showing this
        // dialog.
        foodDetailDialog.setOnAddCallback {
            startDiscoverActivity(selectedRestaurant!!)
        }

        // Re-runs the tag checks on the current list, then drops the restaurant, or just the
        // changed menu item, if it is no longer available.
        foodDetailDialog.setOnFoodUpdated { restaurant, affectedMenu ->
            observeRestaurants()

            if (!restaurant.isAvailable) {
                restaurantsViewModel.removeRestaurant(restaurant.id)
            }

            // remove not available menu item
            if (affectedMenu != null && !affectedMenu.isAvailable()) {
                restaurantsViewModel.removeFoodItem(restaurant.id, affectedMenu.id)
            }
        }

        foodDetailDialog.setOnRelatedMenuClick { menuId, restaurant ->
            // reopen the food detail after a short delay
            val h = Handler()
            // showFoodDetailFor only shows the dialog when it is not added, so a new show depends
            // on the previous one having left the fragment manager by the time this runs.
            h.postDelayed ({
                showFoodDetailFor(menuId, restaurant)
            }, 100)
        }

        vb.laLocation.setRenderMode(RenderMode.HARDWARE)
        vb.laLocation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                // Each start counts, so after the first playAnimation in setLoadingState
                // repeatCount is at least 1 and invalidate stops using the first-load branch.
                repeatCount++
            }

            // Fires on every loop; setLoadingState sets 100 repeats, so the overlay keeps looping
            // until a repeat finds isReady true. It then clears the pending timer disposable,
            // hides and rewinds the overlay, and reveals the list only if rows exist and nothing
            // is loading.
            override fun onAnimationRepeat(p0: Animator) {
                if (repeatCount >= 1 && isReady) {
                    disposables.clear()
                    vb.tvChecking.visibility = View.GONE
                    vb.laLocation.visibility = View.GONE
                    vb.viewLocation.visibility = View.GONE
                    vb.laLocation.cancelAnimation()
                    vb.laLocation.progress = 0F
                    withState(restaurantsViewModel, locationViewModel) { restaurant, location ->
                        if (!restaurantController.isEmpty() && !restaurant.isLoading && !location.locationLoading) {
                            vb.body.isVisible = true
                            restaurantController.checkBottomButton()
                        }
                    }
                    isReady = true
                }
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {

            }
        })
    }

    /**
     * Example: with the panel at y 600 and the offsets evaluating to 108, 34 and 32, expandedY is
     * 742 and collapsedY is 602. expandAnimator moves the panel from expandedY up to collapsedY in
     * 350 ms, and collapseAnimator moves it back down in 250 ms.
     */
    private fun initAnimators() {
        val findZones = vb.sclFindMoreAvailableLocation
        expandedY = findZones.y + 54.dp + 17.dp
        collapsedY = findZones.y - 16.dp + 17.dp

        expandAnimator =
            ValueAnimator.ofObject(
                PointFEvaluator(),
                PointF(0f, expandedY),
                PointF(0f, collapsedY)
            )
                .apply {
                    duration = 350
                }

        collapseAnimator =
            ValueAnimator.ofObject(
                PointFEvaluator(),
                PointF(0f, collapsedY),
                PointF(0f, expandedY)
            )
                .apply { duration = 250 }
    }


    /**
     * The request depends on locationMode; the LocationState::asyncAvailableLocation subscription
     * in observeViewModels opens either the picker or the working-on-it dialog from its result.
     */
    private fun onFindMoreClick(view: View) {
        when (locationMode) {
            LocationMode.AllLocationMode -> {
                locationViewModel.getAllLocation()
            }

            LocationMode.AvailableLocationMode -> {
                locationViewModel.getAvailableLocation()
            }
        }
    }

    private fun onFindAvailableClick(view: View) {
        when (locationMode) {
            LocationMode.AllLocationMode -> {
                locationViewModel.getAllLocation()
            }

            LocationMode.AvailableLocationMode -> {
                locationViewModel.getAvailableLocation()
            }
        }
    }

    /**
     * Re-requests the list without resetting the view model, after clearing any warning through
     * refreshRestaurants.
     */
    private fun onEnterLocationClick(view: View) {
        reloadRestaurants()
    }

    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
      return true
    }

    /**
     * Margins scale with screen height; with a 2000 px screen, the animation's bottom sits 156 px
     * above viewLocation's bottom and the checking text 62 px below it.
     */
    private fun adjustConstraints() {
        val dimension = resources.displayMetrics
        val height = dimension.heightPixels
        ConstraintSet().run {
            clone(vb.layoutLocation)
            connect(
                R.id.laLocation,
                ConstraintSet.BOTTOM,
                R.id.viewLocation,
                ConstraintSet.BOTTOM,
                (0.078 * height).toInt()
            )
            connect(
                R.id.tvChecking,
                ConstraintSet.TOP,
                R.id.viewLocation,
                ConstraintSet.BOTTOM,
                (height * 0.031).toInt()
            )
            applyTo(vb.layoutLocation)
        }
    }

    /**
     * show(transaction, tag) commits the transaction it is given; when the dialog is already
     * added, the transaction is simply never committed.
     */
    internal fun showNoMoreAvailableLocationDialog() {
        parentFragmentManager.beginTransaction().also {
            if (!workingOnItDialog.isAdded) {
                workingOnItDialog.show(it, "noMoreAvailableLocationDialogFragment")
            }
        }
    }

    /**
     * Expands only when asked to show, not already expanded, no warning is up and the fragment is
     * visible. The collapse block below cannot also run in the same call, because expanding
     * requires isWarningShown false.
     */
    private fun toggleLocationPanelFor(show: Boolean) {
        if (show && !isPanelExpanded && !isWarningShown && isVisible) {
            // Stops a running collapse so two animators don't write y at once; cancelling also
            // ends it, and its end listener may hide the panel, which is why the expand start
            // listener makes it visible again.
            collapseAnimator?.cancel()

            vb.sclFindMoreAvailableLocation.isVisible = true
            // Listeners are removed before being added, so repeated calls on the shared animator
            // don't stack duplicate listeners.
            expandAnimator?.removeAllUpdateListeners()
            expandAnimator?.removeAllListeners()
            expandAnimator?.addUpdateListener {
                updatePanelY(it)
            }

            expandAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    vb.sclFindMoreAvailableLocation.isVisible = true
                }
            })

            expandAnimator?.start()
            isPanelExpanded = true
        }
        // collapse when asked to hide, when a warning is shown, or when resting at the collapsed position
        if (!show && isPanelExpanded || isPanelExpanded && isWarningShown ||
            !show && vb.sclFindMoreAvailableLocation.y == collapsedY && collapsedY > 0f
        ) {
            if (isVisible) {
                vb.sclFindMoreAvailableLocation.isVisible = true

                collapseAnimator?.removeAllUpdateListeners()
                collapseAnimator?.removeAllListeners()
                collapseAnimator?.addUpdateListener {
                    updatePanelY(it)
                }

                collapseAnimator?.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Hides the panel only when no expansion has taken over, so a collapse
                        // interrupted by an expand leaves it visible.
                        if (expandAnimator?.isRunning != true) {
                            vb.sclFindMoreAvailableLocation.isInvisible = true
                        }
                    }
                })

                collapseAnimator?.start()
                isPanelExpanded = false
            }
        }
    }

    /**
     * The animated value is the PointF from PointFEvaluator; only its y is applied, so the panel
     * moves vertically only.
     */
    private fun updatePanelY(anim: ValueAnimator) {
        val newCoordinates = anim.animatedValue as PointF
        vb.sclFindMoreAvailableLocation.y = newCoordinates.y
    }

    /**
     * show turns the empty state on; showTurnOnService takes precedence over showOutOfSingapore
     * for the texts. Example: (true, true, null, false) disables pull, shows the pin image, hides
     * the GIF, sets AllLocationMode and shows the location-service texts. The texts are assigned
     * even when show is false; only visibility depends on show.
     */
    private fun updateEmptyState(show: Boolean, showTurnOnService: Boolean, showFindMoreAvailableLocation: Boolean?, showOutOfSingapore: Boolean) {
        isWarningShown = showTurnOnService || showOutOfSingapore
        vb.refresher.isPullEnabled = !show

        vb.imgWarning.isInvisible = !(show && (showTurnOnService || showOutOfSingapore))
        vb.imgWarningGif.isGone = !(show && !showTurnOnService && !showOutOfSingapore)
        vb.sclFindMoreAvailableLocation.text = if (!show) "More available zones" else "Find available zones"
        locationMode = if ( !showOutOfSingapore && !showTurnOnService) {
            LocationMode.AvailableLocationMode
        } else {
            LocationMode.AllLocationMode
        }

        vb.tvYourLocation.isGone = !show
        vb.tvYourLocationSubtitle.isGone = !show
        // The zone and refresh buttons hide only when show and both warning flags are false.
        vb.viewFindAvailableZoneAndRefresh.isGone = !showOutOfSingapore && !showTurnOnService && !show

        if (showTurnOnService) {
            vb.imgWarning.setImageResource(R.drawable.location_pin)
            vb.tvYourLocation.setText(R.string.your_location)
            vb.tvYourLocationSubtitle.setText(R.string.we_are_not_able_to_show_you_the_available_restaurants_that_are_close_to_you_turn_on_your_location_service_or_enter_your_location_to_see_the_available_restaurants_near_you)
        } else if (showOutOfSingapore) {
            vb.imgWarning.setImageResource(R.drawable.location_pin)
            vb.tvYourLocation.text = "Out of region"
            vb.tvYourLocationSubtitle.text = "We are currently only available in Singapore."
        } else {
            Glide.with(requireContext())
                .asGif()
                .load(R.raw.working_on_it)
                .apply(
                    RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(vb.imgWarningGif)
            vb.tvYourLocation.setText(R.string.we_are_working_on_it)
            vb.tvYourLocationSubtitle.setText(
                R.string.it_seems_like_we_are_not_available_at_your_current_location_please_bear_with_us_while_we_work_on_inviting_more_restaurants_for_you)
        }

        // Null means leave the panel as it is, and nothing moves before initAnimators has created
        // the animators.
        if (expandAnimator != null && showFindMoreAvailableLocation != null) {
            toggleLocationPanelFor(showFindMoreAvailableLocation)
        }

        // Clears the list so only the empty-state views remain.
        if (show) {
            restaurantController.setData(ArrayList(), false)
        }
    }


    /**
     * The picker is created once and cached. Its callback marks the location as picked, then
     * pushes an ENTER status built from the chosen place. The status subscription in
     * observeViewModels sees the change, scrolls to the top and reloads. The label format gives
     * "Orchard ()" for a place named Orchard with no country or postal code.
     */
    internal fun showLocationList() {
        if (locationListDialog == null) {
            locationListDialog = LocationPickerDialogFragment.newInstance(false, true)
            locationListDialog?.setOnLocationSelected {
                LocationStore.isFakeLocation = true

                // switch to the picked location
                enterLocationViewModel.updateLocationStatus(
                    EnterLocationStatus.ENTER(
                        SearchLocation(
                            it.id.toString(),
                            String.format("%s %s(%s)", it.name, it.country?.name ?: "", it.postalCode ?: ""),
                            it.name,
                            it.country?.name ?: "",
                            SearchLocationType.SAVED,
                            SearchLocation.RecordPlace(
                                it.id.toString(),
                                it.name,
                                listOf(
                                    SearchLocation.RecordPlace.AddressComponent(
                                        String.format("%s %s", it.country?.name ?: "", it.postalCode ?: ""),
                                        it.country?.name ?: "", listOf("street_number")
                                    )
                                ),
                                emptyList(),
                                SearchLocation.RecordPlace.LatLng(
                                    it.latitude,
                                    it.longitude
                                ),
                                null,
                                null,
                                null,
                                emptyList(),
                                null,
                                null
                            )
                        )
                    )
                )
            }
        }
        // As with the working-on-it dialog, the transaction is committed only by show, and only
        // when the picker is not already added.
        parentFragmentManager.beginTransaction().also {
            if (locationListDialog?.isAdded != true) {
                locationListDialog?.show(it, "LocationListDialogFragment")
            }
        }
    }


    /**
     * Three handlers see every result; ellLocation turns an entered location into a new status,
     * and LocationHelper hides the progress bar after the settings screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vb.ellLocation.handleActivityResult(requestCode, resultCode, data) {
            enterLocationViewModel.updateLocationStatus(it!!)
        }

        LocationHelper.handleSettingsResult(requestCode, resultCode, data) {
            vb.lpbLoading.isInvisible = true
        }

        // Returning from a restaurant screen re-reads the current location, which reloads the list
        // only if the status changes.
        if (requestCode == RESTAURANT_REQUEST_CODE) {
            enterLocationViewModel.refreshCurrentLocation()
        }
    }

    /**
     * Subscriptions are registered once per fragment instance, not per view, so they persist
     * across view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    private fun observeViewModels() {
        // With uniqueOnly, a value already delivered under that subscription id is not delivered
        // again; each subscription gets its own random id.
        enterLocationViewModel.selectSubscribe(
            EnterLocationState::enterLocationStatus,
            uniqueOnly(UUID.randomUUID().toString())
        ) { status ->
            when (status) {
                is EnterLocationStatus.NONE -> {
                    vb.ellLocation.showEnterLocation()
                    // The status is compared with the last one handled, so only a real change
                    // scrolls to the top and reloads; the first delivery always reloads, since
                    // enterLocationStatus starts null.
                    if (status != enterLocationStatus) {
                        vb.body.scrollToPosition(0)
                        reloadRestaurants()
                    }
                }

                is EnterLocationStatus.CURRENT -> {
                    vb.ellLocation.showCurrentLocation()
                    if (status != enterLocationStatus) {
                        vb.body.scrollToPosition(0)
                        reloadRestaurants()
                    }
                }

                is EnterLocationStatus.ENTER -> {
                    vb.ellLocation.bindLocation(status.searchLocation)
                    if (status != enterLocationStatus) {
                        vb.body.scrollToPosition(0)
                        reloadRestaurants()
                    }
                }

                else -> {}
            }
            // Recorded after handling, so the next delivery is compared against it.
            enterLocationStatus = status
        }

        // Empty lists are ignored here so old rows stay; the empty result is handled in the
        // request's onSuccess, which switches to the empty state.
        restaurantsViewModel.selectSubscribe(RestaurantsState::restaurants, RestaurantsState::loadMore) { restaurants, loadMore ->
            if (restaurants.isNotEmpty()) restaurantController.setData(restaurants, loadMore)
        }

        // On failure the refresher stops and the view model resets. A timeout triggers another
        // reload, and any other error goes to handleBaseFragmentErrorWithGps, whose callback shows
        // the location-off warning. On success, the empty state appears only when both the
        // controller and the state have no restaurants and nothing is loading.
        restaurantsViewModel.asyncSubscribe(
            RestaurantsState::request,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                vb.refresher.finishRefresh()
                restaurantsViewModel.reset()
                if (it is SocketTimeoutException) reloadRestaurants()
                else handleBaseFragmentErrorWithGps(it) { updateEmptyState(true, true, null, false) }
            },
            onSuccess = { _ ->
                withState(restaurantsViewModel, locationViewModel) { restaurant, location ->
                    // The list's rebuild after an empty state is posted, so the controller can still read empty here.
                    if (restaurantController.isEmpty() && restaurant.restaurants.isEmpty() && !restaurant.isLoading && !location.locationLoading) {
                        updateEmptyState(true, false, null, false)
                    }
                }
                vb.refresher.finishRefresh()
                invalidate()
            }
        )

        // Only a true value acts; false leaves the panel as it is.
        restaurantsViewModel.selectSubscribe(RestaurantsState::hideBottomButton) { hide ->
            if (hide) {
                toggleLocationPanelFor(false)
            }
        }

        // An empty or null list opens the working-on-it dialog, otherwise the picker; the view
        // model is reset after either outcome and after a failure.
        locationViewModel.asyncSubscribe(
            LocationState::asyncAvailableLocation,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                handleBaseFragmentError(it)
                locationViewModel.reset()
            },
            onSuccess = { _ ->
                withState(locationViewModel) { state ->
                    if (state.asyncAvailableLocation().isNullOrEmpty()) {
                        showNoMoreAvailableLocationDialog()
                    } else {
                        showLocationList()
                    }
                }
                locationViewModel.reset()
            }
        )

        // The location-off warning appears only when the service is disabled and no location has
        // been entered or selected.
        locationViewModel.asyncSubscribe(
            LocationState::locationService,
            uniqueOnly(UUID.randomUUID().toString()),
            onSuccess = { isEnabled ->
                withState(enterLocationViewModel) { state ->
                    if (!isEnabled && state.enterLocationStatus == EnterLocationStatus.NONE) {
                        updateEmptyState(true, true, null, false)
                    }
                }
            }
        )

        // The id from an expired timer marks that restaurant inactive in the list; an empty id is
        // skipped.
        restaurantTimerViewModel.selectSubscribe(RestaurantTimerState::changeRestaurantInactive) { restaurantId ->
            if (restaurantId != "") {
                restaurantsViewModel.setRestaurantInactive(restaurantId)
            }
        }

        // Tag results update the list, and the check is reset after both success and failure.
        menuTagCheckViewModel.asyncSubscribe(
            MenuTagCheckState::checkedRestaurantFoodTag,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                menuTagCheckViewModel.resetRestaurants()
            },
            onSuccess = {
                restaurantsViewModel.updateRestaurantFoodTag(it)
                menuTagCheckViewModel.resetRestaurants()
            }
        )

        // Only restaurants reported available are passed on to updateRestaurantActive.
        menuTagCheckViewModel.asyncSubscribe(
            MenuTagCheckState::checkedRestaurantActive,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                menuTagCheckViewModel.clearError()
            },
            onSuccess = { restaurants ->
                restaurantsViewModel.updateRestaurantActive(restaurants.filter { it.isAvailable })
                menuTagCheckViewModel.clearError()
            }
        )
    }

    /**
     * Acts only when the list has rows: at the very top it starts the refresher, otherwise it
     * scrolls back to the top first.
     */
    override fun notifyChanged() {
        if (!restaurantController.isEmpty()) {
            if (isAtTop) {
                vb.refresher.autoRefresh()
            } else {
                vb.body.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Before the overlay has ever played and with a status other than NONE, loading is shown
     * through setLoadingState and the plain loading view stays hidden. Otherwise the plain view
     * shows while something loads, unless the Lottie overlay is still animating.
     */
    override fun invalidate() {
        super.invalidate()
        withState(restaurantsViewModel, locationViewModel, enterLocationViewModel) { restaurant, location, enterLocation ->
            if (repeatCount == 0 && enterLocation.enterLocationStatus != EnterLocationStatus.NONE) {
                setLoadingState(restaurant.isLoading || location.locationLoading)
                vb.viewLoading.isInvisible = true
            } else {
                vb.viewLoading.isInvisible = !restaurant.isLoading && !location.locationLoading || vb.laLocation.isAnimating
                setLoadingState(false)
                if (!restaurantController.isEmpty()) {
                    if (!restaurant.isLoading && !location.locationLoading) {
                        vb.body.isVisible = true
                    }
                }
            }
            // While anything loads, a blocking view covers the screen and the refresher's touch
            // listener returns true, so pulls are swallowed. The listener captures this state
            // snapshot and is replaced on every invalidate.
            vb.viewBlockTouch.isGone = !restaurant.isLoading && !location.locationLoading
            vb.refresher.setOnTouchListener{ _, _ ->
                restaurant.isLoading || location.locationLoading
            }
        }
    }

    /**
     * Constraints are re-applied on every call. When loading starts, isReady is cleared and a 300
     * ms timer shows and starts the overlay if the fragment is still visible. The timer's
     * disposable stays in disposables after it fires, so no new timer is scheduled until the
     * repeat listener or onHiddenChanged clears it.
     */
    private fun setLoadingState(loading: Boolean) {
        adjustConstraints()
        if (loading) {
            isReady = false
            vb.laLocation.repeatCount = 100
            if (disposables.size() == 0) {
                disposables.add(
                    Observable.timer(300, TimeUnit.MILLISECONDS)
                        .ioToMainThread()
                        .subscribe({
                            if (isVisible) {
                                vb.tvChecking.isVisible = true
                                vb.laLocation.isVisible = true
                                vb.viewLocation.isVisible = true
                                if (!vb.laLocation.isAnimating) {
                                    vb.laLocation.playAnimation()
                                    // The panel is collapsed whenever the overlay starts, so it
                                    // does not sit above the checking animation.
                                    toggleLocationPanelFor(false)
                                }
                            }
                        }, {})
                )
            }
        } else {
            isReady = true
        }
    }

    /**
     * Re-runs the menu-tag and tag checks on the current list; results come back through the
     * menuTagCheckViewModel subscriptions.
     */
    private fun observeRestaurants() {
        withState(restaurantsViewModel) { state ->
            menuTagCheckViewModel.loadMenuTags(state.restaurants)
            menuTagCheckViewModel.loadTags(state.restaurants)
        }
    }

    /**
     * Authentication and tag checks run again every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        authenticationViewModel.checkAuthentication()
        observeRestaurants()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every restaurant countdown so no timer outlives the fragment.
        restaurantTimerViewModel.clearAll()
        locationDisposables.clear()
    }

    /**
     * When the fragment is shown again and nothing is loading, the overlay is torn down at once,
     * in the same steps as the Lottie repeat listener, instead of waiting for the next repeat.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            observeRestaurants()
            withState(restaurantsViewModel, locationViewModel) { restaurant, location ->
                if (!restaurant.isLoading && !location.locationLoading) {
                    disposables.clear()
                    vb.tvChecking.isGone = true
                    vb.laLocation.isGone = true
                    vb.viewLocation.isGone = true
                    vb.laLocation.cancelAnimation()
                    vb.laLocation.progress = 0F
                    if (!restaurantController.isEmpty()) {
                        if (!restaurant.isLoading && !location.locationLoading) {
                            vb.body.isVisible = true
                            restaurantController.checkBottomButton()
                        }
                    }
                    isReady = true
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reloads when the fine location permission was part of the request and a grant came back.
        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) &&
            grantResults.contains(PackageManager.PERMISSION_GRANTED)
        ) {
            reloadRestaurants()
        }
    }

    /**
     * Sealed with two objects, so the when blocks over locationMode are exhaustive without an
     * else.
     */
    sealed class LocationMode {
        object AllLocationMode : LocationMode()
        object AvailableLocationMode : LocationMode()
    }

    private companion object {
        /**
         * ENTER_LOCATION_REQUEST_CODE is used when starting the enter-location screen;
         * RESTAURANT_REQUEST_CODE is matched in onActivityResult.
         */
        const val RESTAURANT_REQUEST_CODE = 6
        const val ENTER_LOCATION_REQUEST_CODE = 103
    }
}
