/*
 * Builds one display string from its arguments in onViewCreated; that same string is shown and is
 * what the listener receives.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RestaurantPhoneBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment

/**
 * The restaurant's phone number ("country_code" and "phone" arguments); a tap on it hands the
 * full number to the listener and closes the sheet.
 */
class PhoneDialogFragment : BaseDialogFragment() {
    private lateinit var binding: RestaurantPhoneBinding
    /**
     * Null until setOnNumberSelected runs, and while null a tap on the number only dismisses; as a
     * plain field it is not restored when the fragment is re-created.
     */
    private var onNumberSelected: ((String) -> Unit)? = null

    fun setOnNumberSelected(listener: (String) -> Unit) {
        onNumberSelected = listener
    }

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RestaurantPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing values become empty and trim drops the spare space: country_code "+1" and phone
        // "5550100" give "+1 5550100", while phone alone gives "5550100".
        val number = "${requireArguments().getString("country_code").orEmpty()} ${requireArguments().getString("phone").orEmpty()}".trim()
        binding.restaurantPhoneText.text = number
        binding.restaurantPhoneText.setOnClickListener {
            onNumberSelected?.invoke(number)
            dismiss()
        }
        binding.cancelText.setOnClickListener { dismiss() }
        // A tap on the surrounding content area closes the sheet, just like cancel.
        binding.contentLayout.setOnClickListener { dismiss() }
    }
}
