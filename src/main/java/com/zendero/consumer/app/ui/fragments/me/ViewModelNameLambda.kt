/*
 * Returns the view model class's Java name on each call, matching the nameProvider shape
 * AuthenticationViewModelFactory takes.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.airbnb.mvrx.BaseMvRxViewModel
import kotlin.reflect.KClass

class ViewModelNameLambda(
    private val viewModelClass: KClass<out BaseMvRxViewModel<*>>
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
