/*
 * Loads badges from a repository into MvRx state and passes saves straight through to it. MvRx
 * builds the view model with the companion factory, which takes the repository from the activity's
 * default scope. getBadges subscribes to the repository stream through ioToMainThread and writes
 * each non-null result as Success, or an error as Fail, into badges. bindView ties the
 * subscription to this view model.
 */
package com.zendero.consumer.app.data.view_model

import androidx.fragment.app.FragmentActivity
import app.di2.getDefaultScope
import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.repositories.BadgesRepository
import com.zendero.consumer.app.data.state.BadgesState

class BadgesViewModel(
    initialState: BadgesState,
    private val badgesRepository: BadgesRepository
) : BaseViewModel<BadgesState>(initialState) {

    companion object : MvRxViewModelFactory<BadgesViewModel, BadgesState> {

        override fun create(viewModelContext: ViewModelContext, state: BadgesState): BadgesViewModel {
            val activity: FragmentActivity = viewModelContext.activity
            // Repository is resolved lazily from the activity's dependency container
            val badgesRepository: BadgesRepository by lazy { activity.getDefaultScope().get(
                BadgesRepository::class, null, null) }
            return BadgesViewModel(
                state, badgesRepository
            )
        }
    }

    fun getBadges() {
        ioToMainThread(badgesRepository.getBadges())
            .subscribe({
                // Null emissions are skipped, leaving badges unchanged.
                it?.let {
                    setState {
                        copy(
                            badges = Success(it)
                        )
                    }
                }
            }, { error ->
                setState {
                    copy(
                        badges = Fail(error)
                    )
                }
            }).bindView(this)
    }

    /**
     * Returns whatever the repository's saveBadges returns, and leaves the badges state unchanged.
     */
    fun saveBadges(badges: Badges) =  badgesRepository.saveBadges(badges)
}
