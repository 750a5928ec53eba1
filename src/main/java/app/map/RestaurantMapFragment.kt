/*
 * Hosts a Mapbox map view in a fragment and forwards the fragment's start, stop, low-memory and
 * destroy events to it. Callers register through whenMapReady. onViewCreated enables the pulsing
 * location indicator, requests a street style, and then fires any callback that was registered
 * before the map existed.
 */
package app.map

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zendero.consumer.app.R
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.locationcomponent.location

class RestaurantMapFragment : Fragment(R.layout.fragment_map_restaurant_alternative) {

    /**
     * Assigned in onViewCreated. The lifecycle forwards below read it and would throw if they ran
     * before then.
     */
    private lateinit var mapView: MapView
    private var mapboxMap: MapboxMap? = null
    private var onMapReady: ((MapboxMap) -> Unit)? = null

    fun whenMapReady(callback: (MapboxMap) -> Unit) {
        // Runs the callback at once when the map is already set. Otherwise it stores the callback,
        // replacing any stored earlier, so only the latest one fires from onViewCreated.
        mapboxMap?.let(callback) ?: run { onMapReady = callback }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapView = view.findViewById(R.id.mapView)
        mapView.location.updateSettings {
            enabled = true
            pulsingEnabled = true
        }
        mapboxMap = mapView.getMapboxMap()
        mapboxMap?.loadStyleUri("mapbox://styles/mapbox/streets-v11")
        onMapReady?.invoke(mapboxMap!!)
    }
}
