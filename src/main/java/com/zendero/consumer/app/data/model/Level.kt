/*
 * Fixed set of user progress levels, each with an integer code; parse maps a code back to its
 * object.
 */
package com.zendero.consumer.app.data.model

sealed class Level(val value: Int) {
    object NoLogin : Level(-2)
    object NotFinishProfile : Level(0)
    object NotFinishFirstOrder : Level(1)
    object FinishProfileAndFirstOrder : Level(2)

    companion object {
        /**
         * Null or unknown codes, for example 5, fall back to NoLogin (-2).
         */
        fun parse(value: Int?) =
            when (value) {
                NoLogin.value -> NoLogin
                NotFinishProfile.value -> NotFinishProfile
                NotFinishFirstOrder.value -> NotFinishFirstOrder
                FinishProfileAndFirstOrder.value -> FinishProfileAndFirstOrder
                else -> NoLogin
            }
    }
}
