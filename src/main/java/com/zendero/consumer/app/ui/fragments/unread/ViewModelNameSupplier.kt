package com.zendero.consumer.app.ui.fragments.unread

import kotlin.reflect.KClass

class ViewModelNameSupplier(
    private val viewModelClass: KClass<*>
) : () -> String {
    /**
     * Yields the JVM binary name, so nested classes include "$".
     */
    override fun invoke() = viewModelClass.java.name
}
