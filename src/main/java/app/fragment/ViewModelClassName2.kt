/*
 * Supplies the given LocationState view model class's fully qualified JVM name as a string key on
 * each call.
 */
package app.fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.zendero.consumer.app.gps.state.LocationState
import kotlin.reflect.KClass

class ViewModelClassName2(
    private val viewModelClass: KClass<out BaseMvRxViewModel<LocationState>>,
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
