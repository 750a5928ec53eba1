/*
 * Tracks a countdown for each restaurant. startTimer subscribes to the delay provider for a
 * restaurant id, and each emission publishes that id as changeRestaurantInactive in state. Pending
 * subscriptions are kept in a map keyed by restaurant id, which stops duplicate timers and lets
 * clearAll cancel them all and reset the state field.
 */
package com.zendero.consumer.app.ui.fragments.discover

import app.util.ioToMainThread
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject

class RestaurantTimerViewModel(
  initialState: RestaurantTimerState,
  private val repo: DelayProvider
): BaseViewModel<RestaurantTimerState>(initialState) {

  private val disposables = hashMapOf<String, CompositeDisposable>()

  companion object: MvRxViewModelFactory<RestaurantTimerViewModel, RestaurantTimerState> {
    override fun create(viewModelContext: ViewModelContext, state: RestaurantTimerState): RestaurantTimerViewModel {
      var activity = viewModelContext.activity
      val repository: DelayProvider by activity.inject()
      return RestaurantTimerViewModel(
        state,
        repo = repository
      )
    }
  }

  fun clearAll() {
    setState { copy(changeRestaurantInactive = "") }
    for (item in disposables){
      item.value.clear()
    }
    disposables.clear()
  }

  fun startTimer(restaurantId: String, delay: Int) {
    // A second call for an id that is still pending is ignored, so the first delay keeps running.
    if(!disposables.containsKey(restaurantId)) {
      disposables[restaurantId] = CompositeDisposable()
      disposables[restaurantId]!!.add(
        repo.timerAfter(restaurantId, delay)
          .ioToMainThread()
          .subscribe {
            // Removing the entry lets a later startTimer call for the same id start a fresh timer.
            disposables.remove(restaurantId)
            setState { copy(changeRestaurantInactive = restaurantId) }
          }
      )
    }
  }
}
