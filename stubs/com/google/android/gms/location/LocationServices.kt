// Stand-in for Google Play services' LocationServices and FusedLocationProviderClient (Play services
// can't run here): the last location is the freshest last known fix of the Android LocationManager's
// enabled providers, or null when there is none.
package com.google.android.gms.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task

class FusedLocationProviderClient internal constructor(private val context: Context) {

    val lastLocation: Task<Location?>
        get() {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return Task(null)
            return try {
                Task(manager.getProviders(true)
                    .mapNotNull { manager.getLastKnownLocation(it) }
                    .maxByOrNull { it.time })
            } catch (e: SecurityException) {
                Task(null, e)
            }
        }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        FusedLocationProviderClient(context.applicationContext ?: context)
}
