package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

// Default view model key: the view model's class name.
internal class ViewModelClassNameResolver(
    private val viewModelClass: KClass<*>
) : Function0<String> {
    /**
     * Nested classes give a binary name with a dollar sign, e.g. Outer$Inner.
     */
    override operator fun invoke() = viewModelClass.java.name
}
