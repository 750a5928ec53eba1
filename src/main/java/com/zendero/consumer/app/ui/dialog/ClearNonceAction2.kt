/*
 * Wraps an action so that running it first calls the action and then clears the fragment's nonce,
 * passing false.
 */
package com.zendero.consumer.app.ui.dialog

class ClearNonceAction2(
    private val action: () -> Unit,
    private val fragment: FoodDetailDialogFragment,
) : () -> Unit {
    override fun invoke() {
        action()
        fragment.nonceCheckerRepository.clearNonce(
            false,
        )
    }
}
