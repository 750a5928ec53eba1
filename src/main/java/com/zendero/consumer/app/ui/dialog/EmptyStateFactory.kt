/*
 * Builds a fresh ImagePreviewDialog on each invoke; nothing is cached.
 */
package com.zendero.consumer.app.ui.dialog

import app.ui.dialog.ImagePreviewDialog

internal object EmptyStateFactory: Function0<ImagePreviewDialog> {
    override fun invoke(): ImagePreviewDialog {
        return ImagePreviewDialog()
    }
}
