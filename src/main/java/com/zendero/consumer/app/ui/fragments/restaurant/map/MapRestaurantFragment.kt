/*
 * Shows one restaurant on a map screen: the restaurant comes from the host MapActivity's intent
 * extras and fills the header labels, and a map is placed in the R.id.map container. At view
 * creation the Google Play services check picks the engine: a SupportMapFragment when it is true,
 * otherwise a Mapbox-backed RestaurantMapFragment. When the map is ready it is stored in a field
 * and centered on the restaurant at zoom 16 with a pin. The call, back, navigate and re-center
 * buttons act on that stored map, on a reused phone dialog and on the shared locationViewModel,
 * which onViewCreated asks to refresh.
 */
package com.zendero.consumer.app.ui.fragments.restaurant.map

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.MapRestaurant
import com.zendero.consumer.app.ui.activities.MapActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.binding.RestaurantMapBinding
import app.map.RestaurantMapFragment
import app.util.HapticHelper
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import app.dialog.PhoneDialogFragment
import com.google.android.gms.location.FusedLocationProviderClient

class MapRestaurantFragment : BaseFragment() {

    private val mapActivity by lazy { requireActivity() as MapActivity }
    /**
     * Read lazily from the "FILTER_DATA" extra; the !! throws NullPointerException if the extras
     * or that parcelable are absent, and the first read happens in setupListeners, so a missing
     * extra fails during onViewCreated.
     */
    private val mapRestaurant by lazy { mapActivity.intent.extras?.getParcelable<MapRestaurant>("FILTER_DATA")!! }
    /**
     * One dialog instance is reused for every call tap; showPhoneDialog overwrites its arguments
     * and number callback each time.
     */
    private val phoneDialog by lazy { PhoneDialogFragment() }

    /**
     * Both map fields stay null until the chosen engine's ready callback runs, so re-centering
     * before that does nothing.
     */
    private var googleMap: GoogleMap? = null
    private var mapBox: MapboxMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned in onCreateView; every with(binding) helper below depends on that having run first.
     */
    private lateinit var binding: RestaurantMapBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RestaurantMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // True selects the Google map; false selects the Mapbox fragment.
        setupMapFragment(HapticHelper.isGoogleServicesAvailable(requireContext()))
        setupListeners()
        // Starts a location fetch early, so the navigate button can find a Success state when
        // tapped.
        locationViewModel.requestLocation()
    }

    private fun setupListeners() = with(binding) {
        // Labels are filled before any handler is attached, using the lazily read restaurant.
        bindRestaurant(mapRestaurant)

        // Call button with touch feedback
        callView.setOnTouchListener { v, event -> onMapViewTouch(v, event) }
        // The touch listener returns false, so the touch is not consumed and this click listener
        // still runs after callImage gets the touch for its feedback.
        callView.setOnClickListener { view -> onPhoneClick(view) }

        // Back button with touch feedback
        backView.setOnTouchListener { v, event -> onSecondaryTouch(v, event) }
        // Same pattern as the call button: backImage receives the touch, then this click handler
        // closes the screen.
        backView.setOnClickListener { view -> onBackClick(view) }

        // Navigate button
        navigateImage.setOnClickListener { view -> onLocationButtonClick(view) }

        // Re-centers on the restaurant, not on the device.
        locationImage.setOnClickListener { view -> onMapCenterClick(view) }
    }

    /**
     * Point.fromLngLat takes longitude first, so the arguments are swapped relative to this
     * method's parameters; zoom 16.0 matches the Google path's 16f.
     */
    private fun buildCameraOptions(lat: Double, lng: Double) = CameraOptions.Builder()
        .center(Point.fromLngLat(lng, lat))
        .zoom(16.0)
        .build()

    private fun setupMapboxFragment(mapFragment: RestaurantMapFragment) {
        // The camera and style are set only inside this callback, once the Mapbox map exists.
        mapFragment.whenMapReady { map ->
            initMapbox(
                map,
                mapRestaurant.latitude.toDouble(),
                mapRestaurant.longitude.toDouble()
            )
        }
    }

    private fun setupGoogleMapFragment(mapFragment: SupportMapFragment) {
        // The map is delivered asynchronously; the googleMap field stays null until initGoogleMap
        // runs here.
        mapFragment.getMapAsync { googleMap ->
            initGoogleMap(
                googleMap, mapRestaurant.latitude.toDouble(),
                mapRestaurant.longitude.toDouble()
            )
        }
    }

    private fun initMapbox(map: MapboxMap, lat: Double, lng: Double) {
        // The pin, style and camera need no location permission, so they are always set.
        mapBox = map
        map.setCamera(buildCameraOptions(lat, lng))
        // The symbol layer names the image id "blue" and the source id "source_id", so those ids
        // must stay in step with the image and source added in this same style; the BOTTOM anchor
        // puts the pin's lower edge on the point.
        mapBox!!.loadStyle(
            style("mapbox://styles/mapbox/streets-v11") {
                +image("blue") {
                    bitmap(
                        BitmapFactory.decodeResource(
                            requireContext().resources,
                            R.drawable.location_pin_mapbox
                        )
                    )
                }
                +geoJsonSource("source_id") {
                    geometry(Point.fromLngLat(lng, lat))
                }
                +symbolLayer("layer_id", "source_id") {
                    iconImage("blue")
                    iconAnchor(IconAnchor.BOTTOM)
                }
            }
        )
    }


    private fun initGoogleMap(googleMap: GoogleMap, lat: Double, lng: Double) {
        // Without fine or coarse location, the marker and camera are still set but the
        // my-location layer stays off.
        val locationDenied = ((ContextCompat.checkSelfPermission(
                mapActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
                != PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                mapActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
                != PackageManager.PERMISSION_GRANTED)
        )
        val currentLatLng = com.google.android.gms.maps.model.LatLng(lat, lng)
        this.googleMap = googleMap
        // Turning on the my-location layer without a location permission throws SecurityException,
        // so it is enabled only when fine or coarse access is granted.
        if (!locationDenied) googleMap.isMyLocationEnabled = true
        // Hides the toolbar Google Maps shows after a marker tap.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.addMarker(MarkerOptions().position(currentLatLng))
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                currentLatLng,
                16.0f
            )
        )

        // Both handlers are empty, so these listeners currently have no effect.
        googleMap.setOnCameraMoveListener { onCameraMove() }
        googleMap.setOnCameraIdleListener { onCameraIdle() }
    }

    private fun bindRestaurant(restaurant: MapRestaurant) = with(binding) {
        val name = restaurant.mrt.name
        // Only the first header is shown; with no headers the MRT views keep their layout values.
        if (restaurant.mrt.mrtHeaders.isNotEmpty()) {
            val colorHex = restaurant.mrt.mrtHeaders[0].colorHex
            val stationNo = restaurant.mrt.mrtHeaders[0].stationNo
            val code = restaurant.mrt.mrtHeaders[0].code

            when (val drawable = mrtLabelText.background) {
                is ShapeDrawable -> {
                    // Color.parseColor throws IllegalArgumentException for a malformed hex string;
                    // a background of any other drawable type keeps its color.
                    drawable.paint.color = Color.parseColor(colorHex)
                }

                is GradientDrawable -> {
                    drawable.setColor(Color.parseColor(colorHex))
                }

                is ColorDrawable -> {
                    drawable.color = Color.parseColor(colorHex)
                }
            }

            mrtLabelText.text = getString(R.string.MRT)
            // For example code "A", stationNo 5 and name "Central" give "A5 | Central".
            val mrtString = "$code$stationNo | $name"
            mrtText.text = mrtString
        }
        restaurantTitleText.text = restaurant.name
        restaurantAddressText.text = restaurant.address
        // Country name, a space, then the postal code.
        postalCodeText.text = restaurant.country.name + " " + restaurant.postalCode
    }

    private fun showPhoneDialog(countryCode: String, phone: String) {
        phoneDialog.arguments = bundleOf(
            "phone" to phone,
            "country_code" to countryCode
        )
        // The dial intent only prefills the dialer, so no call permission is needed.
        phoneDialog.setOnNumberSelected { number ->
            val intent = Intent(
                Intent.ACTION_DIAL,
                "tel:${number}".toUri()
            )

            // When no app handles ACTION_DIAL, resolveActivity returns null and the tap does
            // nothing.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }
        // Showing an instance that is already added throws, so repeated taps while it is open are
        // ignored.
        if (!phoneDialog.isAdded) {
            phoneDialog.show(parentFragmentManager, "RestaurantPhoneDialogFragment")
        }
    }

    private fun onMapCenterClick(v: View) {
        // The Google map is checked first; it animates, while the Mapbox branch moves the camera
        // in one jump.
        if (googleMap != null) {
            val currentLatLng = com.google.android.gms.maps.model.LatLng(
                mapRestaurant.latitude.toDouble(),
                mapRestaurant.longitude.toDouble()
            )
            googleMap!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    currentLatLng,
                    16.0f
                )
            )
        } else if (mapBox != null) {
            mapBox!!.setCamera(
                buildCameraOptions(
                    mapRestaurant.latitude.toDouble(),
                    mapRestaurant.longitude.toDouble()
                )
            )
        }
    }

    private fun setupMapFragment(isAvailableGoogleService: Boolean) {
        if (!isAvailableGoogleService) {
            val mapFragment = RestaurantMapFragment()
            childFragmentManager.beginTransaction().apply {
                addToBackStack(RestaurantMapFragment::class.java.toString())
                // replace swaps out whatever map fragment already sits in R.id.map.
                replace(R.id.map, mapFragment)
                commit()
            }
            setupMapboxFragment(mapFragment)
        } else {
            val mapFragment = SupportMapFragment()
            childFragmentManager.beginTransaction().apply {
                addToBackStack(SupportMapFragment::class.java.toString())
                replace(R.id.map, mapFragment)
                commit()
            }
            setupGoogleMapFragment(mapFragment)
        }
    }

    /**
     * withState reads the view model's current state once, synchronously.
     */
    private fun onLocationButtonClick(v: View) = withState(locationViewModel) { state ->
        val location = state.location
        // Success opens an external map app. Only the Fail and Uninitialized states trigger a new location
        // request; any other state is ignored.
        if (location is Success) {
            // Configuration.locales exists from API 24; older versions fall back to the single
            // locale field.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                resources.configuration.locales[0]
            else
                resources.configuration.locale
            // %f prints six decimals, so 1.3 and 103.8 become "geo:1.300000,103.800000". The point
            // used is the restaurant's coordinates.
            val uri = String.format(locale, "geo:%f,%f", mapRestaurant.latitude.toDouble(), mapRestaurant.longitude.toDouble())
            val mapIntent = Intent(
                Intent.ACTION_VIEW,
                uri.toUri()
            )
            // When no app handles the geo URI, the exception is swallowed and the tap does
            // nothing.
            try {
                requireContext().startActivity(mapIntent)
            } catch (e: ActivityNotFoundException) {
            }
        } else if (location is Fail || location is Uninitialized) {
            locationViewModel.requestLocation()
        }
    }

    private fun onPhoneClick(v: View) {
        showPhoneDialog(mapRestaurant.country.dialCode, mapRestaurant.phone)
    }

    private fun onBackClick(v: View) {
        // Delegates to the host activity's back handling.
        mapActivity.onBackPressed()
    }

    /**
     * Forwards the touch to callImage and returns false so callView's click listener still fires.
     */
    private fun onMapViewTouch(v: View, event: MotionEvent): Boolean = with(binding) {
        callImage.onTouchEvent(event)
        return false
    }

    private fun onSecondaryTouch(v: View, event: MotionEvent): Boolean = with(binding) {
        backImage.onTouchEvent(event)
        return false
    }

    private fun onCameraMove() {}

    private fun onCameraIdle() {}

    companion object
}
