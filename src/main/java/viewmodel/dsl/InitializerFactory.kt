/*
 * Creates ViewModels by matching the requested class exactly against the registered initializers.
 */
package viewmodel.dsl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T:ViewModel> create(modelClass: Class<T>) : T {
        return super.create(modelClass)
    }

    override fun <T:ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class decides the result
        val vm = initializers.fold<ViewModelInitializer<*>,Any?>(null) {
                viewModel, initializer -> if(initializer.clazz == modelClass)
            initializer.initializer(extras) as? ViewModel else viewModel
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        return vm as T
    }
}
