/*
 * Binds PointsRelay in Koin's root scope as a singleton PointsRelayImpl from PointsFactory, with
 * an unnamed qualifier and no secondary types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.dinn.points.PointsRelay
import com.zendero.consumer.app.ui.fragments.dinn.points.PointsRelayImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

val PointsModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        PointsRelay::class,
        null,
        PointsFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object PointsFactory : (Scope, DefinitionParameters) -> PointsRelay {
    /**
     * Creates the relay without reading scope or params, so any definition parameters passed when
     * resolving PointsRelay are dropped, and since the binding is single only the first resolution
     * runs this.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): PointsRelay {
        return PointsRelayImpl()
    }
}
