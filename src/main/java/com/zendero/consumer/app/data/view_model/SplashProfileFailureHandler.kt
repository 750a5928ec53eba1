/*
 * Error callback that hands the throwable to the view model wrapped in a SplashProfileFailureState
 * reducer.
 */
package com.zendero.consumer.app.data.view_model

class SplashProfileFailureHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) { viewModel.setState(SplashProfileFailureState(e)) }
}
