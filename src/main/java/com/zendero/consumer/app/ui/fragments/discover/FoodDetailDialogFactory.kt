/*
 * Creates a new FoodDetailDialogFragment on each call, so no dialog instance is ever reused.
 */
package com.zendero.consumer.app.ui.fragments.discover

import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

private object FoodDetailDialogFactory : () -> FoodDetailDialogFragment {
    override fun invoke(): FoodDetailDialogFragment {
        return FoodDetailDialogFragment()
    }
}
