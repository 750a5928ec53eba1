/*
 * A function object that returns a new FoodDetailDialogFragment on every call, with no arguments
 * set.
 */
package com.zendero.consumer.app.ui.fragments.place.order

import com.zendero.consumer.app.ui.dialog.FoodDetailDialogFragment

class FoodDetailDialogFactory : () -> FoodDetailDialogFragment {
    override fun invoke(): FoodDetailDialogFragment {
       return FoodDetailDialogFragment()
    }

}
