/*
 * Shows a confirmation dialog with a restaurant name and order number taken from its arguments;
 * the close label dismisses it.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.R
import app.binding.FragmentAlertPickUpTimeBinding

class OrderDialogFragment : BaseDialogFragment() {

    private lateinit var restaurantName: String
    private lateinit var orderNumber: String
    private lateinit var binding: FragmentAlertPickUpTimeBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlertPickUpTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments and both string keys are required, and a missing one throws from !! when the
        // view is created.
        val bundle = arguments!!
        restaurantName = bundle.getString("restaurant_name")!!
        orderNumber = bundle.getString("order_number")!!

        binding.tvSubtitle.text = restaurantName
        // An order number of "123" is shown as "Order #123".
        binding.tvOrderId.text = "Order #$orderNumber"


        binding.tvClose.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getNavigationBarColor() = R.color.navigation_bar_color_dark
}
