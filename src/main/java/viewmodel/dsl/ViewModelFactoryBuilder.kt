/*
 * Collects initializers in registration order and copies them into a new InitializerFactory on
 * each build. If a class is added twice, the later lambda's result wins at creation.
 */
package viewmodel.dsl

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T: Any> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T){
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    fun build(): ViewModelProvider.Factory {
        return InitializerFactory(*initializers.toTypedArray())
    }
}
