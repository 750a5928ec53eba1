package app.di

import app.order.model.OrderPriceRelay
import app.order.model.OrderPriceSource

val CoreModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        OrderPriceSource::class,
        null,
        CoreFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Returns OrderPriceRelay behind the OrderPriceSource interface. Neither scope nor params is read,
 * so the relay gets nothing injected.
 */
object CoreFactory : (ff.a_2, cf.a_2) -> OrderPriceSource {
    override fun invoke(scope: ff.a_2, params: cf.a_2): OrderPriceSource {
        return OrderPriceRelay()
    }
}
