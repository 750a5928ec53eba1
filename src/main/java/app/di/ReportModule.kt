package app.di

import com.zendero.consumer.app.ui.fragments.orders.report.OrderReportRepository
import com.zendero.consumer.app.ui.fragments.orders.report.OrderReportRepositoryImpl

val ReportModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        OrderReportRepository::class,
        null,
        ReportFragmentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Reads neither scope nor params; each invoke builds a new OrderReportRepositoryImpl, which takes
 * no dependencies.
 */
object ReportFragmentFactory : (ff.a_2, cf.a_2) -> OrderReportRepository {
    override fun invoke(scope: ff.a_2, params: cf.a_2): OrderReportRepository {
        return OrderReportRepositoryImpl()
    }
}
