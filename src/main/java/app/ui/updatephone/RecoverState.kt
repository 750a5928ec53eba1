package app.ui.updatephone

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.zendero.consumer.app.data.state.GlobalState

/**
 * The recovery form: done holds whether all three inputs are valid, data the latest inputs, and
 * result the checked inputs once Next is pressed. The three flags drive the field labels and
 * start true, so no field shows an error before it is touched.
 */
data class RecoverState(
    val done: GlobalState.OneTime<Boolean> = GlobalState.OneTime(false),
    val data: CombineData? = null,
    val result: Async<CombineData> = Uninitialized,
    val mobileValid: Boolean = true,
    val emailValid: Boolean = true,
    val digitValid: Boolean = true
) : MvRxState
