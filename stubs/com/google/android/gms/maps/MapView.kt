// Stand-in for Google Maps' MapView (Play services and the map renderer can't run here): a plain
// layout that owns one GoogleMap model and hands it to getMapAsync callbacks on the main looper.
// The lifecycle calls the real view passes to its renderer have nothing to drive here.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap(this)

    fun onCreate(savedInstanceState: Bundle?) {
        // Nothing to restore: the map model lives as long as this view.
    }

    fun onStart() {
        // No renderer to start.
    }

    fun onResume() {
        // No renderer to resume.
    }

    fun onPause() {
        // No renderer to pause.
    }

    fun onStop() {
        // No renderer to stop.
    }

    fun onDestroy() {
        // No renderer to release.
    }

    fun onLowMemory() {
        // The map model holds no caches to trim.
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
