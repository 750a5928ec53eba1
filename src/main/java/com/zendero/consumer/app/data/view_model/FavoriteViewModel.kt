/*
 * Holds the favourites screen state for two lists: a paged list of favourite restaurants, kept in
 * allRestaurants and published as currentRestaurants, and a list of favourite restaurants with
 * their menus, fetched for the device location. The menu-list loads and the like and unlike food
 * actions share one location chain. It checks that location is available, then gets a fix (within
 * 7 seconds in three of them), then swaps known location failures for LocationHelper.dummyLocation
 * (in all but the unlike action), and finally requests the list for favoriteMenuPage. Other
 * methods change the loaded state locally, with no network request: they merge local store data,
 * mark restaurants inactive or swap in menus. Requests end in a Success or Fail field; several
 * also drive a loading flag set in doOnSubscribe and cleared in doFinally, and the reset methods
 * return fields to Uninitialized.
 */
package com.zendero.consumer.app.data.view_model

import analytics.AnalyticsEvent
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.IgnoreThrowable
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Restaurant
import com.zendero.consumer.app.data.model.RestaurantsResponse
import com.zendero.consumer.app.data.model.Status as ResponseStatus
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.repositories.FavoriteRepository
import com.zendero.consumer.app.data.repositories.LocationStatus
import com.zendero.consumer.app.data.state.FavRestaurantsWithMenu
import com.zendero.consumer.app.data.state.FavoriteState
import com.zendero.consumer.app.data.state.FoodStatus
import com.zendero.consumer.app.data.state.RestaurantsData
import com.zendero.consumer.app.ui.fragments.discover.DiscoverDataSource
import io.reactivex.Observable
import java.util.Random
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import app.util.LocationHelper
import app.util.SessionStore
import app.util.bindView
import app.util.ioToMainThread
import app.util.scopeBindView

/**
 * Built by the companion factory with both repositories resolved through Koin; initialState is the
 * MvRx state the base class starts from.
 */
class FavoriteViewModel(
    initialState: FavoriteState,
    internal val favoriteRepository: FavoriteRepository,
    private val menuTagCheckRepository: DiscoverDataSource
) : BaseViewModel<FavoriteState>(initialState) {

    // Store the full list of fav restaurants
    private val allRestaurants = mutableListOf<Restaurant>()
    /**
     * Page that innerGetFavoriteRestaurants requests next. It moves forward only after a
     * successful response, so a page that failed is asked for again on the next call.
     */
    private var page = 1
    /**
     * Page passed to every getFavRestaurantsWithMenu request in this class; nothing here changes
     * it from its starting value of 1.
     */
    internal var favoriteMenuPage = 1

    /**
     * When isBackground is true, isFavRestaurantsWithMenuLoading stays false, so the reload shows no loading indicator.
     */
    private fun getInnerFavRestaurantWithMenu(isBackground: Boolean) {
        // The value checkLevel emits is not used; the next step reads SessionStore.userLevel
        // instead, once checkLevel has emitted.
        ioToMainThread(favoriteRepository.checkLevel())
            .concatMap {
                when (SessionStore.userLevel) {
                    is Level.NoLogin -> {
                        // A logged-out user ends the chain with IgnoreThrowable. Unless its
                        // message matches a fallback string, it reaches the error handler, which
                        // skips it. requestFavRestaurantsWithMenu then keeps its previous value
                        // while doFinally still clears the loading flag.
                        Observable.error<LocationStatus>(IgnoreThrowable(SessionStore.userLevel))
                    }
                    is Level.NotFinishProfile, Level.NotFinishFirstOrder, Level.FinishProfileAndFirstOrder -> {
                        favoriteRepository.checkLocationAvailable()
                    }
                }
            }
            .concatMap { status ->
                when (status.status) {
                    // The messages thrown on the next two lines must match the strings in
                    // onErrorResumeNext exactly. That step matches on localizedMessage, which for
                    // a plain Throwable is its message, so changing either text turns a
                    // dummy-location fallback into a failure.
                    Status.Normal -> Observable.just(true)
                    Status.NoPermission -> throw Throwable("Location service permission denied")
                    Status.NotEnable -> throw Throwable("Location service is turned off")
                }
            }
            .concatMap {
                // If getLocation emits nothing within 7000 ms, timeout switches to the fallback
                // error. Its message matches a branch below, so a slow GPS fix ends as the dummy
                // location rather than as a failure.
                favoriteRepository.getLocation()
                    .timeout(7000, TimeUnit.MILLISECONDS, Observable.error(Throwable("Require Gps Timed out. Please try again.")))
            }
            .onErrorResumeNext { throwable: Throwable ->
                // continue with a dummy location when no usable location can be obtained
                when (throwable.localizedMessage) {
                    "Cannot get a GPS signal" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }
                    "Require Gps Timed out. Please try again." -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    "Location service permission denied" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    "Location service is turned off" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    else -> {
                        // Any other error, for example from checkLevel or checkLocationAvailable,
                        // is passed on. No list request is made, and the error handler decides the
                        // state.
                        Observable.error(throwable)
                    }
                }
            }
            .concatMap { location ->
                favoriteRepository.getFavRestaurantsWithMenu(favoriteMenuPage, location.latitude, location.longitude)
            }
            .doOnSubscribe { setState { copy(isFavRestaurantsWithMenuLoading = !isBackground) } }
            .doFinally { setState { copy(isFavRestaurantsWithMenuLoading = false) } }
            .subscribe(
                { restaurantsWithMenuResponse ->
                    setState {
                        // A null data object or inner list gives an empty restaurant list, which
                        // is still stored as Success and stamped with the repository timestamp.
                        copy(
                            requestFavRestaurantsWithMenu = Success(
                                FavRestaurantsWithMenu(restaurantsWithMenuResponse.data?.data.orEmpty(), favoriteRepository.timestamp)
                            )
                        )
                    }
                    clearScopeRx()
                },
                { throwable ->
                    if (throwable !is IgnoreThrowable) {
                        // Fail replaces any earlier Success. After that,
                        // checkFavRestaurantWithMenu, setRestaurantInactive and both
                        // updateRestaurant methods find no menu list and skip their work.
                        setState { copy(requestFavRestaurantsWithMenu = Fail(throwable)) }
                    }
                }
            )
            .scopeBindView(this)
    }

    /**
     * With loadMore true the response is appended to allRestaurants; with false it replaces the
     * list. Ids are not checked, so a restaurant returned on two pages shows twice.
     */
    private fun innerGetFavoriteRestaurants(loadMore: Boolean) {
        // Requests the current value of page; getFavoriteRestaurants and
        // refreshFavoriteRestaurants set it to 1 before calling.
        ioToMainThread(favoriteRepository.getFavRestaurant(page))
            .doOnSubscribe { setState { copy(favRestaurantLoading = true, favRestaurantsLoadMore = loadMore) } }
            .doFinally { setState { copy(favRestaurantLoading = false, favRestaurantsLoadMore = false) } }
            .subscribe(
                { response ->
                    if (!loadMore) allRestaurants.clear()
                    allRestaurants.addAll(response.data?.data.orEmpty())
                    // Example: getFavoriteRestaurants requests page 1 and leaves page at 2;
                    // getMoreFavoriteRestaurants then requests page 2, appends it and leaves page
                    // at 3.
                    page++
                    setState {
                        // currentRestaurants receives allRestaurants itself rather than a copy, so
                        // later in-place edits by removeRestaurant and setRestaurantInactive
                        // change the list the state refers to. favRestaurants holds only the raw
                        // response of the last page.
                        copy(
                            currentRestaurants = this@FavoriteViewModel.allRestaurants,
                            favRestaurants = Success(
                                RestaurantsData(restaurant = response, timestamp = favoriteRepository.timestamp)
                            )
                        )
                    }
                },
                {
                    // On failure, allRestaurants and page keep their values, so the next call asks
                    // for the same page.
                    setState { copy(favRestaurants = Fail(it)) }
                }
            )
            .bindView(this)
    }

    /**
     * newRecord sets the order and membership of the result. Each entry whose id also appears in
     * record is replaced by that record entry carrying newRecord's menus. Example: record [A with
     * local fields] and newRecord [A with menus m1, B] give [A with local fields and menus m1, a
     * copy of B]. A restaurant found only in record is dropped, and if record holds an id twice,
     * the later one wins.
     */
    internal fun replaceNewMenus(record: List<Restaurant>, newRecord: List<Restaurant>): List<Restaurant> {
        // Each restaurant is copied, so the result shares no Restaurant instances with newRecord.
        val updatedRecord = newRecord.map { it.copy() }.toMutableList()
        record.forEach { restaurant ->
            updatedRecord.forEachIndexed { newIndex, updatedRestaurant ->
                if (updatedRestaurant.id == restaurant.id) {
                    updatedRecord[newIndex] = restaurant.copy(menus = updatedRestaurant.menus)
                }
            }
        }
        return updatedRecord
    }

    /**
     * Does nothing unless a menu list already loaded successfully. It merges the locally stored
     * restaurant fields with the menus in state when the local list arrives, so a reload finished
     * in the meantime is kept.
     */
    fun checkFavRestaurantWithMenu() {
        // withState gives a snapshot. This Success check only decides whether to start the read;
        // the state is checked again inside setState when the local list arrives.
        withState { state ->
            if (state.requestFavRestaurantsWithMenu is Success) {
                ioToMainThread(favoriteRepository.getLocalFavRestaurantWithMenu())
                    .subscribe { localFavRestaurants ->
                        setState {
                            // requestFavRestaurantsWithMenu() returns null when the field holds no
                            // value, for example after resetFavoriteState set it to Uninitialized.
                            // The state is then returned unchanged.
                            val favRestaurants = requestFavRestaurantsWithMenu() ?: return@setState this
                            copy(
                                requestFavRestaurantsWithMenu = Success(
                                    FavRestaurantsWithMenu(
                                        replaceNewMenus(
                                            record = localFavRestaurants,
                                            newRecord = favRestaurants.restaurants
                                        ),
                                        favoriteRepository.timestamp
                                    )
                                )
                            )
                        }
                    }
                    .bindView(this)
            }
        }
    }

    /**
     * The food is the last one when it is the only menu left in the restaurant. One answer comes
     * even when no local restaurant has restaurantId (none of its dishes liked yet), so its first
     * dish can be liked.
     */
    fun checkLikeAndLastFood(
        menuId: Int,
        restaurantId: String,
        like: Boolean
    ) {
        // The local favourites pass through the single-menu check for restaurantId and then the
        // last-food check for menuId and like, in that order. The answer lands in
        // isLastFoodInFavRestaurant, which resetIsLastFoodInFavRestaurant clears.
        ioToMainThread(
            favoriteRepository.getLocalFavRestaurantWithMenu()
                .concatMap(CheckLikeAndLastFoodHasSingleMenu(restaurantId))
                .concatMap(CheckLikeAndLastFoodIsLastFood(menuId, like))
        )
            .subscribe(
                { data -> setState { copy(isLastFoodInFavRestaurant = Success(data)) } },
                { e -> setState { copy(isLastFoodInFavRestaurant = Fail(e)) } }
            )
            .bindView(this)
    }

    fun getFavRestaurantWithMenu() {
        getInnerFavRestaurantWithMenu(isBackground = false)
    }

    fun getFavRestaurantWithMenuInBackground() {
        getInnerFavRestaurantWithMenu(isBackground = true)
    }

    /**
     * Starts again from page 1. The success handler clears allRestaurants only when the first page
     * arrives, because loadMore is false, so the old list stays until then.
     */
    fun getFavoriteRestaurants() {
        page = 1
        innerGetFavoriteRestaurants(false)
    }

    fun getMoreFavoriteRestaurants() {
        innerGetFavoriteRestaurants(true)
    }

    fun refreshFavoriteRestaurants() {

        // Unlike getFavoriteRestaurants, this empties allRestaurants at once and calls with
        // loadMore true. favRestaurantsLoadMore is therefore true during the request, and the
        // success handler appends page 1 to the empty list.
        page = 1
        allRestaurants.clear()
        innerGetFavoriteRestaurants(true)
    }

    /**
     * Filters only the in-memory list; no repository call is made, and page is left as it was.
     */
    fun removeRestaurant(id: String) {
        val record = allRestaurants.filter { it.id != id }
        allRestaurants.clear()
        allRestaurants.addAll(record)
        // favRestaurants gets a constructed response whose own data list is empty; the remaining
        // restaurants are read from currentRestaurants.
        setState {
            copy(
                currentRestaurants = this@FavoriteViewModel.allRestaurants,
                favRestaurants = Success(
                    RestaurantsData(restaurant = RestaurantsResponse(
                        status = ResponseStatus(true, "", 200),
                        data = RestaurantsResponse.Data(
                            currentPage = Random().nextInt(),
                            data = ArrayList(),
                            lastPage = 1,
                            perPage = "",
                            total = 10
                        )
                    ), timestamp = favoriteRepository.timestamp)
                )
            )
        }
    }

    /**
     * Same effect as resetRestaurantState: both fields return to Uninitialized.
     */
    fun resetFavoriteState() {
        setState {
            copy(
                requestFavRestaurantsWithMenu = Uninitialized,
                favRestaurants = Uninitialized
            )
        }
    }

    fun resetIsLastFoodInFavRestaurant() {
        setState { copy(isLastFoodInFavRestaurant = Uninitialized) }
    }

    fun resetIsUnFavoriteDone() {
        setState { copy(isUnFavoriteDone = Uninitialized) }
    }

    fun resetRestaurantState() {
        setState {
            copy(
                favRestaurants = Uninitialized,
                requestFavRestaurantsWithMenu = Uninitialized
            )
        }
    }

    fun setFavoriteFood(
        restaurantId: String,
        menuId: Int
    ) {
        // The favourite is written before the location lookup. If a later step fails, the
        // favourite stays saved while favoriteFoodStatus becomes Fail.
        ioToMainThread(favoriteRepository.setFavMenu(menuId))
            .concatMap {
                // For a logged-out user, the IgnoreThrowable, if it reaches the error handler,
                // sets favoriteFoodStatus to Fail. Unlike the handler in
                // getInnerFavRestaurantWithMenu, this one does not skip it.
                when (SessionStore.userLevel) {
                    is Level.NoLogin -> {
                        Observable.error<LocationStatus>(IgnoreThrowable(SessionStore.userLevel))
                    }
                    is Level.NotFinishProfile, Level.NotFinishFirstOrder, Level.FinishProfileAndFirstOrder -> {
                        favoriteRepository.checkLocationAvailable()
                    }
                }
            }
            .concatMap { status ->
                when (status.status) {
                    Status.Normal -> Observable.just(true)
                    Status.NoPermission -> throw Throwable("Location service permission denied")
                    Status.NotEnable -> throw Throwable("Location service is turned off")
                }
            }
            .concatMap {
                // Same 7000 ms limit and fallback message as in getInnerFavRestaurantWithMenu.
                // Known location failures become the dummy location, so the list is still fetched.
                favoriteRepository.getLocation()
                    .timeout(7000, TimeUnit.MILLISECONDS, Observable.error(Throwable("Require Gps Timed out. Please try again.")))
            }
            .onErrorResumeNext { throwable: Throwable ->
                // continue with a dummy location when no usable location can be obtained
                when (throwable.localizedMessage) {
                    "Cannot get a GPS signal" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }
                    "Require Gps Timed out. Please try again." -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    "Location service permission denied" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    "Location service is turned off" -> {
                        Observable.just(LocationHelper.dummyLocation)
                    }

                    else -> {
                        Observable.error(throwable)
                    }
                }
            }
            .concatMap { location ->
                favoriteRepository.getFavRestaurantsWithMenu(favoriteMenuPage, location.latitude, location.longitude)
            }
            .concatMap(FavoriteViewModelSetFavoriteFoodAddLocal(restaurantId, menuId, this))
            .doOnSubscribe { setState { copy(favoriteLoading = true) } }
            .doFinally { setState { copy(favoriteLoading = false) } }
            .subscribe(
                { response ->
                    val foodStatus = FoodStatus(
                        restaurantId = restaurantId,
                        menuId = menuId,
                        like = true,
                        soldOut = null,
                        isLive = null,
                        timestamp = System.currentTimeMillis()
                    )
                    // The response passed on by FavoriteViewModelSetFavoriteFoodAddLocal supplies
                    // the new menu list. favoriteFoodStatus records like = true for this
                    // restaurant and menu, stamped with the current time; both are set in one
                    // state copy.
                    setState {
                        copy(
                            requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(response.data?.data.orEmpty(), favoriteRepository.timestamp)),
                            favoriteFoodStatus = Success(foodStatus)
                        )
                    }
                },
                { setState { copy(favoriteFoodStatus = Fail(it)) } }
            )
            .scopeBindView(this)
    }

    /**
     * No loading flag and no location step; favorite becomes Success(true) or Fail.
     */
    fun setFavoriteRestaurant(id: String) {
        ioToMainThread(favoriteRepository.setFavRestaurant(id))
            .subscribe(
                { setState { copy(favorite = Success(true)) } },
                { setState { copy(favorite = Fail(it)) } }
            )
            .bindView(this)
    }

    /**
     * status 0 marks the restaurant inactive. The menu list goes into updatedRestaurants, and
     * requestFavRestaurantsWithMenu is left unchanged.
     */
    fun setRestaurantInactive(restaurantId: String) {
        // Both branches below read the same withState snapshot and run independently, so either
        // one can apply when the other finds no data.
        withState { state ->

            state.requestFavRestaurantsWithMenu()?.restaurants?.let { restaurants ->
                val inActiveRestaurants = restaurants.map { restaurant -> restaurant.copy() }.toMutableList()
                inActiveRestaurants.forEachIndexed { index, restaurant ->
                    if (restaurant.id == restaurantId) {
                        // Every restaurant with this id is marked, not only the first.
                        inActiveRestaurants[index] = restaurant.copy(status = "0")
                    }
                }
                val updatedRestaurants = inActiveRestaurants.toMutableList()
                setState { copy(updatedRestaurants = Success(FavRestaurantsWithMenu(updatedRestaurants, favoriteRepository.timestamp))) }
            }

            // favRestaurants only decides whether this branch runs. The edit is made in place on
            // allRestaurants, and favRestaurants is set back to its value from the snapshot.
            state.favRestaurants()?.let {
                allRestaurants.forEachIndexed { index, restaurant ->
                    if (restaurant.id == restaurantId) {
                        allRestaurants[index] = restaurant.copy(status = "0")
                    }
                }
                setState {
                    copy(
                        currentRestaurants = this@FavoriteViewModel.allRestaurants,
                        favRestaurants = state.favRestaurants
                    )
                }
            }
        }
    }

    fun setUnFavoriteFood(
        restaurantId: String,
        menuId: Int,
        saveParent: Boolean
    ) {

        // The start event is sent at call time, before the chain is subscribed, so it is recorded
        // even when the removal later fails.
        favoriteRepository.sendEvent(if (saveParent) AnalyticsEvent.UnFavoriteFoodSaveParent else AnalyticsEvent.UnFavoriteFood)

        ioToMainThread(
            favoriteRepository.removeFavMenu(menuId, saveParent = saveParent)
                .concatMap {
                    // There is no user-level check and no dummy-location fallback here. A denied
                    // permission, a disabled service or a 7000 ms timeout fails the chain after
                    // removeFavMenu has already run, and unFavoriteFoodStatus becomes Fail.
                    favoriteRepository.checkLocationAvailable()
                }
                .concatMap { status ->
                when (status.status) {
                    Status.Normal -> Observable.just(true)
                    Status.NoPermission -> throw Throwable("Location service permission denied")
                    Status.NotEnable -> throw Throwable("Location service is turned off")
                }
            }
                .concatMap {
                    // flatMap nests the list request inside the location step, so each location
                    // emitted starts its own request.
                    favoriteRepository.getLocation()
                        .timeout(7000, TimeUnit.MILLISECONDS, Observable.error(Throwable("Require Gps Timed out. Please try again.")))
                        .flatMap { location ->
                            favoriteRepository.getFavRestaurantsWithMenu(favoriteMenuPage, location.latitude, location.longitude)
                        }
                }
                .concatMap(FavoriteViewModelSetUnFavoriteFoodRemoveLocal(restaurantId, menuId, this))
                .doOnSubscribe { setState { copy(favoriteLoading = true) } }
                .doFinally { setState { copy(favoriteLoading = false) } }
        )
            .subscribe(
                { response ->
                    favoriteRepository.sendEvent(
                        if (saveParent) AnalyticsEvent.UnFavoriteFoodSaveParentSucceeded else AnalyticsEvent.UnFavoriteFoodSucceeded
                    )
                    // like is null here, where setFavoriteFood uses true.
                    val foodStatus = FoodStatus(
                        restaurantId = restaurantId,
                        menuId = menuId,
                        like = null,
                        soldOut = null,
                        isLive = null,
                        timestamp = System.currentTimeMillis()
                    )
                    setState {
                        copy(
                            requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(response.data?.data.orEmpty(), favoriteRepository.timestamp)),
                            unFavoriteFoodStatus = Success(foodStatus)
                        )
                    }
                    clearScopeRx()
                },
                {
                    // The failure event and Fail status follow any failed step, including a failed
                    // removal or a failed local update.
                    favoriteRepository.sendEvent(
                        if (saveParent) AnalyticsEvent.UnFavoriteFoodSaveParentFailed else AnalyticsEvent.UnFavoriteFoodFailed
                    )
                    setState { copy(unFavoriteFoodStatus = Fail(it)) }
                }
            )
            .scopeBindView(this)
    }

    fun setUnFavoriteRestaurant(
        id: String,
        saveToSavedRestaurant: Boolean,
        removeFoodItems: Boolean
    ) {
        favoriteRepository.sendEvent(
            if (removeFoodItems) AnalyticsEvent.UnFavoriteRestaurantWithFood else AnalyticsEvent.UnFavoriteRestaurant
        )
        // doAfterNext calls setDislikeMenuByRestaurant only after removeFavRestaurant emits and
        // the value has been passed on; an error skips it.
        ioToMainThread(
            favoriteRepository.removeFavRestaurant(id, saveToSavedRestaurant)
                .doAfterNext { favoriteRepository.setDislikeMenuByRestaurant(id) }
        )
            .subscribe(
                {
                    favoriteRepository.sendEvent(
                        if (removeFoodItems) AnalyticsEvent.UnFavoriteRestaurantWithFoodSucceeded else AnalyticsEvent.UnFavoriteRestaurantSucceeded
                    )
                    setState {
                        // The filter builds a new list for currentRestaurants; allRestaurants
                        // itself is not changed.
                        copy(
                            isUnFavoriteDone = Success(false),
                            currentRestaurants = this@FavoriteViewModel.allRestaurants.filter { it.id != id },
                            removeItem = removeFoodItems
                        )
                    }
                },
                {
                    favoriteRepository.sendEvent(
                        if (removeFoodItems) AnalyticsEvent.UnFavoriteRestaurantWithFoodFailed else AnalyticsEvent.UnFavoriteRestaurantFailed
                    )
                    setState { copy(isUnFavoriteDone = Fail(it)) }
                }
            )
            .bindView(this)
    }

    fun updateRestaurantActive(data: List<Restaurant>) {
        data.forEach {
            // Each given restaurant goes through updateLocalFavRestaurant before the state is
            // patched, even when no menu list is loaded.
            favoriteRepository.updateLocalFavRestaurant(it)
        }
        withState { state ->
            val restaurants = state.requestFavRestaurantsWithMenu()?.restaurants ?: return@withState
            // Whole restaurants are swapped by id. For state [A, B] and data [B', C] the result is
            // [A, B']: C is not added, and the order follows the state.
            val updatedRestaurants = restaurants.map { restaurant ->
                data.firstOrNull { it.id == restaurant.id } ?: restaurant
            }
            setState { copy(requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(updatedRestaurants, favoriteRepository.timestamp))) }
        }
    }

    fun updateRestaurantFoodTag(data: List<Restaurant>) {
        data.forEach {
            favoriteRepository.updateLocalFavRestaurant(it)
        }
        withState { state ->
            val restaurants = state.requestFavRestaurantsWithMenu()?.restaurants ?: return@withState
            // Same id matching as updateRestaurantActive, but only menus are taken from data; all
            // other fields keep the values in state.
            val updatedRestaurants = restaurants.map { restaurant ->
                data.firstOrNull { it.id == restaurant.id }?.let { restaurant.copy(menus = it.menus) } ?: restaurant
            }
            setState { copy(requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(updatedRestaurants, favoriteRepository.timestamp))) }
        }
    }

    fun getFavRestaurantWithMenu(restaurantId: String) {
        withState { state ->

            var restaurantWithMenu: Restaurant? = null
            // The cached entry is taken before the request, so the merge below keeps its non-menu
            // fields and takes only the fetched menus.
            if (state.requestFavRestaurantsWithMenu is Success) {
                restaurantWithMenu = state.requestFavRestaurantsWithMenu()!!.restaurants.firstOrNull { rest -> rest.id == restaurantId }
            }

            // There is no user-level check and no timeout on getLocation here; the known location
            // failures still fall back to the dummy location.
            ioToMainThread(favoriteRepository.checkLocationAvailable())
                .concatMap { status ->
                when (status.status) {
                    Status.Normal -> Observable.just(true)
                    Status.NoPermission -> throw Throwable("Location service permission denied")
                    Status.NotEnable -> throw Throwable("Location service is turned off")
                }
            }
                .concatMap {
                    favoriteRepository.getLocation()
                }
                .onErrorResumeNext { throwable: Throwable ->
                    // continue with a dummy location when no usable location can be obtained
                    when (throwable.localizedMessage) {
                        "Cannot get a GPS signal" -> {
                            Observable.just(LocationHelper.dummyLocation)
                        }
                        "Require Gps Timed out. Please try again." -> {
                            Observable.just(LocationHelper.dummyLocation)
                        }

                        "Location service permission denied" -> {
                            Observable.just(LocationHelper.dummyLocation)
                        }

                        "Location service is turned off" -> {
                            Observable.just(LocationHelper.dummyLocation)
                        }

                        else -> {
                            // Throwing inside the onErrorResumeNext function also ends the chain
                            // with that error, which reaches the Fail handler.
                            throw throwable
                        }
                    }
                }
                .concatMap { location ->
                    favoriteRepository.getFavRestaurantsWithMenu(favoriteMenuPage, location.latitude, location.longitude)
                }
                .flatMap { response ->
                    Observable.fromIterable(
                        response.data?.data.orEmpty()
                            .filter { it.id == restaurantId }
                            .map { restaurant -> restaurantWithMenu?.copy(menus = restaurant.menus) ?: restaurant }
                    )
                }
                .doOnSubscribe { setState { copy(isFavRestaurantsWithMenuLoading = true) } }
                .doFinally { setState { copy(isFavRestaurantsWithMenuLoading = false) } }
                .subscribe(
                    { restaurant ->
                        setState {
                            // Only an entry already in the list is replaced. If restaurantId is
                            // missing from the state, or the response lacks it so nothing is
                            // emitted, the list stays as it was. A failure instead replaces the
                            // whole menu list with Fail.
                            val restaurants = requestFavRestaurantsWithMenu()?.restaurants.orEmpty()
                                .map { if (it.id == restaurantId) restaurant else it }
                            copy(requestFavRestaurantsWithMenu = Success(FavRestaurantsWithMenu(restaurants, favoriteRepository.timestamp)))
                        }
                    },
                    { setState { copy(requestFavRestaurantsWithMenu = Fail(it)) } }
                )
                .scopeBindView(this)
        }
    }


    /**
     * Single-argument variant: removes with saveToSavedRestaurant false and does not call
     * setDislikeMenuByRestaurant. It reports through unFavorite rather than isUnFavoriteDone.
     */
    fun setUnFavoriteRestaurant(id: String) {
        favoriteRepository.sendEvent(AnalyticsEvent.RemoveFavoriteRestaurant)
        ioToMainThread(favoriteRepository.removeFavRestaurant(id, false))
            .subscribe(
                {
                    favoriteRepository.sendEvent(AnalyticsEvent.RemoveFavoriteRestaurantSucceeded)
                    // currentRestaurants gets a filtered copy, while allRestaurants still holds
                    // the restaurant.
                    setState { copy(unFavorite = Success(id), currentRestaurants = allRestaurants.filter { it.id != id }) }
                },
                {
                    favoriteRepository.sendEvent(AnalyticsEvent.RemoveFavoriteRestaurantFailed)
                    setState { copy(unFavorite = Fail(it)) }
                }
            )
            .bindView(this)
    }

    companion object : MvRxViewModelFactory<FavoriteViewModel, FavoriteState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: FavoriteState
        ): FavoriteViewModel {

            // inject returns a Koin lazy delegate, so each dependency is resolved from the
            // activity's Koin scope on first read, which happens at the constructor call below.
            val repository: FavoriteRepository by viewModelContext.activity.inject()
            val menuTagCheckRepository: DiscoverDataSource by viewModelContext.activity.inject()
            return FavoriteViewModel(state, repository, menuTagCheckRepository)
        }
    }
}
