package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.ui.fragments.discover.DiscoverDataSource
import com.zendero.consumer.app.ui.fragments.discover.RestaurantStatusMerger

val DiscoverStateModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        DiscoverDataSource::class,
        null,
        DiscoverStateFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Exposes the merger as DiscoverDataSource. LocalData is passed in directly rather than resolved
 * from scope, and scope and params are never read.
 */
object DiscoverStateFactory : (ff.a_2, cf.a_2) -> DiscoverDataSource {
    override fun invoke(scope: ff.a_2, params: cf.a_2): DiscoverDataSource {
        return RestaurantStatusMerger(LocalData)
    }
}
