package app.di

import com.zendero.consumer.app.ui.fragments.me.SignupViewModel
import com.zendero.consumer.app.ui.fragments.me.SignupViewModelImpl

val MeModule: bf.a_2.() -> Unit = {
    //adds the factory as a single definition with default options
    val options = e(false, false)
    val beanDefinition = xe.a_2(
        b(),
        SignupViewModel::class,
        null,
        MeFragmentFactory,
        xe.e_2.Single,
        emptyList(),
        options
    )
    bf.b_2.a(a(), beanDefinition)
}

/**
 * Builds SignupViewModelImpl with no arguments and exposes it only as SignupViewModel; the scope
 * and params passed in are ignored.
 */
object MeFragmentFactory : (ff.a_2, cf.a_2) -> SignupViewModel {
    override fun invoke(scope: ff.a_2, params: cf.a_2): SignupViewModel {
        return SignupViewModelImpl()
    }
}
