/*
 * Creates a new FoodDetailDialogFragment with no arguments on every call.
 */
package com.zendero.consumer.app.ui.fragments.go.to

import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

object FoodDetailDialogFactory {
    fun create(): FoodDetailDialogFragment {
        return FoodDetailDialogFragment()
    }
}
