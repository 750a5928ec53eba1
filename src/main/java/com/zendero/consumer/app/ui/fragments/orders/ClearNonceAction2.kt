/*
 * Runs the wrapped action first, then clears the fragment's nonce with false; if the action
 * throws, the nonce is not cleared.
 */
package com.zendero.consumer.app.ui.fragments.orders

private class ClearNonceAction2(
    private val action: () -> Unit,
    private val fragment: OrderDetailFragment
) : () -> Unit {

    override fun invoke() {
        action()
        fragment.nonceCheckerRepository.clearNonce(false)
    }
}
