/*
 * Binds the discover-package DelayProvider in Koin's root scope as a singleton RxDelayProvider
 * supplied by DiscoverFragmentFactory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.discover.DelayProvider
import com.zendero.consumer.app.ui.fragments.discover.RxDelayProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

/**
 * The DelayProvider key here is the discover-package type, distinct from the tutorial-package
 * DelayProvider bound in ServiceModule, so the two bindings coexist rather than override each
 * other.
 */
val DiscoverModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        DelayProvider::class,
        null,
        DiscoverFragmentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object DiscoverFragmentFactory : (Scope, DefinitionParameters) -> DelayProvider {
    override fun invoke(scope: Scope, params: DefinitionParameters): DelayProvider {
        return RxDelayProvider()
    }
}
