// Stand-in for Google Maps' MapsInitializer (Play services can't run here): the map stand-ins need
// no native library, so initializing only records that it was done.
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
