/*
 * Shows a category strip and a two-column, paged restaurant grid, and switches a location banner,
 * progress bar and "no record" panel according to several view models. Timer state decides when
 * the body appears and when restaurant loading is watched. Location status drives the banner.
 * registerLifecycle combines restaurant state with location state from the scoped LocationManager
 * and routes every visibility change through updateViewStateFor. All callbacks write to the shared
 * vb binding, and the delayed work is tracked in destroyDisposables.
 */
package com.zendero.consumer.app.ui.fragments.discover

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import app.di2.getDefaultScope
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.repositories.LiveCheckRepository
import com.zendero.consumer.app.data.state.RestaurantsState
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment
import com.zendero.consumer.app.ui.fragments.place.order.BasePlaceOrder
import databinding.DiscoverLayoutBinding
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.location.state.EnterLocationState
import org.koin.android.ext.android.inject
import app.util.ioToMainThread

class DiscoverFragment :
    BaseTabFragment<DiscoverLayoutBinding>(DiscoverLayoutBinding::inflate) {
    /**
     * Passed to setPaginationListener in setup as its size argument.
     */
    private val RESTAURANT_DEFAULT_SIZE = 3

    private val liveCheckRepository: LiveCheckRepository by inject()
    private val restaurantsViewModel: RestaurantsViewModel by fragmentViewModel()
    private val categoriesController: CategoriesController by inject()
    private val restaurantController: RestaurantController by inject()

    private val restaurantTimerViewModel: RestaurantTimerViewModel by fragmentViewModel()
    private val enterLocationViewModel: EnterLocationViewModel by fragmentViewModel()
    private val viewModel: FavoriteViewModel by activityViewModel()
    private val menuTagCheckViewModel: MenuTagCheckViewModel by fragmentViewModel()

    private lateinit var vb: DiscoverLayoutBinding
    /**
     * Read only in the combine callback, where a value above zero makes the body visible.
     */
    private var repeatCount = 0

    override fun onResume() {
        super.onResume()
        // The categories adapter is attached again and the first category is selected on every
        // resume.
        vb.categoriesRecyclerView.adapter = categoriesController.adapter
        categoriesController.selectFirstCell()
    }

    override fun initViewBinding(savedInstanceState: Bundle?) {
        vb.run {
            categoriesRecyclerView.setup(categoriesController)
            // Uses the setup extension below, which builds the two-column grid and its paging.
            restaurantsRecyclerView.setup(restaurantController, restaurantsViewModel)
            restaurantsRecyclerView.withModels {
            }
        }
    }

    /**
     * The restaurant subscription is registered only once the timer options request has settled as
     * Success or Fail, and that is also when the body becomes visible.
     */
    override fun initViewModel(savedInstanceState: Bundle?) {
        restaurantTimerViewModel.observeSubscribe(
            this, RestaurantTimerStateProperty,
            onNext = {
                when (it.timerOptionsV2 is Success || it.timerOptionsV2 is Fail) {
                    true -> {
                        vb.body.visibility = View.VISIBLE
                        restaurantsViewModel.observeSubscribe(
                            this, RestaurantsState::request,
                            RestaurantsState::isApiLoading, onSuccess = { restaurantState ->
                                if (restaurantState.isApiLoading) {
                                    vb.restaurantsLoadingView.visibility = View.VISIBLE
                                } else {
                                    vb.restaurantsLoadingView.visibility = View.GONE
                                    vb.restaurantsRecyclerView.visibility = View.VISIBLE

                                    restaurantController.setData(restaurantState.restaurants, restaurantState.loadMore)
                                }
                            }, onFailure = {}
                        )
                    }

                    else -> {}
                }
            }
        )
        // A Valid status hides the banner. Any other status shows the banner, fills the no-record
        // panel with out-of-area texts, picks the subtitle by PLATFORM_IS_YUMEAT and hides the
        // progress bar.
        enterLocationViewModel.observeSubscribe(
            this, EnterLocationState::enterLocationStatus, onSuccess = {
                when (it is EnterLocationStatus.Valid) {
                    true -> vb.sgLocation.hide()
                    else -> {
                        vb.sgLocation.show()
                        vb.noRecord.apply {
                            title = (getString(app.resources.R.string.order_not_in_sg_title))
                            subtitle =
                                (getString(if (PLATFORM_IS_YUMEAT) app.resources.R.string.order_not_in_sg_yumeat else app.resources.R.string.order_not_in_sg))
                            show()
                        }
                        vb.progressBar.gone()
                    }
                }
            }, onFailure = {}
        )
        registerLifecycle()
    }

    private fun registerLifecycle() {
        // Location state is only logged here. It affects the views through the combine below.
        getDefaultScope(this).get<LocationManager>()
            .locationStateViewModel
            .observeSubscribe(
                this,
                onSuccess = {
                    logInfo { "locationState : $it" }
                }, onFailure = {}
            )

        // Any string from LocationManager's restaurant view model puts the screen into loading:
        // banner hidden, progress bar shown, no-record panel hidden.
        getDefaultScope(this).get<LocationManager>()
            .restaurantsViewModel
            .observeSubscribe(
                this,
                onSuccess = { _: String ->
                    updateViewStateFor(
                        sgHide = true,
                        progressBarShow = true,
                        notRecordShow = false,
                        activateNotIsize = false
                    )
                }, onFailure = {}
            )

        this.combine(
            restaurantsViewModel, getDefaultScope(this).get<LocationManager>()
                .locationStateViewModel, combineAsyncs = { restaurants: RestaurantsState, location: LocationState ->
                when (restaurants.isLocateInSG) {
                    true -> {
                        if (repeatCount > 0) {
                            vb.body.visibility = View.VISIBLE
                        }
                        if (restaurants.restaurants.isNotEmpty()) {
                            updateViewStateFor(
                                sgHide = false,
                                progressBarShow = false,
                                notRecordShow = restaurants.restaurants.size < 3,
                                activateNotIsize = false
                            )
                            // A failure while the controller builds its models is logged under the
                            // tag "check" instead of escaping the combine callback.
                            try {

                                restaurantController.setData(
                                    restaurants.restaurants,
                                    restaurants.loadMore
                                )
                            } catch (e: java.lang.Exception) {
                                Log.i("check", "error : $e")
                            }
                        } else {
                            // For an empty list, the views are cleared after 300 ms on the main
                            // thread. The errors of this timer are ignored.
                            destroyDisposables.add(
                                Observable.timer(300, TimeUnit.MILLISECONDS)
                                    .ioToMainThread().subscribe({
                                        updateViewStateFor(
                                            sgHide = true,
                                            progressBarShow = false,
                                            notRecordShow = false,
                                            activateNotIsize = false
                                        )
                                    }, {
                                    })
                            )
                        }
                    }
                    else -> {
                        // Outside the area, banner, progress bar and plain no-record state are
                        // switched off. activateNotIsize then re-shows the panel with the error
                        // texts.
                        updateViewStateFor(
                            sgHide = true,
                            progressBarShow = false,
                            notRecordShow = false,
                            activateNotIsize = true
                        )
                    }
                }
            })
    }

    /**
     * Maps each flag to a view's visibility. A null notRecordShow is treated like false.
     */
    private fun updateViewStateFor(
        sgHide: Boolean, progressBarShow: Boolean, notRecordShow: Boolean?,
        activateNotIsize: Boolean
    ) {
        vb.run {
            sgLocation.isGone = sgHide
            progressBar.isGone = !progressBarShow
            noRecord.isGone = notRecordShow != true

            // This runs after noRecord.isGone has been set, so show() overrides the hide requested
            // by notRecordShow.
            if (activateNotIsize) {
                noRecord.apply {
                    title = (getString(app.resources.R.string.error_those_sucks))
                    subtitle =
                        (getString(app.resources.R.string.check_back_again_for_new_video))
                    show()
                }
            }
        }
    }

    /**
     * The next page is always requested from restaurantsViewModel, whichever viewModel's state the
     * pagination listener reads, and only when that state is not loading.
     */
    private fun EpoxyRecyclerView.setup(itemController: Controller, viewModel: MvRxViewModel<*>) {
        // Set up recyclerview
        this.clearAndSetupAsGridView(itemController, 2)

        // Set up pagination
        setPaginationListener(viewModel, RESTAURANT_DEFAULT_SIZE) {
            if (!it.isApiLoading) restaurantsViewModel.getNextRestaurants()
        }
    }

    /**
     * Created on first access and reused after that for the life of the fragment.
     */
    val foodDetailDialog by lazy { FoodDetailDialogFragment() }


    /**
     * An intent filler: CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target
     * activity and clears those above it. setFlags replaces any flags already set. bundleOf throws
     * IllegalArgumentException unless Restaurant is a type a Bundle can hold.
     */
    inner class FillRestaurantIntent(private val restaurant: Restaurant) :
        (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.putExtras(
                bundleOf(
                    "FROM_PAGE" to BasePlaceOrder.FROM.DISCOVER.value,
                    "restaurant_id" to restaurant.id,
                    "restaurant" to restaurant
                )
            )
        }
    }

    /**
     * Fills the intent exactly as FillRestaurantIntent does, and also marks the source page as
     * DISCOVER.
     */
    inner class FillRestaurantIntentFromHome(private val restaurant: Restaurant) :
        (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent.putExtras(
                bundleOf(
                    "FROM_PAGE" to BasePlaceOrder.FROM.DISCOVER.value,
                    "restaurant_id" to restaurant.id,
                    "restaurant" to restaurant
                )
            )
        }
    }
}
