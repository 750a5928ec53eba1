/*
 * Exposes a SettingState's showBurst value through function-call syntax.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.data.state.SettingState

object ShowBurstProperty {
    operator fun invoke(o: SettingState) = o.showBurst
}
