/*
 * Binds DiscoverDataSource in Koin's root scope as a singleton RestaurantStatusMerger, which
 * DiscoverStateFactory wires to the LocalData object instead of resolving anything from the
 * container.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.ui.fragments.discover.DiscoverDataSource
import com.zendero.consumer.app.ui.fragments.discover.RestaurantStatusMerger
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

val DiscoverStateModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        DiscoverDataSource::class,
        null,
        DiscoverStateFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object DiscoverStateFactory : (Scope, DefinitionParameters) -> DiscoverDataSource {
    /**
     * LocalData is referenced directly, not fetched with scope.get, so it needs no Koin binding of
     * its own and cannot be swapped through this module; scope and params go unused.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): DiscoverDataSource {
        return RestaurantStatusMerger(LocalData)
    }
}
