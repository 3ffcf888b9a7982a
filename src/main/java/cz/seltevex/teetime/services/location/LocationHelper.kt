/*
 * Process-wide holder of one BGLocationService, letting code without a binding read its latest
 * coords; instance stays null until setupInstance runs.
 */
package cz.seltevex.teetime.services.location

class LocationHelper private constructor(val service: BGLocationService) {
    companion object {
        @Volatile
        private var INSTANCE: LocationHelper? = null
        fun setupInstance(service: BGLocationService): LocationHelper {
            // Once set, later calls return the first instance and ignore their service argument.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LocationHelper(service).also { INSTANCE = it }
            }
        }

        val instance: LocationHelper?
            get() = INSTANCE
    }

    val coords: GpsCoords?
        get() = service.coords
}
