/*
 * Loads cash, point and spending history into PointHistoryState. Each loader fetches a raw
 * response from HistoryRepository, converts its data with a second repository call, and stores the
 * outcome as Success or Fail while a loading flag is set for the request. Cash and point results
 * can be put back to Uninitialized; the spend result has no reset.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.repositories.HistoryRepository
import com.zendero.consumer.app.data.state.PointHistoryState

import org.koin.android.ext.android.inject

import app.util.bindView
import app.util.ioToMainThread

class PointHistoryViewModel(initialState: PointHistoryState, private val historyRepository: HistoryRepository) :
    BaseViewModel<PointHistoryState>(initialState) {

    companion object : MvRxViewModelFactory<PointHistoryViewModel, PointHistoryState> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: PointHistoryState
        ): PointHistoryViewModel {
            // Repository is resolved lazily from the activity's Koin scope
            val historyRepository: HistoryRepository by viewModelContext.activity.inject()
            // Reading the delegate here resolves the repository while the view model is built.
            return PointHistoryViewModel(state, historyRepository)
        }
    }


    fun getCashHistory(token: String, type: String) {
        // A null data field makes the !! throw inside concatMap, so the stream errors and the
        // state records Fail rather than crashing. The loading flag goes true on subscribe and
        // false in doFinally, after success, error or disposal.
        val observable = historyRepository.getCashHistory(token, type).ioToMainThread()
            .concatMap { historyRepository.convertApiCashHistoryToCashHistory(it.data!!) }
            .doOnSubscribe { setState { this.copy(cashLoading = true) } }
            .doFinally { setState { this.copy(cashLoading = false) } }
            .subscribe({
                setState { this.copy(cashHistoryRequest = Success(it)) }
            }, {
                setState { this.copy(cashHistoryRequest = Fail(it)) }
            })
        observable.bindView(this)
    }

    fun getPointsHistory(token: String) {
        // Same flow as the cash loader, but it toggles the general loading flag rather than one
        // named for points.
        val observable = historyRepository.getPointsHistory(token).ioToMainThread()
            .concatMap { historyRepository.convertApiPointHistoryToPointHistory(it.data!!) }
            .doOnSubscribe { setState { this.copy(loading = true) } }
            .doFinally { setState { this.copy(loading = false) } }
            .subscribe({
                setState { this.copy(pointHistoryRequest = Success(it)) }
            }, {
                setState { this.copy(pointHistoryRequest = Fail(it)) }
            })
        observable.bindView(this)
    }

    fun getSpendCashHistory() {
        // Unlike the other loaders this takes no token or type argument.
        val observable = historyRepository.getSpendingCashHistory().ioToMainThread()
            .concatMap { historyRepository.convertApiSpendHistoryToSpendCashHistory(it.data!!) }
            .doOnSubscribe { setState { this.copy(spendCashLoading = true) } }
            .doFinally { setState { this.copy(spendCashLoading = false) } }
            .subscribe({
                setState { this.copy(spendCashHistoryRequest = Success(it)) }
            }, {
                setState { this.copy(spendCashHistoryRequest = Fail(it)) }
            })
        observable.bindView(this)
    }

    /**
     * Clears the stored result, so cashHistoryRequest reads Uninitialized until the next load.
     */
    fun resetCashHistoryRequest() {
        setState { this.copy(cashHistoryRequest = Uninitialized) }
    }

    fun resetPointHistoryRequest() {
        setState { this.copy(pointHistoryRequest = Uninitialized) }
    }
}
