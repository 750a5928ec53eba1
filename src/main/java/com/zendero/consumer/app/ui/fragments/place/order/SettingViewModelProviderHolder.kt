package com.zendero.consumer.app.ui.fragments.place.order

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.a0_2
import com.airbnb.mvrx.a_2
import com.airbnb.mvrx.c_2
import com.airbnb.mvrx.e0_2
import com.airbnb.mvrx.k_2
import com.zendero.consumer.app.data.state.SettingState
import kotlin.reflect.KClass

class SettingViewModelProviderHolder(
    private val fragment: Fragment,
    private val kc: KClass<*>,
    private val keyProvider: () -> String
) {
    /**
     * keyProvider is read on each invoke rather than captured at construction.
     */
    operator fun invoke(): c_2<*> {
        // The fragment must be an a0_2, or the state callback throws ClassCastException.
        val viewModel: c_2<*> = e0_2.c(
            kc.java,
            SettingState::class.java,
            a_2(fragment.requireActivity(), k_2.a(fragment)),
            keyProvider()
        )
        (viewModel as c_2<SettingState>).subscribe(fragment) { (fragment as a0_2).M() }
        return viewModel
    }
}
