/*
 * Supplies the given class's fully qualified Java name each time it is called.
 */
package com.zendero.consumer.app.ui.fragments.orders

import kotlin.reflect.KClass

internal class ViewModelClassNameProvider2(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClass.java.name
}
