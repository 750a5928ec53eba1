/*
 * Tracks which navigation index is current in an MvRx state. navigateTo pushes each index it
 * leaves onto a private stack and then moves on. Choosing the index that is already current only
 * sets pendingIndex.
 */
package com.zendero.consumer.app.ui.navigation.view_model

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import state.NavigationState
import java.util.Stack

class NavigationViewModel(initialState: NavigationState): BaseViewModel<NavigationState>(initialState) {

    /**
     * Receives the index being left on every real move. setCurrentIndex and resetCurrent change
     * the index without pushing anything here.
     */
    private val backStack = Stack<Int>()
    private val initialIndex = initialState.initialIndex

    companion object: MvRxViewModelFactory<NavigationViewModel, NavigationState> {

        // The supplied state is ignored; the view model always starts from the default state.
        override fun create(viewModelContext: ViewModelContext, state: NavigationState): NavigationViewModel {
            val model = NavigationViewModel(NavigationState())
            return model
        }

        override fun initialState(viewModelContext: ViewModelContext): NavigationState? {
            return super.initialState(viewModelContext)
        }
    }

    /**
     * With -1 as current, the next navigateTo to any non-negative index counts as a move and
     * pushes -1.
     */
    fun resetCurrent() = setState { copy(currentIndex = -1) }

    fun navigateTo(index: Int, animate: Boolean = false) = withState {
        if (it.currentIndex != index) {
            backStack.push(it.currentIndex)
            setState {
                // initialIndex comes from the snapshot read by withState, so it carries over
                // unchanged.
                copy(currentIndex = index, initialIndex = it.initialIndex, pendingIndex = null, animate = animate)
            }
        } else {
            // Selecting the current index again is only recorded as pending.
            setState { copy(pendingIndex = index) }
        }
    }

    fun setCurrentIndex(index: Int) = setState { copy(currentIndex = index, initialIndex = index) }

}
