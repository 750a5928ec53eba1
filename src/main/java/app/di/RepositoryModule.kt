/*
 * Registers one single-instance Koin definition for LocationStream, built by LocalStoreFactory, in
 * the module's root scope. The object is itself a function on Module, so it can be passed wherever
 * a module body is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.location.state.LocationStream
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

internal object RepositoryModule : (Module) -> Unit {
    fun registerModule(module: Module) {
        val definition = LocalStoreFactory
        // The file-level suppression is what allows calls to Koin's internal makeOptions,
        // definitions and addDefinition.
        val options = module.makeOptions(false, false)
        val beanDefinition = BeanDefinition(
            module.rootScope,
            LocationStream::class,
            null,
            definition,
            Kind.Single,
            listOf(),
            options
        )
        module.definitions.addDefinition(beanDefinition)
    }

    override fun invoke(module: Module) {
        registerModule(module)
    }

}
