/*
 * Same lookup as ViewModelClassName: each invoke returns viewModelClass.java.name.
 */
package com.zendero.consumer.app.ui.fragments.orders

import kotlin.reflect.KClass

class ViewModelClassNameProvider(
    private val viewModelClass: KClass<*>
) : () -> String {
    override fun invoke(): String {
        return viewModelClass.java.name
    }
}
