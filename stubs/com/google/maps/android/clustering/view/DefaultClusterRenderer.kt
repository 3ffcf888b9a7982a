// Stand-in for android-maps-utils' DefaultClusterRenderer (the Google Maps clustering library isn't
// served here): draws every item as its own marker (nearby items are not grouped), lets subclasses
// style the marker before it is added, and hands marker and info window clicks to the item listeners.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context?,
    private val map: GoogleMap,
    clusterManager: ClusterManager<T>
) {
    private val rendered = LinkedHashMap<Marker, T>()
    private var itemClickListener: ClusterManager.OnClusterItemClickListener<T>? = null
    private var itemInfoWindowClickListener: ClusterManager.OnClusterItemInfoWindowClickListener<T>? = null

    fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun setOnClusterItemInfoWindowClickListener(listener: ClusterManager.OnClusterItemInfoWindowClickListener<T>?) {
        itemInfoWindowClickListener = listener
    }

    /** Called before each item's marker is added; the default gives the marker the item's title. */
    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {
        markerOptions.title(item.getTitle())
    }

    internal fun render(items: List<T>) {
        clear()
        items.forEach { item ->
            val options = MarkerOptions().position(item.getPosition())
            onBeforeClusterItemRendered(item, options)
            rendered[map.addMarker(options)] = item
        }
    }

    internal fun clear() {
        rendered.keys.forEach { it.remove() }
        rendered.clear()
    }

    /** A click on a marker that is not one of this renderer's items is left to the map. */
    internal fun onMarkerClick(marker: Marker): Boolean {
        val item = rendered[marker] ?: return false
        return itemClickListener?.onClusterItemClick(item) ?: false
    }

    internal fun onInfoWindowClick(marker: Marker) {
        val item = rendered[marker] ?: return
        itemInfoWindowClickListener?.onClusterItemInfoWindowClick(item)
    }
}
