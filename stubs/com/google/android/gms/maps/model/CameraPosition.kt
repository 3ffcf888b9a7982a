// Stand-in for Google Maps' CameraPosition (Play services can't run here): where the camera looks
// and at which zoom level.
package com.google.android.gms.maps.model

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
