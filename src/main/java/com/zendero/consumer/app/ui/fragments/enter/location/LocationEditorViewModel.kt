/*
 * Keeps LocationEditorState in step with several repo streams and passes user actions (search,
 * select, remove, GPS toggle, focus) on to the repo. The init block subscribes to five repo
 * streams. Each one goes through ioToMainThread and is tied to this view model with bindView, and
 * each emission is copied into state fields. searchAddress chooses between a detail lookup and a
 * keyword search. The keyword path only sets isSearching to true and relies on the selection
 * stream to reset it. The companion factory resolves both dependencies from the activity's default
 * scope.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.util.Log
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.data.repositories.RestaurantsRepository
import app.util.bindView
import app.util.ioToMainThread
import app.util.isNumeric
import app.util.toOneTimeLocationSelection
import app.di2.getDefaultScope

class LocationEditorViewModel(
    initialState: LocationEditorState,
    private val repo : LocationEditorActions,
    private val restaurantsRepository : RestaurantsRepository
) : BaseViewModel<LocationEditorState>(initialState) {

    init {
        bindView(
            repo.observeLocations().ioToMainThread()
                .subscribe(
                    {
                        setState { copy(
                            pageType = it.toOneTimeLocationSelection()
                        ) }
                    },
                    {}
                ),
            this
        )

        bindView(
            repo.getSelectSubject().ioToMainThread()
                .subscribe(
                    {
                        // Emissions are split by type, so a location that is neither RECENT nor
                        // GOOGLE appears in neither list.
                        setState { copy(
                            recentLocations = it.filter { location -> location.type == SearchLocationType.RECENT },
                            googleLocations = it.filter { location -> location.type == SearchLocationType.GOOGLE }
                        ) }
                        // Clearing isSearching here and in the error handler ends the loading
                        // state that the keyword branch of searchAddress turns on.
                        setState {
                            copy(isSearching = false)
                        }
                    },
                    {
                        setState {
                            copy(isSearching = false)
                        }
                    }
                ),
            this
        )

        bindView(
            repo.observeRestaurants().ioToMainThread()
                .subscribe(
                    {
                        // Only recentLocations is replaced here, so googleLocations keeps whatever
                        // the selection stream last set.
                        setState { copy(
                            recentLocations = it.filter { location -> location.type == SearchLocationType.RECENT }
                        ) }
                    },
                    {
                        Log.i("check", it.toString())
                    }
                ),
            this
        )

        bindView(
            repo.observeSearchStatus().ioToMainThread()
                .subscribe(
                    {
                        // Results are wrapped in Success or Fail so the view can tell them apart.
                        // Under the Rx contract, an error ends this subscription, so later
                        // searches no longer reach detailLocation.
                        setState {
                            copy(detailLocation = Success(it))
                        }
                    },
                    {
                        setState {
                            copy(detailLocation = Fail(it))
                        }
                    }
                ),
            this
        )

        bindView(
            repo.getSearchSubject().ioToMainThread()
                .subscribe(
                    {
                        setState {
                            copy(noResult = it)
                        }
                    },
                    {}
                ),
            this
        )
    }

    /**
     * searchAddress calls this when its input is empty, so isSearchStatus goes false before the
     * repo clears its search.
     */
    fun clearSearch() {
        setState {
            copy(isSearchStatus = false)
        }
        repo.clearSearch()
    }

    fun selectLocation(searchLocation: SearchLocation) {
        repo.selectLocation(searchLocation)
    }

    fun removeLocation(location: SearchLocation) {
        // Filtering by id drops every entry with that id from both lists, not just one match. The
        // removed location is then handed to repo.addRecentLocation.
        setState {
            val temGoogleLocation = googleLocations.filter { item -> item.id != location.id }
            val tempRecentLocation = recentLocations.filter { item -> item.id != location.id }

            repo.addRecentLocation(location)
            copy(
                recentLocations = tempRecentLocation,
                googleLocations = temGoogleLocation
            )
        }
    }

    fun clearLocationError() {
        setState {
            // Uninitialized replaces a previous Success or Fail, so the view stops showing the old
            // result or error.
            copy(detailLocation = Uninitialized)
        }
    }

    fun observeLocationReset() {
        // Each call adds another subscription, and every emission sets save to true.
        bindView(
            repo.saveLocation()
                .ioToMainThread()
                .subscribe {
                    setState { copy(save = true) }
                },
            this
        )
    }

    fun setGpsEnabled(boolean: Boolean) {
        repo.setExpanded(boolean)
    }

    fun searchAddress(word: String, isInput: Boolean) {
        if (word.isNotEmpty()) {
            setState {
                copy(isSearchStatus = true)
            }
        } else {
            clearSearch()
        }

        // Six-digit numeric input, or any non-typed input, goes through the detail lookup
        if ((word.isNotEmpty() && word.isNumeric() && word.length == 6) || !isInput) {
            // With isInput true, "123456" takes this path and "12345" takes the keyword path. With
            // isInput false, even an empty word runs this lookup after clearSearch. doOnSubscribe
            // and doFinally bracket isSearching, so it is reset on success, error or disposal.
            val disposable = repo.fetchLocationDetail(word)
                .map { repo.showGoogleResults(word, it.result) }
                .ioToMainThread()
                .doOnSubscribe { setState { copy(isSearching = true) } }
                .doFinally { setState { copy(isSearching = false) } }
                .subscribe({
                    Log.d("LOCATION_EDITOR", "Subscribed")
                }) {
                    it.printStackTrace()
                }

            bindView(disposable, this)
        } else if (word.isNotEmpty()) {
            // No disposable is bound here, because the results arrive through the getSelectSubject
            // stream in init.
            repo.searchKeyword(word)
            setState { copy(isSearching = true) }
        }
    }

    companion object : MvRxViewModelFactory<LocationEditorViewModel, LocationEditorState> {

        override fun create(viewModelContext: ViewModelContext, state: LocationEditorState): LocationEditorViewModel {
            val activity = viewModelContext.activity
            // Both lazy delegates are read as soon as they are passed to the constructor, so each
            // is resolved once here.
            val repo: LocationEditorActions by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity.getDefaultScope().get(LocationEditorActions::class, null, null) }
            val restaurantsRepository: RestaurantsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { activity.getDefaultScope().get(RestaurantsRepository::class, null, null) }
            return LocationEditorViewModel(state, repo, restaurantsRepository)
        }
    }

    fun updateStatus(status: FocusState) {
        // Only forwards the focus state; this view model's state is not changed.
        repo.setSearchStatus(status)
    }
}
