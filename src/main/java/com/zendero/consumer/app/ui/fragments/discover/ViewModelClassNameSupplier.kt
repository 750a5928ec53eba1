package com.zendero.consumer.app.ui.fragments.discover

import kotlin.reflect.KClass

// Default view model key: the view model's class name.
internal class ViewModelClassNameSupplier(
    private val viewModelClass: KClass<*>
) : Function0<String> {

    /**
     * The same class yields the same key on every call, e.g. Outer$Inner.
     */
    override operator fun invoke() = viewModelClass.java.name
}
