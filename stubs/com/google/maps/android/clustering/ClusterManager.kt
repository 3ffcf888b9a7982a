// Stand-in for android-maps-utils' ClusterManager (the Google Maps clustering library isn't served
// here): keeps the items, has its renderer put them on the map when cluster() is called, and, set as
// the map's marker, info window and camera idle listener, passes those events on to the renderer.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.view.DefaultClusterRenderer

open class ClusterManager<T : ClusterItem>(context: Context?, private val map: GoogleMap) :
    GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    fun interface OnClusterItemInfoWindowClickListener<T : ClusterItem> {
        fun onClusterItemInfoWindowClick(item: T)
    }

    private val items = ArrayList<T>()

    /** A new renderer takes the markers of the old one off the map. */
    var renderer: DefaultClusterRenderer<T> = DefaultClusterRenderer(context, map, this)
        set(value) {
            field.clear()
            field = value
        }

    fun addItem(item: T) {
        items.add(item)
    }

    /** The items leave the manager; their markers go at the next cluster(). */
    fun clearItems() {
        items.clear()
    }

    fun cluster() {
        renderer.render(items.toList())
    }

    override fun onCameraIdle() {
        cluster()
    }

    override fun onMarkerClick(marker: Marker): Boolean = renderer.onMarkerClick(marker)

    override fun onInfoWindowClick(marker: Marker) {
        renderer.onInfoWindowClick(marker)
    }
}
