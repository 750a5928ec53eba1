/*
 * Hosts a bottom-sheet location editor with a search field, a "turn on location" row, a "current
 * location" row and a list of recent, saved and search results. View listeners are wired in
 * onViewCreated, while the view-model subscriptions are registered once in onCreate and keep the
 * rows and list in step with the editor's page state. The awaitingPermission flag is set just
 * before any permission or settings request, and the next location-service update reads it and
 * then clears it. A precise picked location, or an exit type set from outside, is held in
 * exitType, and when the editor's save flag turns true the host activity is finished with an
 * "ENTER_LOCATION_TYPE" result built from it.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.data.view_model.PermissionState
import com.zendero.consumer.app.data.view_model.PermissionViewModel
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.binding.LocationEditorBinding

import java.util.UUID

import app.dialog.OneButtonDialog
import app.location.state.LocationStore
import textevents.textChangeEvents
import app.util.LocationHelper
import app.util.PermissionHelper
import app.util.HapticHelper
import app.util.handleBaseFragmentError

/**
 * Fragment whose public setters supply the exit type and the callbacks for the current-location
 * action and for search progress.
 */
class EnterLocationFragment3 : BaseFragment() {
    /**
     * Assigned in onCreateView; the lazy bottomSheetBehavior reads it, so nothing may touch the
     * sheet before the view is inflated.
     */
    private lateinit var vb: LocationEditorBinding
    /**
     * Set either by setExitType or by a precise detail location; it is read only when save becomes
     * true, and reading it before either assignment throws for an uninitialized lateinit.
     */
    private lateinit var exitType: ExitType
    /**
     * The last list item tapped, kept so that confirming the imprecise-address dialog can select
     * it again; it is cleared after that confirm.
     */
    private var pendingLocation: SearchLocation? = null

    /**
     * Stored by setOnConfirmListener and run from the current-location row, from the controller,
     * and after a permission or settings request that ends with location on.
     */
    private var onCurrentLocation: (() -> Unit)? = null
    private var onSearchingChanged: ((Boolean) -> Unit)? = null

    /**
     * Set true right before a permission, location-settings or app-settings request; the
     * locationServiceEveryTime subscription runs onCurrentLocation only while this is true, then
     * resets it on any non-null update.
     */
    private var awaitingPermission = false

    /**
     * Activity-scoped, so its state is shared with the host activity, unlike the fragment-scoped
     * view models.
     */
    private val locationEditorViewModel: LocationEditorViewModel by activityViewModel()

    private val permissionViewModel: PermissionViewModel by fragmentViewModel()

    private fun setupViews() {
        // Each touch forwarder passes the event to the inner view so its pressed look follows the
        // touch, and returns false so the click listener below still fires.
        vb.viewOpenBar.setOnTouchListener { _, event ->
            vb.openBar.onTouchEvent(event!!)

            false
        }

        // Toggles only between expanded and collapsed; taps while the sheet is dragging or
        // settling do nothing.
        vb.viewOpenBar.setOnClickListener {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        vb.viewTurnOnLocation.setOnTouchListener { _, event ->
            vb.tvTurnOnLocation.onTouchEvent(event!!)

            false
        }

        // Missing permission triggers a permission request and disabled location triggers a
        // settings request, while Normal does nothing because location is already usable.
        vb.viewTurnOnLocation.setOnClickListener {
            when (LocationHelper.getLocationStatus(requireContext()).status) {
                Status.NoPermission -> {
                    awaitingPermission = true
                    PermissionHelper.requestLocationPermission(requireActivity())
                }
                Status.NotEnable -> {
                    awaitingPermission = true
                    LocationHelper.requestLocationSettings(requireActivity())
                }
                Status.Normal -> { }
            }
        }

        vb.viewActiveLocation.setOnTouchListener { _, event ->
            vb.imgActiveLocationSmall.onTouchEvent(event!!)
            vb.tvActiveLocation.onTouchEvent(event)

            false
        }

        vb.viewActiveLocation.setOnClickListener {
            onCurrentLocation?.invoke()
        }

        vb.viewCancelSearch.setOnTouchListener { _, event ->
            vb.imgCancelSearch.onTouchEvent(event!!)

            false
        }

        vb.viewCancelSearch.setOnClickListener {
            // Clearing the text also makes the text-change subscription hide the cancel icon and
            // disable this button.
            vb.editLocation.setText("")
            locationEditorViewModel.clearSearch()
        }

        vb.editLocation.setOnTouchListener { _, event ->
            vb.imgSearch.onTouchEvent(event!!)

            false
        }

        // Only the Done action starts a search; returning false leaves the editor's default
        // handling of the action in place.
        vb.editLocation.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                vb.editLocation.clearFocus()
                hideKeyboard()
                // The second argument is the result of HapticHelper.isGoogleServicesAvailable for
                // this context.
                locationEditorViewModel.searchAddress(
                    v.text.toString(),
                    HapticHelper.isGoogleServicesAvailable(requireContext())
                )
            }

            false
        }

        // Focus expands a collapsed sheet. The icon stays active while focused, and after focus is
        // lost it turns inactive only if the field is empty; the hint is cleared while focused so
        // it does not show behind the cursor.
        vb.editLocation.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            vb.imgSearch.setImageResource(if (!hasFocus) {
                if (vb.editLocation.text.isNullOrEmpty()) {
                    R.drawable.ic_search_inactive
                } else {
                    R.drawable.ic_search
                }
            } else {
                R.drawable.ic_search
            })
            vb.editLocation.hint = if (hasFocus) "" else "Enter location"
        }

        // Added to the BaseFragment disposables. The cancel icon and its button follow whether the
        // text is non-empty, for example "a" shows it and "" hides it.
        disposables.add(vb.editLocation.textChangeEvents().subscribe {
            vb.imgCancelSearch.visibility = if (it.editable.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            vb.viewCancelSearch.isEnabled = it.editable.toString().isNotEmpty()
        })

        bottomSheetBehavior.setBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
            // Starts as HIDDEN so the first EXPANDED state always counts as a change.
            private var lastState = BottomSheetBehavior.STATE_HIDDEN

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                withState(locationEditorViewModel) {
                    slideHandler(it, slideOffset)
                }
                // The list fades with the sheet, for example offset 0.4 gives alpha 0.4, and at
                // offset 0 it is removed from layout.
                vb.ervLocation.alpha = slideOffset
                vb.ervLocation.visibility = if (slideOffset == 0f) View.GONE else View.VISIBLE
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // With && binding tighter than ||, this reads (changed and EXPANDED) or (COLLAPSED
                // and attached), so a repeated EXPANDED is skipped but every COLLAPSED passes.
                if (lastState != newState && newState == BottomSheetBehavior.STATE_EXPANDED
                    || newState == BottomSheetBehavior.STATE_COLLAPSED && activity != null) {
                    // Collapsing hides the cancel control even when text remains; expanding below
                    // restores it from the current text.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        vb.imgCancelSearch.visibility = View.INVISIBLE
                        vb.viewCancelSearch.isEnabled = false
                    }

                    val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED

                    if (isExpanded) {
                        vb.imgCancelSearch.visibility = if (!vb.editLocation.text.isNullOrEmpty()) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                        vb.viewCancelSearch.isEnabled = !vb.editLocation.text.isNullOrEmpty()
                    }
                    // The editor is told the GPS flag is on only while the sheet is expanded.
                    locationEditorViewModel.setGpsEnabled(isExpanded)
                    lastState = newState
                }
            }
        })

        // controller
        controller.setOnTurnOnLocationListener {
            // The controller's turn-on action repeats the logic of the row's own listener, so both
            // entry points set awaitingPermission the same way.
            when (LocationHelper.getLocationStatus(requireContext()).status) {
                Status.NoPermission -> {
                    awaitingPermission = true
                    PermissionHelper.requestLocationPermission(requireActivity())
                }
                Status.NotEnable -> {
                    awaitingPermission = true
                    LocationHelper.requestLocationSettings(requireActivity())
                }
                Status.Normal -> { }
            }
            // Ends the lambda with an explicit Unit whatever the when expression evaluates to.
            Unit
        }


        controller.setOnCurrentLocationListener {
            onCurrentLocation?.invoke()
        }
        // A tapped item is remembered, removed and then selected; whether it is accepted is
        // decided later by the detailLocation subscription.
        controller.setOnItemLocationClickListener {
            pendingLocation = it
            locationEditorViewModel.removeLocation(it)
            locationEditorViewModel.selectLocation(it)
        }
        vb.ervLocation.setController(controller)
    }

    /**
     * Fades the rows against the slide, for example offset 0.3 gives alpha 0.7. Empty states fade
     * the current-location row, the other states fade the turn-on row, and a null page type
     * changes nothing.
     */
    private fun slideHandler(state: LocationEditorState, slideOffset: Float) {
        when (state.pageType?.data) {
            SearchState.EmptyExpandedState, SearchState.EmptyCollapsedState -> {
                vb.imgActiveLocationSmall.alpha = 1 - slideOffset
                vb.tvActiveLocation.alpha = 1 - slideOffset
            }
            SearchState.ExpandedState, SearchState.CollapsedState -> {
                vb.tvTurnOnLocation.alpha = 1 - slideOffset
            }
            else -> {}
        }
    }

    private fun observeViewModels() {
        // Each subscription is given its own fresh random id for uniqueOnly.
        locationViewModel.selectSubscribe(LocationState::locationServiceEveryTime, uniqueOnly(UUID.randomUUID().toString())) {
            if (it != null) {
                // Current location is taken only when this update follows a request made here and
                // reports location as on.
                if (awaitingPermission == true && it.data == true) {
                    onCurrentLocation?.invoke()
                }
                awaitingPermission = false
            }
        }

        // Maps the service result onto the enter status: NONE with location on becomes CURRENT,
        // and CURRENT with location off becomes NONE. ENTER with location on becomes CURRENT only
        // if LocationStore.locationChecked is false. Every other case posts the current status
        // again unchanged.
        locationViewModel.asyncSubscribe(LocationState::locationService, uniqueOnly(UUID.randomUUID().toString())) { enable ->
            locationEditorViewModel.updateStatus(if (enable) FocusState.Focused else FocusState.Unfocused)
            withState(enterLocationViewModel) {
                if (it.enterLocationStatus == EnterLocationStatus.NONE) {
                    if (enable) {
                        enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                    } else {
                        enterLocationViewModel.updateLocationStatus(it.enterLocationStatus)
                    }
                } else if (it.enterLocationStatus == EnterLocationStatus.CURRENT) {
                    if (!enable) {
                        enterLocationViewModel.updateLocationStatus(EnterLocationStatus.NONE)
                    } else {
                        enterLocationViewModel.updateLocationStatus(it.enterLocationStatus)
                    }
                } else if (it.enterLocationStatus is EnterLocationStatus.ENTER) {
                    if (enable && !LocationStore.locationChecked) {
                        enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                    } else {
                        enterLocationViewModel.updateLocationStatus(it.enterLocationStatus)
                    }
                }
            }
        }

        // Listens to four properties but reads only pageType, so any change to the recent, saved
        // or search lists also re-runs the rendering below.
        locationEditorViewModel.selectSubscribe(
                LocationEditorState::pageType,
                LocationEditorState::recentLocations,
                LocationEditorState::savedLocations,
                LocationEditorState::googleLocations
        ) { data, _, _, _ ->
            withState(locationEditorViewModel) {
                // EmptyExpanded hides and disables both rows and shows the list fully; the
                // controller gets true as its second argument, as in the other empty state.
                if (data?.data == SearchState.EmptyExpandedState) {
                    vb.tvTurnOnLocation.alpha = 0f
                    vb.imgActiveLocationSmall.alpha = 0f
                    vb.tvActiveLocation.alpha = 0f
                    vb.viewTurnOnLocation.isEnabled = false
                    vb.viewActiveLocation.isEnabled = false
                    vb.tvTurnOnLocation.isEnabled = false
                    vb.imgActiveLocationSmall.isEnabled = false
                    vb.tvActiveLocation.isEnabled = false

                    vb.viewTurnOnLocation.visibility = View.GONE
                    vb.viewActiveLocation.visibility = View.GONE
                    vb.ervLocation.alpha = 1f

                    vb.tvTurnOnLocation.refreshShadow()
                    vb.imgActiveLocationSmall.refreshShadow()
                    vb.tvActiveLocation.refreshShadow()

                    controller.setData(it.isSearchStatus, true, LocationData(it.recentLocations, it.savedLocations, it.googleLocations))
                } else if (data?.data == SearchState.EmptyCollapsedState) {
                    vb.tvTurnOnLocation.alpha = 0f
                    vb.imgActiveLocationSmall.alpha = 1f
                    vb.tvActiveLocation.alpha = 1f
                    vb.viewTurnOnLocation.isEnabled = false
                    vb.viewActiveLocation.isEnabled = true
                    vb.tvTurnOnLocation.isEnabled = false
                    vb.imgActiveLocationSmall.isEnabled = true
                    vb.tvActiveLocation.isEnabled = true

                    vb.tvTurnOnLocation.refreshShadow()
                    vb.imgActiveLocationSmall.refreshShadow()
                    vb.tvActiveLocation.refreshShadow()

                    vb.viewTurnOnLocation.visibility = View.GONE
                    vb.viewActiveLocation.visibility = View.VISIBLE
                    vb.ervLocation.alpha = 0f

                    controller.setData(it.isSearchStatus, true, LocationData(it.recentLocations, it.savedLocations, it.googleLocations))
                } else if (data?.data == SearchState.ExpandedState) {
                    vb.tvTurnOnLocation.alpha = 0f
                    vb.imgActiveLocationSmall.alpha = 0f
                    vb.tvActiveLocation.alpha = 0f
                    vb.ervLocation.alpha = 1f
                    vb.viewTurnOnLocation.isEnabled = false
                    vb.viewActiveLocation.isEnabled = false
                    vb.tvTurnOnLocation.isEnabled = false
                    vb.imgActiveLocationSmall.isEnabled = false
                    vb.tvActiveLocation.isEnabled = false

                    vb.tvTurnOnLocation.refreshShadow()
                    vb.imgActiveLocationSmall.refreshShadow()
                    vb.tvActiveLocation.refreshShadow()

                    vb.viewTurnOnLocation.visibility = View.GONE
                    vb.viewActiveLocation.visibility = View.GONE

                    controller.setData(it.isSearchStatus, false, LocationData(it.recentLocations, it.savedLocations, it.googleLocations))
                } else if (data?.data == SearchState.CollapsedState) {
                    vb.tvTurnOnLocation.alpha = 1f
                    vb.imgActiveLocationSmall.alpha = 0f
                    vb.tvActiveLocation.alpha = 0f
                    vb.ervLocation.alpha = 0f
                    vb.viewTurnOnLocation.isEnabled = true
                    vb.viewActiveLocation.isEnabled = false
                    vb.tvTurnOnLocation.isEnabled = true
                    vb.imgActiveLocationSmall.isEnabled = false
                    vb.tvActiveLocation.isEnabled = false

                    vb.viewTurnOnLocation.visibility = View.VISIBLE
                    vb.viewActiveLocation.visibility = View.GONE

                    vb.tvTurnOnLocation.refreshShadow()
                    vb.imgActiveLocationSmall.refreshShadow()
                    vb.tvActiveLocation.refreshShadow()

                    controller.setData(it.isSearchStatus, false, LocationData(it.recentLocations, it.savedLocations, it.googleLocations))
                }
            }

        }

        // On failure the error is shown through the base handler and then cleared in the editor
        // state.
        locationEditorViewModel.asyncSubscribe(
                LocationEditorState::detailLocation,
                uniqueOnly(UUID.randomUUID().toString()),
                onFail = {
                    handleBaseFragmentError(it)
                    locationEditorViewModel.clearLocationError()
                }
        ) {
            // Only a location with a street number is precise enough to be accepted
            val streetNumber = it.place?.addressComponents?.lastOrNull { component ->
                component.types?.contains("street_number") ?: false
            }
            if (streetNumber != null) {
                // Storing the exit type first means a later save can finish the activity with this
                // location.
                exitType = ExitType.BackToPreviousWithLocation(it)
                locationEditorViewModel.observeLocationReset()
            } else {
                // Confirming selects the pending item again, and if no item is pending it only
                // clears the field.
                messageDialog
                    .setDialogTitle("Your location?")
                    .setBody("Please enter a precise street address\nfor your location to be determined\naccurately.")
                    .setMessage("Will do :)")
                    .setConfirmListener {
                        pendingLocation?.let { location ->
                            locationEditorViewModel.selectLocation(location)
                        }
                        pendingLocation = null
                    }
                    .show()
            }
        }

        // Fires once save turns true and returns RESULT_OK with the result extra before finishing
        // the activity.
        locationEditorViewModel.selectSubscribe(LocationEditorState::save, uniqueOnly(UUID.randomUUID().toString())) {
            if (it) {
                when (exitType) {
                    is ExitType.BackToPrevious -> {
                        val status = (exitType as ExitType.BackToPrevious).selectLocationType
                        // locationChecked becomes true only when the status passed back is ENTER.
                        LocationStore.locationChecked = status is EnterLocationStatus.ENTER
                        val intent = Intent()
                        intent.putExtra("ENTER_LOCATION_TYPE", status)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                    is ExitType.BackToPreviousWithLocation -> {
                        // A picked location always marks the location as checked and is wrapped as
                        // ENTER for the caller.
                        LocationStore.locationChecked = true
                        val intent = Intent()
                        val location = (exitType as ExitType.BackToPreviousWithLocation).searchLocation
                        intent.putExtra("ENTER_LOCATION_TYPE", EnterLocationStatus.ENTER(location))
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
            }
        }

        // Shows a no-result dialog whose confirm action does nothing else.
        locationEditorViewModel.selectSubscribe(LocationEditorState::noResult, uniqueOnly(UUID.randomUUID().toString())) {
            if (it.data == true) {
                messageDialog
                    .setDialogTitle("No result")
                    .setBody("No search result found.\nPlease try a different search.")
                    .setMessage("Got it :)")
                    .setConfirmListener {  }
                    .show()
            }
        }

        // Forwards the searching flag to the host; nothing happens if no listener is set.
        locationEditorViewModel.selectSubscribe(LocationEditorState::isSearching, uniqueOnly(UUID.randomUUID().toString())) {
            onSearchingChanged?.invoke(it)
        }

        // Opens app settings only while the fragment is visible; setting the flag lets a return
        // with location on trigger the current-location action.
        permissionViewModel.selectSubscribe(PermissionState::showSystemPermission, uniqueOnly(UUID.randomUUID().toString())) {
            if (it != null && it.data == true) {
                if (isVisible) {
                    awaitingPermission = true
                    PermissionHelper.openAppSettings(requireActivity())
                }
            }
        }
    }

    /**
     * Created with the fragment, so setupViews can attach its listeners before the list is given
     * the controller.
     */
    private val controller = EnterLocationController()

    /**
     * Created on first use, so requireActivity only runs once a dialog is actually needed.
     */
    private val messageDialog by lazy {
        OneButtonDialog(requireActivity())
    }

    /**
     * Bound to the sheet of the binding that exists at first access.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(vb.clBottomSheet)
    }

    private val enterLocationViewModel: EnterLocationViewModel by fragmentViewModel()

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Subscriptions are made once per fragment instance here rather than once per created
        // view.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = LocationEditorBinding.inflate(inflater, container, false)
        return vb.root
    }

    /**
     * Grant and denial are checked separately against all results, so a request with mixed results
     * can run both branches.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults.contains(
                PackageManager.PERMISSION_GRANTED)) {
            // With the permission granted, location work starts at once if GPS is on; otherwise
            // the settings request goes out with the flag set.
            if (LocationHelper.isGpsEnabled(requireContext())) {
                setupLocationService()
            } else {
                awaitingPermission = true
                LocationHelper.requestLocationSettings(requireActivity())
            }
        }

        if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults.contains(
                PackageManager.PERMISSION_DENIED)) {
            // Only a permanent denial reaches checkLocationAskStatus; a plain denial needs no
            // further step here.
            if (PermissionHelper.isPermissionPermanentlyDenied(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionViewModel.checkLocationAskStatus()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired before location setup, and the GPS flag then starts false to match
        // the sheet's initial state.
        setupViews()
        setupLocationService()

        locationEditorViewModel.setGpsEnabled(false)
    }

    // public
    fun setExitType(exitType: ExitType) {
        this.exitType = exitType

        locationEditorViewModel.observeLocationReset()
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        this.onCurrentLocation = listener
    }

    fun setOnSearchingChangedListener(listener: (Boolean) -> Unit) {
        this.onSearchingChanged = listener
    }

    /**
     * Only collapses from fully expanded, and it touches the lazy behavior, so it must be called
     * after the view exists.
     */
    fun collapseIfExpanded() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    // Models
    sealed class ExitType {
        /**
         * Carries an enter status that is passed back unchanged when saving.
         */
        data class BackToPrevious(val selectLocationType: EnterLocationStatus) : ExitType()
        /**
         * Carries a picked location that is wrapped as EnterLocationStatus.ENTER when saving.
         */
        data class BackToPreviousWithLocation(val searchLocation: SearchLocation) : ExitType()
    }

}
