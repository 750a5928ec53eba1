/*
 * Lets the user pick a location on a map with a location editor child fragment stacked on top,
 * using Google Maps when Google Play services is available and a Mapbox map otherwise.
 * onViewCreated adds the editor fragment, then adds the matching map fragment, then wires one set
 * of listeners for that map kind. Both map paths share one fused location callback, which centres
 * whichever map is initialised on the first fix and then unregisters itself. lastLocation and
 * locationRequested are shared state: the GPS button reuses the stored fix or asks for a new one,
 * and arms the callback to move the map even when the stored status is ENTER. Leaving the screen
 * goes through the editor fragment's exit type, carrying a location status taken from
 * LocationStore.
 */
package com.zendero.consumer.app.ui.fragments.enter.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zendero.consumer.app.R
import com.zendero.consumer.app.gps.ZendeRoLocationManager
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.binding.FragmentEnterLocationBinding
import app.dialog.InfoDialog
import app.location.state.LocationStore
import app.map.RestaurantMapFragment
import app.util.DimensionUtils
import app.util.HapticHelper
import app.util.LocationRequestHolder
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback

/**
 * Each location call below runs only after a runtime check that fine or coarse location permission
 * is granted, which is why the lint warning is suppressed.
 */
@SuppressLint("MissingPermission")
class EnterLocationFragment: BaseFragment() {

    private lateinit var vb: FragmentEnterLocationBinding

    private val infoDialog by lazy { InfoDialog(requireActivity()) }
    /**
     * Looks up the editor by the same tag setupFragments uses, so after the fragment is recreated
     * this reuses the restored child instead of building a second one.
     */
    private val editorFragment by lazy { childFragmentManager.findFragmentByTag("LocationEditorFragment") as? EnterLocationFragment3 ?: EnterLocationFragment3() }
    private val fragment2 by lazy { EnterLocationFragment2() }
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val locationRequest by lazy { LocationRequestHolder.locationRequest }
    /**
     * Set by a GPS button press; lets onLocationResult move the map even while the stored status
     * is ENTER.
     */
    private var locationRequested = false
    /**
     * Assigned only in onGoogleMapCreated and only when permission is granted, so every use checks
     * isInitialized first.
     */
    private lateinit var mMap: GoogleMap
    private lateinit var mapBox: MapboxMap
    /**
     * Holds the fix from the last location result, so a later GPS press can move the map without a
     * new request. It stays null until a result is handled.
     */
    private var lastLocation: Location? = null

    private val centerLocation = LatLng(1.275096, 103.799127)
    private val defaultLocation = LatLng(1.3263396, 103.8774152)

    /**
     * Centres the camera on the point offsetY pixels below center on screen, which leaves center
     * that many pixels above the middle. With offsetY 0 it just animates to center; with 100 the
     * target ends up 100 px above the middle.
     */
    private fun moveMapTo(center: LatLng, offsetY: Int) {
        val centerPoint = mMap.projection.toScreenLocation(center)
        // Indexed assignment on Point calls set(x, y): x is kept and only y is shifted.
        centerPoint[centerPoint.x] = (centerPoint.y + offsetY).toInt()
        val centerPointLatLng = mMap.projection.fromScreenLocation(centerPoint)
        mMap.animateCamera(CameraUpdateFactory.newLatLng(centerPointLatLng))
    }

    /**
     * Falls back to TUTORIAL when the activity was started without a FROM_PAGE extra.
     */
    private fun getFromPage(): EnterLocationActivity.FROM {
        val from = requireActivity().intent.extras?.getParcelable<EnterLocationActivity.FROM>("FROM_PAGE")
        return from ?: EnterLocationActivity.FROM.TUTORIAL
    }

    // region Google Maps

    private fun setupGoogleMap() {
        // Deferred with post so the lookup runs on a later main-thread pass, after the map
        // fragment transaction that addMapFragment queued just before.
        vb.root.post {
            loadGoogleMap()
        }
        // The touch listener returns false, so the click listener below still receives the tap.
        vb.viewImgBack.setOnTouchListener { _, event -> onGoogleMapTouch(event) }
        vb.viewImgBack.setOnClickListener { onGoogleLocationClick() }

        // Confirming in the editor always exits with CURRENT, whatever status LocationStore holds.
        editorFragment.setOnConfirmListener {
            editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(EnterLocationStatus.CURRENT))
        }
        // While a search runs, the progress bar and the loading overlay are shown together;
        // afterwards the bar goes INVISIBLE but the overlay goes GONE.
        editorFragment.setOnSearchingChangedListener { isLoading ->
            vb.lpbLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        vb.imgLocation.setOnClickListener { onGoogleGpsClick() }
    }

    /**
     * If the map container does not hold a SupportMapFragment, the safe cast yields null and no
     * map callback is registered.
     */
    private fun loadGoogleMap() {
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)?.getMapAsync {
            onGoogleMapReady(it)
        }
    }

    private fun onGoogleMapReady(googleMap: GoogleMap) {
        onGoogleMapCreated(googleMap)
    }

    /**
     * Passes the touch to imgBack, which therefore reacts to presses on the larger viewImgBack
     * area. Returning false leaves the event unconsumed.
     */
    private fun onGoogleMapTouch(event: MotionEvent): Boolean {
        vb.imgBack.onTouchEvent(event)
        return false
    }

    /**
     * Coming from DISCOVER with no stored location, asks for confirmation first, and only the
     * primary button exits with NONE. In every other case it exits at once with whatever status
     * LocationStore holds.
     */
    private fun onGoogleLocationClick() {
        if (getFromPage() == EnterLocationActivity.FROM.DISCOVER && LocationStore.readLocation() == EnterLocationStatus.NONE) {

            infoDialog.setDialogTitle("Your location?")
                .setMessage("We are not able to show you the\navailable restaurants near you.\n\nWould you like to continue?")
                .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                .setPrimaryText(getString(R.string.dialog_continue_button))
                .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                .setOnPrimaryClick {
                    editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(EnterLocationStatus.NONE))
                }.show()
        } else {
            editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(LocationStore.readLocation()))
        }
    }

    /**
     * Does nothing until the Google map is ready with permission granted. With a stored fix it
     * animates there; otherwise it starts one request that the callback ends after its first
     * handled result.
     */
    private fun onGoogleGpsClick() {
        if (this::mMap.isInitialized) {
            val ACCESS_FINE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            val ACCESS_COARSE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            //check for permissions
            if (ACCESS_FINE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED || ACCESS_COARSE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED) {
                locationRequested = true
                val location = lastLocation
                if (location == null) {
                    // Looper.myLooper() is the main looper here because clicks run on the main
                    // thread; on a thread without a looper the !! would throw.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()!!)
                } else {
                    moveMapTo(LatLng(location.latitude, location.longitude), 0)
                }
            }
        }
    }

    // endregion

    // region Mapbox Maps

    private fun setupMapBox() {
        vb.root.post {
            loadMapBox()
        }
        vb.viewImgBack.setOnTouchListener { _, event -> onMapBoxTouch(event) }
        vb.viewImgBack.setOnClickListener { onMapBoxLocationClick() }

        editorFragment.setOnConfirmListener {
            editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(EnterLocationStatus.CURRENT))
        }
        editorFragment.setOnSearchingChangedListener { isLoading ->
            vb.lpbLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
            vb.viewLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        vb.imgLocation.setOnClickListener { onMapBoxGpsClick() }
    }

    /**
     * Starts at the location ZendeRoLocationManager reports, or at defaultLocation when it has
     * none. Unlike the Google path, this path makes no location request until the GPS button is
     * pressed.
     */
    private fun loadMapBox() {
        val mapStart = ZendeRoLocationManager.getLocation()?.let { location -> LatLng(location.latitude, location.longitude) } ?: defaultLocation
        (childFragmentManager.findFragmentById(R.id.map) as RestaurantMapFragment?)?.whenMapReady { mapBox ->
            this.mapBox = mapBox
            mapBox.setCamera(buildCamera(mapStart.latitude, mapStart.longitude, 16.2))
        }
    }

    /**
     * Same touch forwarding as the Google path: imgBack gets the event, and returning false keeps
     * the click firing.
     */
    private fun onMapBoxTouch(event: MotionEvent): Boolean {
        vb.imgBack.onTouchEvent(event)
        return false
    }

    /**
     * Same exit rules as onGoogleLocationClick, applied to the Mapbox path.
     */
    private fun onMapBoxLocationClick() {
        if (getFromPage() == EnterLocationActivity.FROM.DISCOVER && LocationStore.readLocation() == EnterLocationStatus.NONE) {

            infoDialog.setDialogTitle("Your location?")
                .setMessage("We are not able to show you the\navailable restaurants near you.\n\nWould you like to continue?")
                .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                .setPrimaryText(getString(R.string.dialog_continue_button))
                .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                .setOnPrimaryClick {
                    editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(EnterLocationStatus.NONE))
                }.show()
        } else {
            editorFragment.setExitType(EnterLocationFragment3.ExitType.BackToPrevious(LocationStore.readLocation()))
        }
    }

    /**
     * Requires the Mapbox map to be ready. A stored fix moves the camera at once; otherwise a
     * one-shot update request fills lastLocation through the callback.
     */
    private fun onMapBoxGpsClick() {
        if (this::mapBox.isInitialized) {
            val ACCESS_FINE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
            val ACCESS_COARSE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
            //check for permissions
            if (ACCESS_FINE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED || ACCESS_COARSE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED) {
                locationRequested = true
                val location = lastLocation
                if (location == null) {
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()!!)
                } else {
                    mapBox.setCamera(buildCamera(location.latitude, location.longitude, 16.2))
                }
            }
        }
    }

    // endregion

    private var locationCallback = object : LocationCallback() {
        // When no provider can deliver a location and the user has not entered one (status not
        // ENTER), both initialised maps fall back to defaultLocation at zoom 16.2.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (locationAvailability.isLocationAvailable) {
                //the location service is available
            } else {
                //the location service is not available
                if (LocationStore.readLocation() !is EnterLocationStatus.ENTER) {
                    //move the map to the default location when no location is available and the status is not ENTER
                    if (this@EnterLocationFragment::mMap.isInitialized) {
                        // The jump sets the zoom; the animateCamera call from moveMapTo that
                        // follows then targets the same point.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, 16.2f))
                        moveMapTo(defaultLocation, 0)
                    }
                    if (this@EnterLocationFragment::mapBox.isInitialized) {
                        mapBox.setCamera(buildCamera(defaultLocation.latitude, defaultLocation.longitude, 16.2))
                    }
                }
            }
        }

        // Empty batches are ignored. Otherwise the result is used unless the status is ENTER with
        // no GPS press since then, in which case the user's entered location is left in view.
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations
            if (locations.isNotEmpty()) {
                if (LocationStore.readLocation() is EnterLocationStatus.ENTER && !locationRequested) {
                    //with status ENTER the map is only moved after the user asked for the current location
                } else {
                    val location = locationResult.lastLocation
                    val latLng = if (location != null) {
                        LatLng(location.latitude, location.longitude)
                    } else {
                        // A batch can be non-empty while lastLocation is null; the map then goes
                        // to defaultLocation.
                        defaultLocation
                    }
                    if (this@EnterLocationFragment::mMap.isInitialized) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.2f))
                    }
                    if (this@EnterLocationFragment::mapBox.isInitialized) {
                        mapBox.setCamera(buildCamera(latLng.latitude, latLng.longitude, 16.2))
                    }
                    // Stores the fix even when it was null, so a later GPS press with null sends a
                    // new request.
                    lastLocation = location
                    // Removing the callback after the first handled result makes each request a
                    // one-shot update.
                    fusedLocationClient.removeLocationUpdates(this)
                }
            }
        }
    }

    /**
     * Always positions the camera, but keeps the map reference, starts updates and enables the
     * my-location layer only when permission is granted.
     */
    private fun onGoogleMapCreated(googleMap: GoogleMap) {
        val mapStart = ZendeRoLocationManager.getLocation()?.let { location -> LatLng(location.latitude, location.longitude) } ?: defaultLocation
        // Bottom padding keeps the camera centre and map controls clear of a 123-unit strip at the
        // bottom, converted to pixels by DimensionUtils.toPx.
        googleMap.setPadding(0,0,0, DimensionUtils.toPx(123))
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapStart, 16.2f))

        val ACCESS_FINE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        val ACCESS_COARSE_LOCATION_indexPermission = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        //check for permissions
        if (ACCESS_FINE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED || ACCESS_COARSE_LOCATION_indexPermission == PackageManager.PERMISSION_GRANTED) {
            this.mMap = googleMap

            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper()!!)
            mMap.isMyLocationEnabled = true
            // The built-in my-location button is hidden; imgLocation with onGoogleGpsClick does
            // that job.
            googleMap.uiSettings.isMyLocationButtonEnabled = false
            // A tap on the map collapses the editor only while it is attached and visible.
            mMap.setOnMapClickListener {
                if (editorFragment.isAdded && editorFragment.isVisible) {
                    editorFragment.collapseIfExpanded()
                }
            }
        }
    }

    /**
     * Mapbox points take longitude first, so the arguments are swapped from the lat, lng order of
     * the parameters.
     */
    private fun buildCamera(lat: Double, lng: Double, zoom: Double): CameraOptions {
       return CameraOptions.Builder()
            .center(com.mapbox.geojson.Point.fromLngLat(lng,lat))
            .zoom(zoom)
            .build()
    }

    /**
     * Adds the editor only when no fragment with its tag exists, which avoids a duplicate after
     * state restore. The container is made visible in both cases.
     */
    private fun setupFragments() {
        val ft = childFragmentManager.beginTransaction()

        var fragment = childFragmentManager.findFragmentByTag("LocationEditorFragment")
        if (fragment == null) {
            fragment = editorFragment
            ft.replace(R.id.fragmentContainer, fragment, "LocationEditorFragment")
            ft.commit()
        }
        vb.fragmentContainer.visibility = View.VISIBLE
    }

    /**
     * Either branch replaces the contents of R.id.map and records the transaction on the child
     * back stack, named by the fragment class.
     */
    private fun addMapFragment(isGoogle: Boolean) {
        if (!isGoogle) {//when google is not available
            val mapFragment = RestaurantMapFragment()
            val fragmentTransition = childFragmentManager.beginTransaction()
            fragmentTransition.addToBackStack("${RestaurantMapFragment::class.java}")
            fragmentTransition.replace(R.id.map, mapFragment)
            fragmentTransition.commit()
        } else {//use google
            val mapFragment = SupportMapFragment()
            val fragmentTransition = childFragmentManager.beginTransaction()
            fragmentTransition.addToBackStack("${SupportMapFragment::class.java}")
            fragmentTransition.replace(R.id.map, mapFragment)
            fragmentTransition.commit()
        }
    }

    /**
     * Lets callers trigger the same exit handling as tapping viewImgBack, including the
     * confirmation dialog.
     */
    fun clickLocationButton() {
        vb.viewImgBack.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with RESULT_OK leads to setupLocationService; any other result is
        // passed only to super.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                setupLocationService()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = FragmentEnterLocationBinding.inflate(inflater, container, false)

        return vb.root
    }

    /**
     * Stops location updates while paused; they are requested again only by a GPS press or when
     * the Google map is created.
     */
    override fun onPause() {
        super.onPause()
        // Checked because onPause can run before onViewCreated has assigned the client.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    /**
     * Forwards the result only to whichever child fragment is added and visible; if neither is,
     * this fragment does nothing with it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (editorFragment.isAdded && editorFragment.isVisible) {
            editorFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        if (fragment2.isAdded && fragment2.isVisible) {
            fragment2.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The editor is set up first so that the editor listeners wired by setupGoogleMap or
        // setupMapBox attach to the instance in the container.
        setupFragments()

        // Must be assigned before setupGoogleMap or setupMapBox, because their map and GPS
        // callbacks use it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // The same availability result chooses both the map fragment and the listener set, so the
        // cast in loadGoogleMap or loadMapBox matches the fragment that was added.
        context?.let { context ->
            val hasGoogle = HapticHelper.isGoogleServicesAvailable(context)
            addMapFragment(hasGoogle)

            if (hasGoogle) {
                setupGoogleMap()
            } else {
                setupMapBox()
            }
        }
    }
}
