/*
 * Supplies the view model's fully qualified class name as its key.
 */
package app.ui.dialog

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {

    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
