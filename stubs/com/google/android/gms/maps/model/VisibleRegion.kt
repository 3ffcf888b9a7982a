// Stand-in for Google Maps' VisibleRegion (Play services can't run here): the part of the world the
// map view shows, as a box.
package com.google.android.gms.maps.model

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)
