/*
 * Binds OrderReportRepository in Koin's root scope as a single OrderReportRepositoryImpl produced
 * by ReportFragmentFactory through Koin's internal definition API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import com.zendero.consumer.app.ui.fragments.orders.report.OrderReportRepository
import com.zendero.consumer.app.ui.fragments.orders.report.OrderReportRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.module.Module
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.addDefinition

/**
 * Kind.Single with rootScope means one repository instance is shared by every resolution from the
 * root scope for the container's lifetime; the factory takes no dependencies from scope or params.
 */
val ReportModule: Module.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = makeOptions(false, false)
    val beanDefinition = BeanDefinition(
        rootScope,
        OrderReportRepository::class,
        null,
        ReportFragmentFactory,
        Kind.Single,
        emptyList(),
        options
    )
    definitions.addDefinition(beanDefinition)
}

object ReportFragmentFactory : (Scope, DefinitionParameters) -> OrderReportRepository {
    override fun invoke(scope: Scope, params: DefinitionParameters): OrderReportRepository {
        return OrderReportRepositoryImpl()
    }
}
