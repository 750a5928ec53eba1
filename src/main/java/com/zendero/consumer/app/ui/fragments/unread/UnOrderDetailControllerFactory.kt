package com.zendero.consumer.app.ui.fragments.unread

internal object UnOrderDetailControllerFactory : () -> UnOrderDetailController {
    /**
     * Each call builds a new controller; instances are never reused.
     */
    override fun invoke() = UnOrderDetailController()
}
