package app.di

import com.zendero.consumer.app.ui.fragments.dinn.points.PointsRelay
import com.zendero.consumer.app.ui.fragments.dinn.points.PointsRelayImpl

val PointsModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        PointsRelay::class,
        null,
        PointsFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Returns PointsRelayImpl as PointsRelay. Neither argument is read, so the relay is created
 * without injected dependencies.
 */
object PointsFactory : (ff.a_2, cf.a_2) -> PointsRelay {
    override fun invoke(scope: ff.a_2, params: cf.a_2): PointsRelay {
        return PointsRelayImpl()
    }
}
