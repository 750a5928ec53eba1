/*
 * When invoked, has the fragment click submit only if it is enabled.
 */
package com.zendero.consumer.app.ui.fragments.dinn.cash

class ReloadFragmentCallback(
    private val fragment: DinnCashFragment
) : () -> Unit {
    override fun invoke() {
        fragment.clickSubmitIfEnabled()
    }
}
