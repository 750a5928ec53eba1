package com.zendero.consumer.app.ui.fragments.me

/**
 * Creates a new BlurSheetFragment instance
 */
internal object StateFactory: () -> BlurSheetFragment {
    /**
     * Builds a separate fragment on every call, never reusing an earlier one.
     */
    override fun invoke()  = BlurSheetFragment()
}
