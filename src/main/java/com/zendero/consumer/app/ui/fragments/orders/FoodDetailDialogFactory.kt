/*
 * Supplies a brand-new FoodDetailDialogFragment on every call, for code that expects a factory
 * function.
 */
package com.zendero.consumer.app.ui.fragments.orders

import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

internal object FoodDetailDialogFactory : () -> FoodDetailDialogFragment {
    override fun invoke(): FoodDetailDialogFragment =
        com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment()
}
