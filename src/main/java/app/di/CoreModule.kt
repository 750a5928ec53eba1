/*
 * Binds OrderPriceSource in Koin's root scope as a single OrderPriceRelay built by CoreFactory,
 * through the internal BeanDefinition and addDefinition calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import app.order.model.OrderPriceRelay
import app.order.model.OrderPriceSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

val CoreModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        OrderPriceSource::class,
        null,
        CoreFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object CoreFactory : (Scope, DefinitionParameters) -> OrderPriceSource {
    /**
     * Ignores scope and parameters, so the relay gets no injected dependencies; Kind.Single makes
     * Koin keep the first result instead of calling this again.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderPriceSource {
        return OrderPriceRelay()
    }
}
