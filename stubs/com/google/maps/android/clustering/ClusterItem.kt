// Stand-in for android-maps-utils' ClusterItem (the Google Maps clustering library isn't served
// here): an item the cluster manager puts on the map.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    fun getPosition(): LatLng
    fun getTitle(): String?
    fun getSnippet(): String?
}
