// Stand-in for Google Maps' MarkerOptions (Play services can't run here): the settings a marker is
// added to the map with; each setter returns the options so calls chain.
package com.google.android.gms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var isFlat: Boolean = false
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }

    fun title(title: String?): MarkerOptions = apply { this.title = title }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }

    fun flat(flat: Boolean): MarkerOptions = apply { isFlat = flat }
}
