// Stand-in for Google Maps' Projection (Play services can't run here): works out the visible region
// from the camera and the view's size with the Web Mercator projection the real map uses (the world
// is 256 dp wide at zoom 0 and doubles with every zoom level).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class Projection internal constructor(
    private val camera: CameraPosition,
    private val widthDp: Float,
    private val heightDp: Float
) {
    val visibleRegion: VisibleRegion
        get() {
            val worldSize = 256.0 * 2.0.pow(camera.zoom.toDouble())
            val x = (camera.target.longitude + 180.0) / 360.0
            val latRad = Math.toRadians(camera.target.latitude)
            val y = 0.5 - ln(tan(PI / 4 + latRad / 2)) / (2 * PI)
            val halfW = widthDp / worldSize / 2
            val halfH = heightDp / worldSize / 2
            val west = ((x - halfW) * 360.0 - 180.0).coerceAtLeast(-180.0)
            val east = ((x + halfW) * 360.0 - 180.0).coerceAtMost(180.0)
            val north = latitudeOf((y - halfH).coerceIn(0.0, 1.0))
            val south = latitudeOf((y + halfH).coerceIn(0.0, 1.0))
            return VisibleRegion(LatLngBounds(LatLng(south, west), LatLng(north, east)))
        }

    private fun latitudeOf(y: Double): Double = Math.toDegrees(atan(sinh(PI * (1 - 2 * y))))
}
