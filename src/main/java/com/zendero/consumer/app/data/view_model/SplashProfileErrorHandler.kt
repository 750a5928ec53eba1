package com.zendero.consumer.app.data.view_model

import com.airbnb.mvrx.Fail

/**
 * Only currentCustomer becomes Fail; isLoading and fullProfileData keep their prior values.
 */
class SplashProfileErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) { viewModel.setState { copy(currentCustomer = Fail(e)) } }
}
