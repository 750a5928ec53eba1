package com.zendero.consumer.app.ui.dialog

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx._fragmentArgsProvider
import com.zendero.consumer.app.data.state.AuthenticationState
import kotlin.reflect.KClass

class AuthenticationViewModelProvider(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<AuthenticationState>>,
    private val viewModelClassName: () -> String,
) : () -> BaseMvRxViewModel<AuthenticationState> {
    /**
     * Each call fetches the activity-scoped instance and subscribes the fragment again. A fragment
     * that is not an MvRxView makes the callback throw ClassCastException.
     */
    override fun invoke(): BaseMvRxViewModel<AuthenticationState> {
        // Throws IllegalStateException when the fragment is detached.
        val activity = fragment.requireActivity()
        val viewModel = MvRxViewModelProvider.get(
            viewModelClass.java,
            AuthenticationState::class.java,
            ActivityViewModelContext(activity, fragment._fragmentArgsProvider()),
            viewModelClassName(),
        )
        // Re-render the owning view whenever the activity-scoped state changes
        viewModel.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return viewModel
    }
}
