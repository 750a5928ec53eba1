/*
 * Returns the view model class's Java binary name, fitting the factories' key-provider shape.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
