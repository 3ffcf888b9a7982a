// Stand-in for Google Maps' GoogleMap (Play services and the map renderer can't run here): a plain
// model of the map that keeps its markers and camera position and calls the listeners the code
// sets. Nothing is drawn; a caller (a test) can click a marker, its info window or the map with the
// perform* functions, which act like the user's taps on the real map.
package com.google.android.gms.maps

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(private val view: View) {

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    private val markerList = ArrayList<Marker>()
    private var onMapClickListener: OnMapClickListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private var onInfoWindowClickListener: OnInfoWindowClickListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null

    /** The markers now on the map, in the order they were added. */
    val markers: List<Marker> get() = markerList.toList()

    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    val projection: Projection
        get() {
            val density = view.resources.displayMetrics.density
            return Projection(cameraPosition, view.width / density, view.height / density)
        }

    /**
     * Like the real map, turning the my-location layer on needs a location permission and throws
     * SecurityException without one.
     */
    var isMyLocationEnabled: Boolean = false
        set(value) {
            if (value && !hasLocationPermission()) {
                throw SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
            }
            field = value
        }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options) { markerList.remove(it) }
        markerList.add(marker)
        return marker
    }

    /** The camera moves at once; the idle event follows on the main looper, as on the real map. */
    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        Handler(Looper.getMainLooper()).post { onCameraIdleListener?.onCameraIdle() }
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        onInfoWindowClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    /**
     * A tap on a marker: the listener goes first; unless it returns true (consumed), the map does
     * its default, opening the marker's info window and centring the camera on the marker.
     */
    fun performMarkerClick(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) == true) return
        markerList.forEach { if (it !== marker) it.hideInfoWindow() }
        marker.showInfoWindow()
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, cameraPosition.zoom))
    }

    /** A tap on the marker's open info window. */
    fun performInfoWindowClick(marker: Marker) {
        onInfoWindowClickListener?.onInfoWindowClick(marker)
    }

    /** A tap on the map away from any marker closes an open info window. */
    fun performMapClick(latLng: LatLng) {
        markerList.forEach { it.hideInfoWindow() }
        onMapClickListener?.onMapClick(latLng)
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(view.context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(view.context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}
