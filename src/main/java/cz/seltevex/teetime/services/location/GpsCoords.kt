/*
 * Immutable position snapshot of latitude, longitude and accuracy in meters; fromLocation converts
 * a platform Location and passes null through.
 */
package cz.seltevex.teetime.services.location

import android.location.Location

data class GpsCoords(val latitude: Double, val longitude: Double, val accuracy: Double) {
    companion object {
        fun fromLocation(loc: Location?): GpsCoords? {
            return if (loc == null) {
                null
            } else GpsCoords(loc.latitude, loc.longitude, loc.accuracy.toDouble())
        }
    }
}
