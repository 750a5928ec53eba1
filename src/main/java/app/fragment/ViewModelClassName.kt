/*
 * Supplies the given FavoriteState view model class's fully qualified JVM name as a string key on
 * each call.
 */
package app.fragment

import com.airbnb.mvrx.BaseMvRxViewModel
import com.zendero.consumer.app.data.state.FavoriteState
import kotlin.reflect.KClass

class ViewModelClassName(
    private val viewModelClass: KClass<out BaseMvRxViewModel<FavoriteState>>,
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
