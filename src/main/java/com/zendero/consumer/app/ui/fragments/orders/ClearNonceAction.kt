/*
 * Runs the wrapped action first, then clears the nonce through the fragment's repository.
 */
package com.zendero.consumer.app.ui.fragments.orders

internal class ClearNonceAction(
    private val action: () -> Unit,
    private val fragment: OrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        // If action throws, clearNonce is never reached.
        action()
        fragment.nonceCheckerRepository.clearNonce(false)
    }
}
