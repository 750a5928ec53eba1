/*
 * Shows one restaurant's detail page: a collapsing, pull-to-zoom header with name, station,
 * categories and weekly open hours, a tab pager of menu categories, and an embedded place-order
 * cart. onCreate reads the restaurant and the FROM_PAGE extra from the activity intent and
 * subscribes to the view models. onViewCreated seeds RestaurantViewModel with that restaurant and
 * wires the views, and onResume fetches it again by the restaurant_id extra. Every fetched
 * restaurant passes through one success handler. That handler replaces the `restaurant` field,
 * starts the order timer, redraws the header, decides the delivery-zone hint and rebuilds the
 * category pager, while favorite, location and menu-tag results loop back by asking for another
 * fetch.
 */
package com.zendero.consumer.app.ui.fragments.discover

import app.ui.order.CategoryPagerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.FoodCategoryState
import com.zendero.consumer.app.data.state.GlobalState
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
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.activities.RestaurantActivity
import com.zendero.consumer.app.ui.custom.view.TwoStepAppBarLayoutBehavior
import com.zendero.consumer.app.ui.custom.view.ZoomHeaderCoordinatorLayout
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.FavoriteFoodDialogFragment
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import com.zendero.consumer.app.ui.fragments.place.order.ReportProblemExtrasAdder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import app.binding.RestaurantDetailBinding
import app.dialog.ActionDialog
import app.dialog.InfoDialog
import app.dialog.ThreeButtonDialog
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import me.grantland.widget.AutofitTextView
import com.zendero.consumer.app.ui.fragments.place.order.PlaceOrderFragment
import app.util.DimensionUtils
import app.util.ErrorHandler
import app.util.OpenHoursChecker
import app.util.PhoneIntents
import app.util.ioToMainThread
import app.util.animateHeightCollapse
import app.util.animateHeightExpand
import app.util.ViewHeightAnimator
import zoom.ZoomCallback

/**
 * Implements ZoomCallback so the header layout can grow imgProfile while it is pulled (onZoom) and
 * shrink it back on release (onRelease).
 */
class RestaurantDetailFragment : BaseFragment(), ZoomCallback {

    /**
     * fragmentViewModel scopes this state to this fragment. The activityViewModel fields below are
     * shared with the hosting activity and anything else scoped to it.
     */
    private val menuTagCheckViewModel: MenuTagCheckViewModel by fragmentViewModel()

    private val restaurantViewModel: RestaurantViewModel by activityViewModel()

    private val authenticationViewModel: AuthenticationViewModel by activityViewModel()

    private val foodCategoryViewModel: FoodCategoryViewModel by activityViewModel()

    private val restaurantMenuItemViewModel: RestaurantMenuItemViewModel by activityViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    private val favoriteViewModel: FavoriteViewModel by activityViewModel()

    /**
     * Fragment-scoped like the menu tag model; onDestroy clears its timers.
     */
    private val restaurantTimerViewModel: RestaurantTimerViewModel by fragmentViewModel()

    private val enterLocationViewModel: EnterLocationViewModel by activityViewModel()

    /**
     * Set in onCreate from the "restaurant" extra and replaced by each successful fetch. Click
     * handlers read the field when they run, so they see the latest copy.
     */
    private lateinit var restaurant: Restaurant

    /**
     * Falls back to GOTO when the extra is missing; only DISCOVER adds the location checks in
     * handleBackPressed.
     */
    private lateinit var fromPage: BasePlaceOrder.FROM

    /**
     * Null until the first restaurant with categories reaches setupCategories, which creates it
     * once and afterwards only updates it. The tab listener dereferences it with !!, so a tab
     * selection before that point would throw.
     */
    private var categoryAdapter: CategoryPagerAdapter? = null

    /**
     * Last status the enter-location subscription saw. It starts null, so the first emission
     * always differs and triggers a fetch.
     */
    private var enterLocationStatus: EnterLocationStatus? = null

    /**
     * Set when saving starts from the options sheet. While true the loading overlay stays hidden,
     * and the end of the next load clears the flag and dismisses the sheet.
     */
    private var locationRequested = false

    internal lateinit var binding: RestaurantDetailBinding

    /**
     * Lazy because requireActivity throws before the fragment is attached; the cast requires the
     * host to be a RestaurantActivity.
     */
    private val restaurantActivity = lazy { requireActivity() as RestaurantActivity }

    /**
     * The dialogs and the place-order fragment below are single lazy instances, so isAdded checks,
     * arguments and listeners always refer to the same object.
     */
    private val dotFragment = lazy { RestaurantSaveFragment() }

    private val foodFloatingDialog = lazy { FavoriteFoodDialogFragment() }

    private val placeOrderFragment = lazy { PlaceOrderFragment() }

    private val foodDetailDialog = lazy { FoodDetailDialogFragment() }

    private val dialogBuilder = lazy { InfoDialog(requireActivity()) }

    private val optionsDialogBuilder = lazy { ThreeButtonDialog(requireActivity()) }

    /**
     * The three label lists are filled by bindHourLabels, one view per weekday row, indexed by
     * operation-hour id minus one.
     */
    private var hourLabels = listOf<AutofitTextView>()

    private var dayLabels = listOf<AutofitTextView>()

    private var openHoursLabels = listOf<AutofitTextView>()

    private val initialPosition = -1

    /**
     * Holds only the first delivery-zone timer. showDeliveryZoneDelayed treats a non-zero size as
     * "already scheduled", and onDestroy clears it.
     */
    private val disposables4 = CompositeDisposable()

    /**
     * Created in setupListeners; onZoom and onRelease use it, so they must not run before
     * setupListeners.
     */
    private lateinit var scalingRunnable: ViewHeightAnimator

    /**
     * Whether the open-hours panel is open. It decides the header icon visibility on scroll, the
     * button tint and whether the not-available layout shows.
     */
    private var expanded: Boolean = false

    /**
     * Last offset from the app bar listener: 0 when fully expanded and negative as it collapses.
     */
    private var verticalOffset: Int = 0

    /**
     * imgProfile's laid-out height, read after layout in setupListeners. While it is 0, onZoom
     * applies no cap.
     */
    private var headerHeight: Int = 0

    /**
     * True only while the app bar sits fully expanded.
     */
    override fun isAtTop(): Boolean {
        return verticalOffset == 0
    }

    /**
     * True until the first delayed delivery-zone check ends, whether it succeeds or fails; after
     * that, checks run at once.
     */
    private var delayEnabled = true

    private fun getPlaceOrderFragment(): PlaceOrderFragment {
        return placeOrderFragment.value
    }

    private fun getRestaurantActivity(): RestaurantActivity {
        return restaurantActivity.value
    }

    private fun getAuthenticationViewModel2(): AuthenticationViewModel {
        return authenticationViewModel
    }

    @JvmName("getEnterLocationViewModelValue") private fun getEnterLocationViewModel(): EnterLocationViewModel {
        return enterLocationViewModel
    }

    @JvmName("getFavoriteViewModelValue") private fun getFavoriteViewModel(): FavoriteViewModel {
        return favoriteViewModel
    }

    @JvmName("getFoodCategoryViewModelValue") private fun getFoodCategoryViewModel(): FoodCategoryViewModel {
        return foodCategoryViewModel
    }

    private fun getFoodDetailDialog(): FoodDetailDialogFragment {
        return foodDetailDialog.value
    }

    private fun getFoodFloatingDialog(): FavoriteFoodDialogFragment {
        return foodFloatingDialog.value
    }

    private fun getDialogBuilder(): InfoDialog {
        return dialogBuilder.value
    }

    @JvmName("getRestaurantMenuItemViewModelValue") private fun getRestaurantMenuItemViewModel(): RestaurantMenuItemViewModel {
        return restaurantMenuItemViewModel
    }

    @JvmName("getMenuTagCheckViewModelValue") private fun getMenuTagCheckViewModel(): MenuTagCheckViewModel {
        return menuTagCheckViewModel
    }

    private fun getDotFragment(): RestaurantSaveFragment {
        return dotFragment.value
    }

    /**
     * Reads the extra from the activity intent, not from fragment arguments; a null result makes
     * refreshRestaurantData do nothing.
     */
    private fun getRestaurantId(): String? {
        return getRestaurantActivity().intent.extras?.getString("restaurant_id")
    }

    @JvmName("getRestaurantTimerViewModelValue") private fun getRestaurantTimerViewModel(): RestaurantTimerViewModel {
        return restaurantTimerViewModel
    }

    @JvmName("getRestaurantViewModelValue") private fun getRestaurantViewModel(): RestaurantViewModel {
        return restaurantViewModel
    }

    private fun getOptionsDialogBuilder(): ThreeButtonDialog {
        return optionsDialogBuilder.value
    }

    @JvmName("getProfileViewModelValue") private fun getProfileViewModel(): ProfileViewModel {
        return profileViewModel
    }

    /**
     * Called from onCreate. Handlers that touch binding depend on deliveries arriving only after
     * onCreateView has set it.
     */
    private fun observeViewModels() {
        // A user id appearing, such as after checkAuthentication in onCreate, loads the profile;
        // its level later decides "isLogin" for the options sheet.
        getAuthenticationViewModel2().selectSubscribe(AuthenticationState::userId) { userId ->
            if (userId != null) {
                getProfileViewModel().getProfile(userId)
            }
        }

        // uniqueOnly with a fresh random id makes this instance's subscription distinct from any
        // earlier one.
        getRestaurantViewModel().asyncSubscribe(
                RestaurantState::restaurantData,
                uniqueOnly(UUID.randomUUID().toString()),
                {
                    // ErrorHandler gets two callbacks: a retry that fetches again, and a fallback
                    // that shows the error view.
                    ErrorHandler.handleFragmentErrorWithView(this, it, { refreshRestaurantData() }, {
                        binding.somethingWentWrong.root.visibility = View.VISIBLE
                    })
                },
                {
                    // Forcing active to 0 feeds the hour checks and startOrderTimer, which returns
                    // unless active is 1, so an unavailable restaurant never starts the order
                    // timer.
                    if (!it.isAvailable) {
                        it.active = 0
                    }
                    binding.somethingWentWrong.root.visibility = View.GONE
                    // The field is replaced before the calls below, so tab, back-press and
                    // food-detail handlers use the fresh data.
                    restaurant = it
                    startOrderTimer(it)
                    it.category?.let { category ->
                        getFoodCategoryViewModel().setCategory(category)
                    }
                    bindRestaurantUi(it)
                    // `== true` counts a location service state that is not yet known as off.
                    // Example: service unknown and status ENTER gives hasLocation true; service
                    // unknown and status NONE gives false.
                    withState(locationViewModel, getEnterLocationViewModel()) { locationState, enterLocation ->
                        val hasLocation = locationState.locationService() == true ||
                                enterLocation.enterLocationStatus != EnterLocationStatus.NONE
                        showDeliveryZoneDelayed(it, hasLocation)
                        setupCategories(it)
                    }
                })

        // The loading overlay shows only for loads not started from the options sheet.
        getRestaurantViewModel().selectSubscribe(RestaurantState::restaurantLoading) { loading ->
            binding.loadingView.visibility = if (loading && !locationRequested) View.VISIBLE else View.INVISIBLE
            binding.loading.visibility = if (loading && !locationRequested) View.VISIBLE else View.GONE
            // A reload started from the options sheet closes the sheet once it finishes
            if (!loading && locationRequested) {
                locationRequested = false
                getDotFragment().dismissAllowingStateLoss()
            }
        }

        // A category change rebuilds the pager from the restaurant already in state; nothing
        // happens before any restaurant data exists.
        getFoodCategoryViewModel().selectSubscribe(FoodCategoryState::category) {
            withState(getRestaurantViewModel()) { state ->
                state.restaurantData()?.let { restaurant -> setupCategories(restaurant) }
            }
        }

        // parseErrorDialog returns a flag and a code. When the flag asks for the limit dialog, the
        // code is taken as non-null. In that dialog, one callback dismisses the options sheet and
        // the other fetches again.
        getFavoriteViewModel().asyncSubscribe(FavoriteState::favorite, onFail = {
            val (showDialog, errorCode) = ErrorHandler.parseErrorDialog(it)
            if (showDialog) {
                ActionDialog.showLimitDialog(requireActivity(), errorCode!!, {
                    getDotFragment().dismissAllowingStateLoss()
                }, {
                    reloadRestaurant()
                })
            } else {
                getDotFragment().dismissAllowingStateLoss()
                ErrorHandler.handleBaseFragmentError(this, it)
            }
            getFavoriteViewModel().resetRestaurantState()
        }, onSuccess = {
            if (getDotFragment().dialog != null) {
                if (getDotFragment().dialog!!.isShowing && !getDotFragment().isRemoving) {
                    getRestaurantViewModel().setFavorite(true)
                    getDotFragment().showSaved()
                }
            }
            getFavoriteViewModel().resetRestaurantState()
            reloadRestaurant()
        })

        // Same shape as the save result, but a failure without a dialog leaves the options sheet
        // open.
        getFavoriteViewModel().asyncSubscribe(FavoriteState::isUnFavoriteDone, onFail = {
            val (showDialog, errorCode) = ErrorHandler.parseErrorDialog(it)
            if (showDialog) {
                ActionDialog.showLimitDialog(requireActivity(), errorCode!!, {
                    getDotFragment().dismissAllowingStateLoss()
                }, {
                    reloadRestaurant()
                })
            } else {
                ErrorHandler.handleBaseFragmentError(this, it)
            }
            getFavoriteViewModel().resetRestaurantState()
        }, onSuccess = {
            if (getDotFragment().dialog != null) {
                if (getDotFragment().dialog!!.isShowing && !getDotFragment().isRemoving) {
                    withState(getFavoriteViewModel()) {
                        getRestaurantViewModel().setFavorite(false)
                        getDotFragment().showUnsaved(false)
                    }
                }
            }
            getFavoriteViewModel().resetRestaurantState()
            reloadRestaurant()
        })

        // The floating food dialog is updated only while it is attached; the restaurant is fetched
        // again either way.
        getFavoriteViewModel().asyncSubscribe(FavoriteState::favoriteFoodStatus) {
            if (getFoodFloatingDialog().isAdded) {
                getFoodFloatingDialog().setFavourite(true)
            }
            reloadRestaurant()
        }

        getFavoriteViewModel().asyncSubscribe(FavoriteState::unFavoriteFoodStatus) {
            if (getFoodFloatingDialog().isAdded) {
                getFoodFloatingDialog().setFavourite(false)
            }
            reloadRestaurant()
        }

        // A dish coming into the cart shows it; a note or a quantity changed leaves a cart put away where it is.
        var lines = 0
        // `lines` lives in this closure and starts at 0, so the first order with any line shows
        // the cart. Example: a cached order of 2 lines shows it; a quantity change that keeps 2
        // lines does not; dropping to 1 line and then adding one shows it again.
        getRestaurantMenuItemViewModel().selectSubscribe(RestaurantMenuItemState::order) { liveOrder ->
            if ((liveOrder.data as List<*>).size > lines) {
                showPlaceOrderFragment()
            }
            lines = liveOrder.data.size
        }

        // The device location flag matters only when the user has not entered a location (status
        // NONE or CURRENT). `restaurant` is already set in onCreate before this can fire.
        locationViewModel.asyncSubscribe(LocationState::locationService, uniqueOnly(UUID.randomUUID().toString()), onSuccess = { enabled ->
            withState(getEnterLocationViewModel()) { enterLocation ->
                if (enterLocation.enterLocationStatus == EnterLocationStatus.NONE || enterLocation.enterLocationStatus == EnterLocationStatus.CURRENT) {
                    showDeliveryZoneDelayed(restaurant, enabled)
                }
            }
        })

        // CURRENT and ENTER count as having a location for the hint. Any status that differs from
        // the last one seen triggers a fetch.
        getEnterLocationViewModel().selectSubscribe(EnterLocationState::enterLocationStatus) {
            if (it != EnterLocationStatus.NONE && (it == EnterLocationStatus.CURRENT || it is EnterLocationStatus.ENTER)) {
                showDeliveryZoneDelayed(restaurant, true)
            }
            if (it != enterLocationStatus) {
                refreshRestaurantData()
            }
            enterLocationStatus = it
        }

        // An empty id means no restaurant has become inactive; any other id marks the shown
        // restaurant inactive in state.
        getRestaurantTimerViewModel().selectSubscribe(RestaurantTimerState::changeRestaurantInactive) { restaurantId ->
            if (restaurantId != "") {
                getRestaurantViewModel().setRestaurantInactive()
            }
        }

        // On success the checked tags are merged into the restaurant state; the menu tag state is
        // reset after success and after failure.
        getMenuTagCheckViewModel().asyncSubscribe(
                MenuTagCheckState::checkedRestaurantFoodTag,
                uniqueOnly(UUID.randomUUID().toString()),
                {
                    getMenuTagCheckViewModel().resetRestaurants()
                },
                {
                    getRestaurantViewModel().updateRestaurantFoodTag(it)
                    getMenuTagCheckViewModel().resetRestaurants()
                })
    }

    /**
     * Cancels order timers and a pending delivery-zone timer. The disposables set used in
     * setupCategories is a different container and is not cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()
        getRestaurantTimerViewModel().clearAll()
        disposables4.clear()
    }

    /**
     * Fetches each time the page returns to the foreground, including on return from the
     * enter-location and report-problem screens.
     */
    override fun onResume() {
        super.onResume()
        refreshRestaurantData()
    }

    /**
     * Does nothing without the restaurant_id extra or while a load is in progress, so overlapping
     * triggers (resume, pull release, retry, location change) do not stack requests.
     */
    private fun refreshRestaurantData() {
        if (getRestaurantId() == null) {
            return
        }

        withState(getRestaurantViewModel()) { state: RestaurantState ->
            if (!state.restaurantLoading) {
                getRestaurantViewModel().getRestaurant(getRestaurantId()!!)
            }
        }
    }

    /**
     * Used after favorite and food-favorite results so the saved flags match the server.
     */
    private fun reloadRestaurant() {
        // Like refreshRestaurantData, nothing is fetched without the restaurant_id extra.
        withState(getRestaurantViewModel()) { state: RestaurantState ->
            if (!state.restaurantLoading) {
                getRestaurantViewModel().getRestaurant(getRestaurantId() ?: return@withState)
            }
        }
    }

    /**
     * Stops a release animation in progress so the finger wins. Height is the pull distance plus
     * headerHeight, capped at twice headerHeight. Example: headerHeight 400 and scroll -150 give
     * 550; scroll -500 gives 900, capped to 800. With headerHeight 0 the range check fails and no
     * cap applies.
     */
    override fun onZoom(newScrollValue: Int) {
        if (!scalingRunnable.isFinished()) {
            scalingRunnable.stop()
        }
        val params = binding.imgProfile.layoutParams

        val newParamsHeight = abs(newScrollValue) + headerHeight
        val maxHeight = headerHeight * 2
        params.height = if(maxHeight in 1 until newParamsHeight) maxHeight else newParamsHeight

        binding.imgProfile.layoutParams = params
    }

    /**
     * Animates imgProfile back toward the target height set once the header was measured.
     */
    override fun onRelease() {
        scalingRunnable.start(100)
    }


    fun isPlaceOrderLocked(): Boolean {
        // Until the cart has a dish, the place-order fragment is only created, never added.
        if (getPlaceOrderFragment().isAdded && getPlaceOrderFragment().isPlaceOrderLocked()) {
            return true
        }

        return false
    }

    fun isPlaceOrderAvailable(): Boolean {
        if (getPlaceOrderFragment().isHoldingVisible()) {
            return true
        }

        return false
    }

    fun hidePlaceOrderCart() {
        getPlaceOrderFragment().hideCart()
    }

    fun refreshPlaceOrderFragment() {
        getPlaceOrderFragment().cancelPendingOrder()
    }

    /**
     * Forwards results to the place-order fragment only while it is added under its tag. Request
     * 103 belongs to the location screen opened from the zone hint.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (getPlaceOrderFragment().isAdded && childFragmentManager.findFragmentByTag("placeOrderFragment") != null) {
            getPlaceOrderFragment().onActivityResult(requestCode, resultCode, data)
        }

        if (103 == requestCode) {
            val zoneType = data?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE") ?: EnterLocationStatus.NONE

            // A cancelled pick (NONE) is applied only when nothing is stored yet. Example: stored
            // ENTER plus NONE returned leaves the status alone; stored NONE plus NONE returned
            // updates it.
            if (zoneType != EnterLocationStatus.NONE || LocationStore.readLocation() == EnterLocationStatus.NONE) {
                getEnterLocationViewModel().updateLocationStatus(zoneType)
            }
        }
    }

    /**
     * The "restaurant" extra is required (!!). It must be set before observeViewModels, because
     * the location subscriptions read the field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restaurant = requireActivity().intent.extras?.getParcelable<Restaurant>("restaurant")!!

        getAuthenticationViewModel2().checkAuthentication()

        fromPage = requireActivity().intent.extras?.getParcelable<BasePlaceOrder.FROM>("FROM_PAGE") ?: BasePlaceOrder.FROM.GOTO

        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RestaurantDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Seeding the state with the intent copy lets the views render before any fetch.
     * checkCacheOrder restores a cached order for this restaurant, and the order subscription then
     * shows the cart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getRestaurantViewModel().setRestaurant(restaurant)

        getRestaurantMenuItemViewModel().checkCacheOrder(restaurant.id)

        setupListeners()
    }

    private fun setupListeners() {
        adjustHeaderHeights()

        // The clickable areas forward touches to their icons so the icons show the pressed state
        binding.backView.setOnTouchListener { v, event ->
            binding.imgBack.onTouchEvent(event)
            return@setOnTouchListener false
        }

        binding.backView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.editName.setOnTouchListener { v, event ->
            binding.imgMenu.onTouchEvent(event)

            return@setOnTouchListener false
        }

        binding.editName.setOnClickListener {
            showDetailOptions()
        }

        // Created before the post below because zoom callbacks rely on it.
        scalingRunnable = ViewHeightAnimator(binding.imgProfile)

        // post runs after layout, so the heights are real. The zoom view may grow up to 1.5 times
        // the topper height: a 600 px topper can reach 900 px.
        binding.topper.post {
            headerHeight = binding.imgProfile.height
            scalingRunnable.setTargetHeight(headerHeight)
            binding.backgroundLayout.bindZoomView(
                    binding.topper,
                    binding.topper.height,
                    (binding.topper.height.toFloat() * 1.5).toInt(),
                    this
            )
        }

        // Releasing a pull acts as pull-to-refresh.
        binding.backgroundLayout.setOnPullZoomListener(object : ZoomHeaderCoordinatorLayout.PullZoomListener {
            override fun onZoom(newScrollValue: Int) {
            }

            override fun onRelease() {
                refreshRestaurantData()
            }
        })

        androidx.core.view.ViewCompat.requestApplyInsets(binding.appBar)

        // progress = |offset| / totalScrollRange, 0 when expanded and 1 when collapsed; offset
        // -300 over a 600 range gives 0.5. Full collapse enables the two-step behavior's
        // scrolling. Full expansion with the hours panel open hides the icons. In between,
        // pull-zoom is turned off and the icons show if the panel is open.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { p0, verticalOffset ->
            this@RestaurantDetailFragment.verticalOffset = verticalOffset
            val offset = verticalOffset * 1f
            val progress = abs(offset) / p0.totalScrollRange

            if (progress == 1f) {
                enableTwoStepAppBar()
            } else if (progress == 0f) {
                if (expanded) {
                    binding.imgBack.visibility = View.INVISIBLE
                    binding.imgMenu.visibility = View.INVISIBLE
                }
            } else {
                onAppBarScrolling()

                if (expanded) {
                    binding.imgBack.visibility = View.VISIBLE
                    binding.imgMenu.visibility = View.VISIBLE
                }
            }

            // Toolbar background, title and icon tint all follow the same progress; the tint uses
            // blend while the hours panel is open and darken otherwise.
            binding.toolbar.setBackgroundColor(WhiteColorFader.withAlpha(requireContext(), abs(offset) / p0.totalScrollRange))

            binding.titleText.setTextColor(WhiteColorFader.fadeAlpha(requireContext(), abs(offset) / p0.totalScrollRange))

            val buttonColor = if (expanded) {
                WhiteColorFader.blend(requireContext(), abs(offset) / p0.totalScrollRange)
            } else {
                WhiteColorFader.darken(requireContext(), abs(offset) / p0.totalScrollRange)
            }

            binding.imgBack.setColorFilter(buttonColor, PorterDuff.Mode.SRC_IN)

            binding.imgMenu.setColorFilter(buttonColor, PorterDuff.Mode.SRC_IN)
        })

        // Links tabs before any adapter exists; setupCategories links them again once the adapter
        // is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // Reaches into TabLayout's view tree: child 0 holds the tabs, and each tab is a
            // LinearLayout whose child 1 is the label. Filters are recomputed from today's weekday
            // on each selection.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
                val tabView = ((binding.tabLayout.getChildAt(0) as ViewGroup)
                        .getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                tabView.setTypeface(tabView.typeface, Typeface.BOLD)
                categoryAdapter!!.setFilters(
                        OpenHoursChecker.isOpenAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), restaurant.operationHours, restaurant.active),
                        restaurant.isAvailable
                )
            }

            // Restores the unselected label style that selection replaced with bold.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = ((binding.tabLayout.getChildAt(0) as ViewGroup)
                        .getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                tabView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            }

        })

        // Dishes picked in the floating favorite dialog open the detail dialog for the current
        // restaurant.
        getFoodFloatingDialog().setOnMenuSelectedListener {
            showFoodDetailDialog(it.id, restaurant)
        }

        // Tags are reloaded after every update. When the restaurant or the dish has become
        // unavailable, the restaurant is fetched directly, skipping the loading guard.
        getFoodDetailDialog().setOnFoodUpdated { res, menu ->
            updateMenuTags(restaurant)
            if (!res.isAvailable || (menu != null && !menu.isAvailable())) {
                getRestaurantViewModel().getRestaurant(restaurant.id)
            }
        }

        // showFoodDetailDialog skips show while the same instance is still added, so the related
        // dish opens 100 ms later instead of at once.
        getFoodDetailDialog().setOnRelatedMenuClick { menuId, restaurant ->
            Handler().postDelayed({ showFoodDetailDialog(menuId, restaurant) }, 100L)
        }

        // The loading overlay follows the cart's visibility.
        getPlaceOrderFragment().setOnCartVisibilityListener { visible ->
            binding.loadingView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
            binding.loading.visibility = if (!visible) View.GONE else View.VISIBLE
        }

        getPlaceOrderFragment().setOnRefreshListener {
            refreshRestaurantData()
        }

        binding.somethingWentWrong.viewTryAgainFunction.setOnTouchListener { v, event ->
            binding.somethingWentWrong.tvAgainFunction.onTouchEvent(event)
            return@setOnTouchListener false
        }

        binding.somethingWentWrong.viewTryAgainFunction.setOnClickListener {
            refreshRestaurantData()
        }
    }

    /**
     * Scales the header to the screen against a 640 dp baseline, adding 16% of the extra pixels to
     * both views. Example at 3 px per dp: a 2340 px screen against 1920 gives 67.2, so topper 975
     * + 67 = 1042 and image 714 + 67 = 781. Shorter screens shrink both.
     */
    private fun adjustHeaderHeights() {
        val screenHeight = resources.displayMetrics.heightPixels
        val designHeight = DimensionUtils.dpToPx(640)
        val appbarDesign = DimensionUtils.dpToPx(325)
        val menuViewDesign = DimensionUtils.dpToPx(238)
        val extraHeight = (screenHeight - designHeight) * 0.16

        val layoutParams = binding.topper.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.height = (appbarDesign + extraHeight).toInt()
        binding.topper.layoutParams = layoutParams

        val layoutParams2 = binding.imgProfile.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.height = (extraHeight + menuViewDesign).toInt()
        binding.imgProfile.layoutParams = layoutParams2
    }

    /**
     * Results arrive through the menu tag subscription in observeViewModels.
     */
    private fun updateMenuTags(restaurant: Restaurant) {
        getMenuTagCheckViewModel().loadTags(listOf(restaurant))
    }

    // The first update waits for cached menus to settle; later updates apply immediately
    private fun showDeliveryZoneDelayed(restaurant: Restaurant, hasLocation: Boolean) {
        // While delayEnabled, only one timer is ever scheduled; calls arriving while it runs are
        // ignored, so the first restaurant and flag passed are the ones shown. The wait is 700 ms
        // when cached menus exist, otherwise none. A timer error ends the delay without showing
        // anything.
        if (delayEnabled) {
            if (disposables4.size() == 0) {
                val timer = if (CacheOrder.menus.isNotEmpty()) {
                    Single.timer(700L, TimeUnit.MILLISECONDS)
                } else {
                    Single.just(0L)
                }
                disposables4.add(ioToMainThread(timer).subscribe({
                    showDeliveryZone(restaurant, hasLocation)
                    delayEnabled = false
                }, {
                    delayEnabled = false
                }))
            }
        } else {
            showDeliveryZone(restaurant, hasLocation)
        }
    }

    /**
     * Three outcomes. With a location and a known distance outside the bounds, the too-far banner
     * shows. With a location otherwise, both are hidden. Without a location, the set-location hint
     * shows. An empty distance never shows the too-far banner.
     */
    private fun showDeliveryZone(restaurant: Restaurant, hasLocation: Boolean) {
        val distanceEmpty = restaurant.distanceInKm.isEmpty()
        val inZone = OpenHoursChecker.isWithinSmallBounds(
                restaurant.distanceBetweenRestaurantAndCustomer,
                restaurant.distanceBetweenZoneAndCustomer
        )
        if (hasLocation) {
            if (!inZone && !distanceEmpty) {
                binding.hint.root.visibility = View.INVISIBLE
                binding.hintText.visibility = View.VISIBLE
                binding.hintText.setTextColor(ContextCompat.getColor(requireContext(), R.color.terms_text_color))
                binding.hintText.text = getString(R.string.zone_more_than_5km)
                binding.hintText.setBackgroundResource(R.color.restaurant_too_far_bg)
            } else {
                binding.hint.root.visibility = View.INVISIBLE
                binding.hintText.visibility = View.INVISIBLE
            }
        } else {
            binding.hint.root.visibility = View.VISIBLE
            binding.hintText.visibility = View.INVISIBLE

            binding.hint.functionView.setOnTouchListener { v, event ->
                binding.hint.functionText.onTouchEvent(event)
                return@setOnTouchListener false
            }

            binding.hint.functionView.setOnClickListener {
                val activity: Activity = requireActivity()
                val intent = Intent(activity, EnterLocationActivity::class.java).apply(EnterLocationIntentConfigurer)
                // Started from the activity with request 103, the code onActivityResult checks.
                activity.startActivityForResult(intent, 103, null)
            }
        }
    }

    /**
     * Returns early when the restaurant has no categories, leaving any existing pager as it is.
     * The first call builds the adapter; later calls refresh its filters and categories and relink
     * tabs in the update callback. The listeners are set again on each call, so they capture the
     * latest restaurant.
     */
    private fun setupCategories(restaurant: Restaurant) {
        val categories = restaurant.category ?: return

        if (categoryAdapter == null) {
            categoryAdapter = CategoryPagerAdapter(childFragmentManager, categories.toMutableList(), restaurant)
            categoryAdapter!!.setFilters(
                    OpenHoursChecker.isOpenAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), restaurant.operationHours, restaurant.active),
                    restaurant.isAvailable
            )
            binding.viewPager.adapter = categoryAdapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } else {
            categoryAdapter!!.setFilters(
                    OpenHoursChecker.isOpenAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK), restaurant.operationHours, restaurant.active),
                    restaurant.isAvailable
            )
            categoryAdapter!!.updateCategories(restaurant.category, categories) {
                categoryAdapter!!.notifyDataSetChanged()
                binding.viewPager.adapter = categoryAdapter
                binding.tabLayout.setupWithViewPager(binding.viewPager)
            }
        }

        categoryAdapter!!.setMenuClickListener { menu ->
            showFoodDetailDialog(menu.id, restaurant)
        }

        // Shown through the parent fragment manager; each order replaces the single dialog's
        // arguments.
        categoryAdapter!!.setMenuOrderListener { menu, menuRestaurant ->
            val transaction = parentFragmentManager.beginTransaction()
            getFoodFloatingDialog().arguments = bundleOf(
                    "EXTRA_DATA" to menu,
                    "EXTRA_RESTAURANT_DATA" to menuRestaurant
            )
            getFoodFloatingDialog().show(transaction, "FoodFloatingDialogFragment")
        }

        // Pull-zoom comes back 300 ms after the list reaches its top; this timer goes into the
        // BaseFragment's disposables.
        categoryAdapter!!.setOnScrolledToTopListener {
            disposables.add(ioToMainThread(Observable.timer(300L, TimeUnit.MILLISECONDS)).subscribe {
                binding.backgroundLayout.setScrolling(true)
            })
        }

        // Scrolling the list away collapses the header without animation, blocks app bar scrolling
        // and turns pull-zoom off.
        categoryAdapter!!.setOnScrolledAwayFromTopListener {
            collapseAppBar()
            binding.backgroundLayout.setScrolling(false)
        }
    }

    /**
     * Runs once the app bar is fully collapsed. The cast requires the layout to attach a
     * TwoStepAppBarLayoutBehavior.
     */
    internal fun enableTwoStepAppBar() {
        binding.appBar.isActivated = true
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as TwoStepAppBarLayoutBehavior).setScrollEnabled(true)
    }

    // Leaving the top turns pull-to-zoom off, as a list scroll does; the page-ready timer turns it
    // back on.
    private fun onAppBarScrolling() {
        binding.backgroundLayout.setScrolling(false)
    }

    /**
     * The reverse of enableTwoStepAppBar, plus an immediate collapse.
     */
    private fun collapseAppBar() {
        binding.appBar.setExpanded(false, false)
        binding.appBar.isActivated = false
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        (params.behavior as TwoStepAppBarLayoutBehavior).setScrollEnabled(false)
    }

    /**
     * Wires the single options sheet's listeners on each call, then sets its arguments and shows
     * it only if it is not already added. Requires restaurant data in state (!!), which
     * onViewCreated seeds.
     */
    private fun showDetailOptions() {
        getDotFragment().setAddToGoToListListener {
            // Keeps the overlay hidden for the fetch that follows, and lets the end of that fetch
            // dismiss the sheet.
            locationRequested = true
            withState(getRestaurantViewModel(), getProfileViewModel()) { restaurantState, _ ->
                val data = restaurantState.restaurantData() ?: return@withState
                // A restaurant with go-to dishes asks whether they go too; a saved one gets the
                // unsave confirmation; any other is saved.
                if (data.hasGoto == 1) {
                    showRemoveFavoriteDialog(data.id)
                } else if (data.isSaved == 1) {
                    showUnsaveDialog(data.id)
                } else {
                    getFavoriteViewModel().setFavoriteRestaurant(data.id)
                }
            }
        }

        // Report problem, share and contact each dismiss the sheet after starting their action.
        getDotFragment().setReportProblemListener {
            // Until the cart has a dish the place-order fragment is never added and holds no restaurant.
            if (!getPlaceOrderFragment().isAdded) getPlaceOrderFragment().restaurant = restaurant
            // The report screen takes its extras from the place-order fragment, which is why that
            // fragment needs a restaurant here.
            startActivityForResult(Intent(requireContext(), ReportProblemActivity::class.java)
                    .apply { ReportProblemExtrasAdder(getPlaceOrderFragment()).addReportProblemExtras(this) }, 999, null)
            getDotFragment().dismiss()
        }

        getDotFragment().setFindLocationListener {
            withState(getRestaurantViewModel()) { state ->
                state.restaurantData()?.let {
                    // Shares the restaurant's name as plain text through the system chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, it.name)
                    startActivity(Intent.createChooser(shareIntent, null))
                }
            }
            getDotFragment().dismiss()
        }

        getDotFragment().setWhatsAppListener {
            PhoneIntents.openWhatsApp(requireActivity(), "+6512345678") { }
            getDotFragment().dismiss()
        }

        // isAdd is true when the restaurant is saved or has go-to dishes. isLogin is true only for
        // a profile level above NoLogin; with no profile loaded it is false.
        withState(getRestaurantViewModel(), getProfileViewModel()) { restaurantState, profileState ->
            val isAdd = restaurantState.restaurantData()!!.isSaved == 1 ||
                    restaurantState.restaurantData()!!.hasGoto == 1
            val level = profileState.profileInfo()?.level ?: Level.NoLogin.value
            getDotFragment().arguments = bundleOf(
                    "isAdd" to isAdd,
                    "isLogin" to (level > Level.NoLogin.value)
            )
            if (!getDotFragment().isAdded) {
                getDotFragment().show(parentFragmentManager, "RestaurantDetailDotFragment")
            }
        }
    }

    /**
     * The tag check adds the fragment only once; later calls just make it visible. The commit is
     * asynchronous, so on the first call view is still null and the last line does nothing.
     */
    private fun showPlaceOrderFragment() {
        val transaction = childFragmentManager.beginTransaction()
        if (childFragmentManager.findFragmentByTag("placeOrderFragment") == null) {
            transaction.replace(R.id.fragmentContainer, getPlaceOrderFragment(), "placeOrderFragment")
            transaction.commit()
        }
        binding.fragmentContainer.visibility = View.VISIBLE
        getPlaceOrderFragment().view?.visibility = View.VISIBLE
    }

    /**
     * Only pages opened from DISCOVER warn before closing. hasLocation is true for an entered
     * location other than CURRENT and otherwise follows the location service, so the first dialog
     * shows exactly when neither is present. The second dialog shows when the restaurant is
     * outside the small bounds. In both dialogs, only the primary button finishes the activity.
     */
    fun handleBackPressed() {
        // A cart that shows is put away over the menu first.
        if (getPlaceOrderFragment().isVisible) return hidePlaceOrderCart()
        if (fromPage == BasePlaceOrder.FROM.DISCOVER) {
            withState(locationViewModel, getEnterLocationViewModel()) { locationState, enterLoction ->
                val locationEnabled = locationState.locationService() ?: false
                val hasLocation = if (enterLoction.enterLocationStatus != EnterLocationStatus.NONE &&
                        enterLoction.enterLocationStatus != EnterLocationStatus.CURRENT) true else locationEnabled

                if (!locationEnabled && !hasLocation) {
                    getDialogBuilder()
                            .setDialogTitle("Your location?")
                            .setMessage("This restaurant will not be found\non Discover without your location.\n\nWould you like to continue?")
                            .setPrimaryText(getString(R.string.dialog_continue_button))
                            .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                            .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                            .setOnPrimaryClick { requireActivity().finish() }
                            .show()
                } else if (!OpenHoursChecker.isWithinSmallBounds(
                                restaurant.distanceBetweenRestaurantAndCustomer,
                                restaurant.distanceBetweenZoneAndCustomer)) {
                    getDialogBuilder()
                            .setDialogTitle("Available zones")
                            .setMessage("This restaurant will not be shown\non Discover.\n\nWould you like to continue?")
                            .setPrimaryText(getString(R.string.dialog_continue_button))
                            .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                            .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                            .setOnPrimaryClick { requireActivity().finish() }
                            .show()
                } else {
                    requireActivity().finish()
                }
            }
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The first two choices call setUnFavoriteRestaurant with different flags, and the outcome
     * arrives through the isUnFavoriteDone subscription. The third choice only closes the options
     * sheet.
     */
    private fun showRemoveFavoriteDialog(e: String) {
        getOptionsDialogBuilder()
                .setDialogTitle(getString(R.string.remove_from_go_to_page))
                .setMessage(getString(R.string.remove_from_restaurant_detail_page_content))
                .setDetail(getString(R.string.move_to_saved_restaurants))
                .setSubtitle(getString(R.string.unsave_all))
                .setFooter(getString(R.string.cancel))
                .setFirstListener { getFavoriteViewModel().setUnFavoriteRestaurant(e, true, true) }
                .setSecondListener { getFavoriteViewModel().setUnFavoriteRestaurant(e, false, true) }
                .setThirdListener { getDotFragment().dismiss() }
                .show()
    }

    /**
     * Continue unsaves with both flags false; Maybe later closes the options sheet.
     */
    private fun showUnsaveDialog(e: String) {
        getDialogBuilder()
                .setDialogTitle("Saved restaurants")
                .setMessage("The restaurant will be unsaved.\nWould you like to continue?")
                .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                .setPrimaryText(getString(R.string.dialog_continue_button))
                .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                .setOnPrimaryClick { getFavoriteViewModel().setUnFavoriteRestaurant(e, false, false) }
                .setOnSecondaryClick { getDotFragment().dismissAllowingStateLoss() }
                .show()
    }

    /**
     * Runs on every fetch and after each hours toggle. The not-available layout stays hidden while
     * the hours panel is open.
     */
    private fun bindRestaurantUi(restaurant: Restaurant) {
        binding.blurView.visibility = if (!restaurant.isAvailable) View.VISIBLE else View.GONE

        binding.restaurantNotAvailableLayout.visibility = if (!restaurant.isAvailable && !expanded) View.VISIBLE else View.GONE

        binding.shadeView.visibility = if (restaurant.isAvailable ) View.VISIBLE else View.GONE

        binding.titleText.alpha = if (restaurant.isAvailable) 1.0F else .7F

        binding.subtitleText.alpha = if (!restaurant.isAvailable) .7F else 1F

        Glide.with(binding.imgProfile)
                .load(restaurant.image)
                .placeholder(R.drawable.food_empty)
                .error(Glide.with(binding.imgProfile).load(R.drawable.food_empty))
                .into(binding.imgProfile)

        val name = restaurant.mrt.name
        // Only the first station header is used, and its hex feeds Color.parseColor, which throws
        // IllegalArgumentException on an unparsable value. With no headers, mrtText keeps its
        // earlier text.
        if (restaurant.mrt.mrtHeaders.isNotEmpty()) {
            val colorHex = restaurant.mrt.mrtHeaders[0].colorHex
            val stationNo = restaurant.mrt.mrtHeaders[0].stationNo
            val code = restaurant.mrt.mrtHeaders[0].code
            val background = binding.mrtLabelText.background
            if (background is ShapeDrawable) {
                background.paint.color = Color.parseColor(colorHex)
            } else if (background is GradientDrawable) {
                background.setColor(Color.parseColor(colorHex))
            } else if (background is ColorDrawable) {
                background.color = Color.parseColor(colorHex)
            }
            binding.mrtLabelText.text = getString(R.string.MRT)
            // Example: code "NS", station "12" and name "Orchard" give "NS12 | Orchard".
            binding.mrtText.text = code + stationNo + " | " + name
        }

        // Category names joined with a bullet; a null list sets null text.
        binding.subtitleText.text = restaurant.restaurantCategory?.joinToString(" \u2022 ") { it.name }

        binding.titleText.text = restaurant.name

        binding.titleText.text = restaurant.name

        bindHourLabels(restaurant)

        binding.expand.setOnClickListener {
            toggleOpenHours(restaurant)
        }

        binding.addressText.text = restaurant.buildingName

        // Status text from today's weekday, the hours, the order end time (empty when null) and
        // the active flag.
        binding.hourLabelText.setText(
                OpenHoursTextHelper.buildStatusText(
                        requireContext(),
                        Calendar.getInstance().get(Calendar.DAY_OF_WEEK),
                        restaurant.operationHours,
                        restaurant.orderEndTime ?: "",
                        restaurant.active
                ),
                TextView.BufferType.SPANNABLE
        )
    }

    /**
     * The flag flips right after the animation starts, so bindRestaurantUi in the callbacks sees
     * the new state, which hides the not-available layout while the panel is open.
     */
    private fun toggleOpenHours(restaurant: Restaurant) {
        if (expanded) {
            animateHeightCollapse(binding.expandRoot, DimensionUtils.dpToPx(130), {
                bindRestaurantUi(restaurant)
            }, {
                binding.imgBack.visibility = View.VISIBLE
                binding.imgMenu.visibility = View.VISIBLE
            })
        } else {
            animateHeightExpand(binding.expandRoot, DimensionUtils.dpToPx(130), {
                bindRestaurantUi(restaurant)
            }, {
                binding.imgBack.visibility = View.INVISIBLE
                binding.imgMenu.visibility = View.INVISIBLE
            })
        }
        expanded = !expanded
    }

    /**
     * Operation-hour ids index the rows, so they must be 1 to 7; any other id throws
     * IndexOutOfBoundsException. An empty time list shows "Closed". Several ranges are joined with
     * " | ". Days without an entry keep their earlier text.
     */
    private fun bindHourLabels(restaurant: Restaurant) {
        this.hourLabels = listOf(
                binding.hourLabel1Text,
                binding.hourLabel2Text,
                binding.hourLabel3Text,
                binding.hourLabel4Text,
                binding.hourLabel5Text,
                binding.hourLabel6Text,
                binding.hourLabel7Text
        )
        this.dayLabels = listOf(
                binding.day1Text,
                binding.day2Text,
                binding.day3Text,
                binding.day4Text,
                binding.day5Text,
                binding.day6Text,
                binding.day7Text
        )
        this.openHoursLabels = listOf(
                binding.openHours1Text,
                binding.openHours2Text,
                binding.openHours3Text,
                binding.openHours4Text,
                binding.openHours5Text,
                binding.openHours6Text,
                binding.openHours7Text
        )

        restaurant.operationHours?.forEach {
            this.dayLabels[it.id - 1].text = it.day
            if (it.time.isEmpty()) {
                this.openHoursLabels[it.id - 1].text = "Closed"
            } else {
                this.openHoursLabels[it.id - 1].text = it.time.joinToString(" | ") { time -> "${time.startTimeHuman} - ${time.endTimeHuman}" }
            }
        }


        Calendar.getInstance()

        if (restaurant.operationHours != null) {
            // Posted so the columns are fitted after the labels are laid out with their new text.
            this.binding.hourLabel1Text.post {
                OpenHoursTextHelper.fitColumns(dayLabels, hourLabels, openHoursLabels)
            }
        }
    }

    /**
     * A timer starts only when an order end time exists, the restaurant is active (1) and the end
     * is due soon. The timer later reports the id that marks the restaurant inactive.
     */
    private fun startOrderTimer(restaurant: Restaurant) {
        restaurant.orderEndTime?.let {
            if (restaurant.active != 1) {
                return
            }

            if (!OpenHoursChecker.isDueSoon(it)) {
                return
            }

            getRestaurantTimerViewModel().startTimer(restaurant.id, OpenHoursChecker.secondsUntil(it))
        }
    }

    private fun showFoodDetailDialog(menuId: Int, restaurant: Restaurant) {
        getFoodDetailDialog().run {
            arguments = bundleOf(
                    "MENU_ID" to menuId,
                    "RESTAURANT" to restaurant,
                    "FROM" to FoodDetailDialogFragment.From.RestaurantDetail
            )

            // If the dialog is already added, only its arguments change and it is not shown a
            // second time.
            if (!getFoodDetailDialog().isAdded) {
                getFoodDetailDialog().show(this@RestaurantDetailFragment.parentFragmentManager, "FoodDetailDialogFragment")
            }
        }
    }

    /**
     * Delegates to the place-order fragment, passing the callback and the close flag through
     * unchanged.
     */
    fun confirmPlaceOrderExit(confirmed: () -> Unit, closeActivity: Boolean) {
        getPlaceOrderFragment().placeOrder(confirmed, closeActivity)
    }

    data class OperationUI(
            private var minimumTextSize: Float,
            var hourLabelWidth: Int,
            var dayWidth: Int,
            var hoursWidth: Int
    )
}
