// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (Play services can't run here): an
// update turns the map's current camera position into the new one.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate =
        CameraUpdate { cameraPosition }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate { CameraPosition(latLng, zoom) }
}
