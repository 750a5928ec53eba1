/*
 * Factory lambda that builds a new HoldOnDialog on every call.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.dialog.holdon.HoldOnDialog

internal val HoldOnDialogFactory:() -> HoldOnDialog = {
    HoldOnDialog()
}
