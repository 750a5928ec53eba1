/*
 * Tracks whether a tutorial delay is running by toggling wait7s in the view state. The companion
 * factory takes a DelayProvider from the activity's default scope. loadContent clears earlier
 * subscriptions, subscribes to createDelay through ioToMainThread and ties that subscription to
 * this view model with scopeBindView, so disposeScope can clear it.
 */
package com.zendero.consumer.app.ui.fragments.splash

import androidx.fragment.app.FragmentActivity
import app.di2.getDefaultScope
import app.location.tutorial.DelayProvider
import app.location.tutorial.TutorialContentState
import app.util.ioToMainThread
import app.util.scopeBindView
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel

class TutorialContentViewModel(
    initialState: TutorialContentState,
    private val repo: DelayProvider,
) :
    BaseViewModel<TutorialContentState>(initialState) {

    companion object : MvRxViewModelFactory<TutorialContentViewModel, TutorialContentState> {

        override fun create(viewModelContext: ViewModelContext, state: TutorialContentState): TutorialContentViewModel {
            val activity = viewModelContext.activity<FragmentActivity>()
            // The lazy delegate is read on the next line, so the provider is resolved while create
            // runs.
            val repo by lazy { activity.getDefaultScope().get<DelayProvider>() }
            return TutorialContentViewModel(state, repo)
        }
    }

    fun disposeScope() {
        clearScopeRx()
    }

    fun loadContent() {
        // Clearing first means that after a repeated call only one delay can still change wait7s.
        disposeScope()

        // wait7s stays true until the delay completes or fails
        repo.createDelay()
            .ioToMainThread()
            .doOnSubscribe {
                setState { copy(wait7s = true) }
            }
            .subscribe({
                setState { copy(wait7s = false) }
            }, {
                setState { copy(wait7s = false) }
            }).scopeBindView(this)
    }
}
