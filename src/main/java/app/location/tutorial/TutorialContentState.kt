/*
 * MvRx state holding one flag, wait7s, which starts as false.
 */
package app.location.tutorial

import com.airbnb.mvrx.MvRxState

data class TutorialContentState(val wait7s: Boolean = false) : MvRxState
