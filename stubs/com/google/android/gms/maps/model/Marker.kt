// Stand-in for Google Maps' Marker (Play services can't run here): a marker the map keeps, made from
// the options it was added with; removing it takes it off its map.
package com.google.android.gms.maps.model

class Marker internal constructor(options: MarkerOptions, private val onRemove: (Marker) -> Unit) {
    val position: LatLng = options.position ?: LatLng(0.0, 0.0)
    val title: String? = options.title
    val icon: BitmapDescriptor? = options.icon
    val isFlat: Boolean = options.isFlat

    var isInfoWindowShown = false
        private set

    fun showInfoWindow() {
        isInfoWindowShown = true
    }

    fun hideInfoWindow() {
        isInfoWindowShown = false
    }

    fun remove() {
        isInfoWindowShown = false
        onRemove(this)
    }
}
