/*
 * Drives the day-7 dialog state from a repository. loadDayLeft reads the stored day-left value,
 * validates it and puts the result in state as a one-time value. finishDay clears the stored value
 * and then signals dismissal, and reset removes that signal again.
 */
package com.zendero.consumer.app.ui.dialog.day7

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import app.dialog.day7.Day7State
import app.dialog.day7.DayLeftRepository
import org.koin.android.ext.android.inject
import app.util.bindView
import app.util.ioToMainThread
import app.util.toOneTimeBoolean
import app.util.toOneTimeInt

class Day7ViewModel(
        initialState: Day7State,
        private val repo: DayLeftRepository
) : BaseViewModel<Day7State>(initialState) {

    fun loadDayLeft(){
        // Validation runs only after the read emits, and it receives the value that the read
        // returned.
        repo.getDayLeft().ioToMainThread().flatMap {
            repo.validateDayLeft(it)
        }.subscribe({
            setState {
                copy(showDay7 = it.toOneTimeInt())
            }
        },{
            // errors are ignored
        }).bindView(this)
    }

    fun finishDay(){
        repo.clearDayLeft().ioToMainThread().subscribe {
            setState {
                copy(dismiss = true.toOneTimeBoolean())
            }
        }.bindView(this)
    }

    fun reset(){
        setState {
            copy(dismiss = null)
        }
    }


    companion object : MvRxViewModelFactory<Day7ViewModel,Day7State> {
        override fun create(
            viewModelContext: ViewModelContext,
            state: Day7State
        ): Day7ViewModel {
            // The repository comes from the activity's Koin scope and is resolved when the next
            // line first reads it.
            val repo: DayLeftRepository by viewModelContext.activity.inject()
            return Day7ViewModel(state, repo)
        }

    }
}
