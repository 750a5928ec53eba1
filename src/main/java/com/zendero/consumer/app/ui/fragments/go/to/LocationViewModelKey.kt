package com.zendero.consumer.app.ui.fragments.go.to

import kotlin.reflect.KClass

/**
 * View model key: the name of the view model class.
 */
class LocationViewModelKey(
    private val viewModelClass: KClass<*>
) : () -> String {
    /**
     * Fully qualified class name, so callers passing the same class share one key.
     */
    override fun invoke(): String = viewModelClass.java.name
}
