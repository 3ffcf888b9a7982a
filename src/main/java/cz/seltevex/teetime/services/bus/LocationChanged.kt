/*
 * An AppEvent carrying the new GpsCoords to bus subscribers.
 */
package cz.seltevex.teetime.services.bus

import cz.seltevex.teetime.services.location.GpsCoords

class LocationChanged(val coord: GpsCoords) : AppEvent()
