/*
 * Supplies the given EnterLocationState view model class's fully qualified JVM name as a string
 * key on each call.
 */
package app.fragment

import app.location.state.EnterLocationState
import com.airbnb.mvrx.BaseMvRxViewModel
import kotlin.reflect.KClass

class ViewModelClassName3(
    private val viewModelClass: KClass<out BaseMvRxViewModel<EnterLocationState>>,
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
