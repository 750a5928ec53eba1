package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail

/**
 * Only profileInfo becomes Fail; loading and profileFullData keep their prior values.
 */
class SplashProfileErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) { viewModel.setState { copy(profileInfo = Fail(e)) } }
}
