/*
 * Shows a dialog that hosts a zone-list child fragment and turns that child's callbacks into
 * dismissal, a location callback, or a map view. onViewCreated reads the two flags stored by
 * newInstance, builds the child, commits it into R.id.fragmentContainer and only then attaches
 * listeners to it. The host must call setOnLocationSelected to receive the picked location. A back
 * key press goes to onBackPressed, which pops the child back stack while a fragment tagged
 * "LocationRestaurantFragment" is visible and otherwise dismisses the dialog.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.AvailableLocation

class LocationPickerDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(showAllData: Boolean, countriesData: Boolean): LocationPickerDialogFragment {
            val fragment = LocationPickerDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_SHOW_ALL_DATA", showAllData)
            bundle.putBoolean("EXTRA_COUNTRIES_DATA", countriesData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var zoneFragment: AvailableZoneFragment
    private var onLocationSelected: ((AvailableLocation) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_multiple_frames, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showAllData = arguments?.getBoolean("EXTRA_SHOW_ALL_DATA") ?: false
        // The fallbacks apply only when arguments is null, and they differ (false versus true);
        // newInstance always stores both keys, so they are not used on that path.
        val countriesData = arguments?.getBoolean("EXTRA_COUNTRIES_DATA") ?: true

        zoneFragment = AvailableZoneFragment.newInstance(showAllData, countriesData)

        childFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, zoneFragment)
            commit()
        }

        // Listeners must be attached after zoneFragment is assigned, because reading a lateinit
        // before assignment throws.
        setUpListeners()
    }

    private fun setUpListeners() {
        zoneFragment.apply {
            setOnRefreshListener {
                this@LocationPickerDialogFragment.dismiss()
            }
            setOnLocationClickListener { _, location ->
                onLocationSelected?.invoke(location)
                this@LocationPickerDialogFragment.dismiss()
            }
            setOnShowAddressListener { _, location ->
                val uri = "geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}(${location.name})"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                try {
                    this@LocationPickerDialogFragment.requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }

        dialog?.setOnKeyListener { _, keyCode, event ->
            handleBackKey(keyCode, event)
        }
    }

    /**
     * Routes a pressed back key to [onBackPressed] and consumes it.
     */
    private fun handleBackKey(keyCode: Int, event: KeyEvent): Boolean {
        return when {
            // Events other than key-down return false and are not consumed.
            event.action != KeyEvent.ACTION_DOWN -> false
            keyCode == KeyEvent.KEYCODE_BACK -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    fun setOnLocationSelected(listener: (AvailableLocation) -> Unit) {
        onLocationSelected = listener
    }

    fun onBackPressed() {
        // Back first steps out of the child restaurant screen, and only closes the dialog when
        // that screen is not visible.
        if (isRestaurantFragmentVisible())
            childFragmentManager.popBackStack()
        else
            dismiss()
    }

    private fun isRestaurantFragmentVisible(): Boolean {
        return (childFragmentManager.findFragmentByTag("LocationRestaurantFragment")?.isVisible ?: false)
    }

    override fun getNavigationBarColor() = R.color.navigation_bar_color_dark
}
