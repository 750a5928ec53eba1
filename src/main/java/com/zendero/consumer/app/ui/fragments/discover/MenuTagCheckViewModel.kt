/*
 * Runs two repository checks on a list of restaurants and stores each outcome as Success or Fail
 * in its own field of MenuTagCheckState. Reset calls return each field to Uninitialized:
 * clearError resets checkedRestaurantActive and resetRestaurants resets checkedRestaurantFoodTag.
 * The companion object builds the view model and gets the data source from the activity's scope.
 */
package com.zendero.consumer.app.ui.fragments.discover

import androidx.fragment.app.FragmentActivity
import app.di2.getDefaultScope
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Restaurant

class MenuTagCheckViewModel(
        initialState: MenuTagCheckState,
        private val repository: DiscoverDataSource):BaseViewModel<MenuTagCheckState>(initialState) {




    /**
     * The result of loadOpenRestaurants goes into checkedRestaurantFoodTag, and an error puts Fail
     * in the same field, so observers read both outcomes from one place.
     */
    fun loadTags(restaurants: List<Restaurant>) {
        repository.loadOpenRestaurants(restaurants)
                .ioToMainThread()
                .subscribe({ setState { copy(checkedRestaurantFoodTag = Success<List<Restaurant>>(it)) } },
                        { setState { copy(checkedRestaurantFoodTag = Fail(it)) } })
                .bindView(this)
    }

    /**
     * Works like loadTags but uses loadAvailableRestaurants and checkedRestaurantActive; the two
     * fields are separate, so both calls can be pending at once.
     */
    fun loadMenuTags(restaurants: List<Restaurant>) {
        repository.loadAvailableRestaurants(restaurants)
                .ioToMainThread()
                .subscribe({ setState { copy(checkedRestaurantActive = Success<List<Restaurant>>(it)) } },
                        { setState { copy(checkedRestaurantActive = Fail(it)) } })
                .bindView(this)
    }

    fun resetRestaurants() {
        setState(ClearRestaurantsReducer)
    }

    fun clearError() {
        setState(ClearErrorReducer)
    }

    /**
     * Only checkedRestaurantActive is reset; a Fail in checkedRestaurantFoodTag stays until
     * resetRestaurants runs.
     */
    private object ClearErrorReducer: Function1<MenuTagCheckState, MenuTagCheckState> {
        override fun invoke(s: MenuTagCheckState): MenuTagCheckState {
            return s.copy(checkedRestaurantActive = Uninitialized)
        }
    }

    private object ClearRestaurantsReducer: Function1<MenuTagCheckState, MenuTagCheckState> {
        override fun invoke(s: MenuTagCheckState): MenuTagCheckState {
            return s.copy(checkedRestaurantFoodTag = Uninitialized)
        }
    }

    companion object: MvRxViewModelFactory<MenuTagCheckViewModel, MenuTagCheckState> {
        override fun create(viewModelContext: ViewModelContext, state: MenuTagCheckState): MenuTagCheckViewModel {
            val activity: FragmentActivity = viewModelContext.activity
            // Resolved lazily from the activity's DI scope
            val repo: DiscoverDataSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                activity.getDefaultScope().get<DiscoverDataSource>(DiscoverDataSource::class, null, null)
            }

            return MenuTagCheckViewModel(state, repo)
        }

    }


}
