/*
 * Pairs a Java class with the lambda that builds an instance from CreationExtras.
 */
package viewmodel.dsl

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelInitializer<T : Any>(
    val clazz: Class<T>,
    val initializer: (CreationExtras) -> T
)
