/*
 * Settings screen with two switches that mirror the system notification and location state.
 * Tapping a switch never flips it directly; it sends the user to the matching system settings
 * page. The switches are re-read from the system in onResume, or set when the location view model
 * emits. awaitingSettingsReturn is set to true before each hand-off to a settings screen and
 * cleared when the location view model emits. A location permission result either continues to GPS
 * setup or, if the permission is permanently denied, asks PermissionViewModel to check what to
 * show.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import app.binding.SettingBinding
import app.util.LocationHelper
import app.util.PermissionHelper
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.view_model.PermissionState
import com.zendero.consumer.app.data.view_model.PermissionViewModel
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.fragments.BaseFragment
import java.util.UUID

class SettingFragment : BaseFragment() {
    private lateinit var binding: SettingBinding
    private var awaitingSettingsReturn = false
    private val viewModel: PermissionViewModel by fragmentViewModel(PermissionViewModel::class)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches test with contains, so a result holding mixed grants and denials can run
        // the granted branch and then the denied branch.
        if (permissions.contains(LOCATION_PERMISSION) && grantResults.contains(
                PackageManager.PERMISSION_GRANTED
            )
        ) {
            // With permission granted, an enabled GPS goes straight to setupLocationService;
            // otherwise the user is sent to the location settings prompt first.
            if (LocationHelper.isGpsEnabled(requireContext()))
                setupLocationService()
            else {
                awaitingSettingsReturn = true
                LocationHelper.requestLocationSettings(requireActivity())
            }
        }
        if (permissions.contains(LOCATION_PERMISSION) && grantResults.contains(
                PackageManager.PERMISSION_DENIED
            )
        ) {
            // A plain denial does nothing here; only a permanent denial asks the view model, whose
            // showSystemPermission emission can then open app settings.
            if (PermissionHelper.isPermissionPermanentlyDenied(
                    requireActivity(),
                    LOCATION_PERMISSION
                )
            )
                viewModel.checkLocationAskStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume because the user may have changed the setting on the system screen
        // opened from here.
        val isSystemNotification = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        binding.switchButton.isChecked = isSystemNotification

        // Only Status.Normal checks the location switch; missing permission and disabled location
        // both leave it unchecked.
        when (LocationHelper.getLocationStatus(requireContext()).status) {
            Status.Normal -> {
                binding.switchLocationButton.isChecked = true
            }
            Status.NoPermission -> {
                binding.switchLocationButton.isChecked = false
            }
            Status.NotEnable -> {
                binding.switchLocationButton.isChecked = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning false after forwarding the event to imgBack gives the icon its touch feedback
        // and still lets the click listener below run.
        binding.viewImgBack.setOnTouchListener { view, motionEvent ->
            onImageTouch(view, motionEvent)
        }
        binding.viewImgBack.setOnClickListener { view -> onBackClick(view) }

        // These touch handlers return true, so the switches never get events to toggle themselves;
        // their checked state comes only from onResume and the location subscription.
        binding.switchButton.setOnTouchListener { view, motionEvent ->
            onNotificationRowTouch(view, motionEvent)
        }
        binding.switchLocationButton.setOnTouchListener { view, motionEvent ->
            onLocationRowTouch(view, motionEvent)
        }

        viewModel.selectSubscribe(
            PermissionState::showSystemPermission, uniqueOnly(UUID.randomUUID().toString())
        ) {
            it?.let {
                // The isVisible check stops a hidden fragment from launching the app settings
                // screen.
                if (it.data && isVisible) {
                    awaitingSettingsReturn = true
                    PermissionHelper.openAppSettings(requireActivity())
                }
            }
        }

        locationViewModel.selectSubscribe(
            LocationState::locationServiceEveryTime, uniqueOnly(UUID.randomUUID().toString())
        ) {
            it?.let {
                // Mirrors the emitted boolean onto the switch and clears the pending-return flag.
                binding.switchLocationButton.isChecked = it.data
                awaitingSettingsReturn = false
            }
        }

    }

    private fun onImageTouch(view: View, motionEvent: MotionEvent): Boolean {
        binding.imgBack.onTouchEvent(motionEvent)
        return false
    }

    private fun onBackClick(view: View?) {
        requireActivity().onBackPressed()
    }

    private fun onNotificationRowTouch(view: View, event: MotionEvent): Boolean {
        // Acting only on ACTION_UP opens the settings page once per tap, not once on press and
        // again on release.
        if (event.action == MotionEvent.ACTION_UP) {
            openNotificationSettings()
        }
        return true
    }

    private fun onLocationRowTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            handleLocationPermissionClick()
        }
        return true
    }

    private fun handleLocationPermissionClick() {
        // With location working or only the permission missing, the app details page is opened,
        // where permissions can be changed; with location turned off, the location settings
        // request is shown instead.
        when (LocationHelper.getLocationStatus(requireContext()).status) {
            Status.Normal -> {
                awaitingSettingsReturn = true
                openAppDetailsSettings(requireContext().packageName)
            }
            Status.NoPermission -> {
                awaitingSettingsReturn = true
                openAppDetailsSettings(requireContext().packageName)
            }
            Status.NotEnable -> {
                awaitingSettingsReturn = true
                LocationHelper.requestLocationSettings(requireActivity())
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        // On API 26 and above the public action and package extra are used; older releases get the
        // raw action string with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", requireContext().packageName)
            intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        }
        requireContext().startActivity(intent)
    }
    private fun openAppDetailsSettings(packageName: String) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: scheme in the data URI points the details screen at this app.
        intent.data = Uri.parse("package:$packageName")
        startActivity(intent)
    }

    companion object {
        /**
         * Used for matching the permission in onRequestPermissionsResult and for the
         * permanent-denial check.
         */
        private const val LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION"
    }

}
