/*
 * Drives a fixed two-second loading phase. setLoading raises isLoading while a timer runs, then
 * sets finish as a one-time true flag. resetLoading clears finish back to null, so a later
 * setLoading can signal completion again.
 */
package com.zendero.consumer.app.data.view_model

import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.state.LoadingState
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class LoadingViewModel(initialState: LoadingState) : BaseViewModel<LoadingState>(initialState) {

    fun resetLoading() {
        // Null means no completion is pending, unlike a consumed one-time flag.
        setState { copy(finish = null) }
    }


    fun setLoading() {
        // isLoading is true for two seconds; then finish is set as a one-time flag, and an error
        // sets it the same way.
        Single.timer(2000, TimeUnit.MILLISECONDS)
            .ioToMainThread()
            .doOnSubscribe { setState { copy(isLoading = true) } }
            .doFinally { setState { copy(isLoading = false) } }
            .subscribe({
                setState { copy(finish = true.toOneTimeBoolean()) }
            }, {
                setState { copy(finish = true.toOneTimeBoolean()) }
            }).bindView(this)
    }

    companion object : MvRxViewModelFactory<LoadingViewModel, LoadingState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: LoadingState
        ): LoadingViewModel {
            return LoadingViewModel(
                state
            )
        }

    }

}
