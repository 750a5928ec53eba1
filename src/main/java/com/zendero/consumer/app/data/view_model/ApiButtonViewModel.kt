/*
 * Toggles the first constructor field of ApiButtonState on and off through setState, with the
 * companion factory letting MvRx build the view model from its initial state.
 */
package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.state.ApiButtonState

class ApiButtonViewModel (
        initialState: ApiButtonState
) : BaseViewModel<ApiButtonState>(initialState) {

    companion object : MvRxViewModelFactory<ApiButtonViewModel, ApiButtonState> {
        override fun create(viewModelContext: ViewModelContext, state: ApiButtonState): ApiButtonViewModel {
            return ApiButtonViewModel(state)
        }
    }

    fun startEvent(){
        // Positional copy: true goes to ApiButtonState's first parameter.
        setState { copy(true) }
    }

    fun stopEvent(){
        setState { copy(false) }
    }
}
