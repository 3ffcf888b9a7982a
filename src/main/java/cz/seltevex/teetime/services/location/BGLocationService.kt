/*
 * Bound Android service that follows the device position through the GPS and network providers,
 * keeps the latest fix as GpsCoords and posts a LocationChanged event on the bus for each update.
 * A client binds through LocalBinder, calls start with an Activity to check or request
 * fine-location permission and register for updates, then reads coords or listens on the bus; stop
 * unregisters. start also seeds coords from the most accurate cached fix, so a value can exist
 * before the first callback arrives. The companion adds midpoint and distance helpers for LatLng
 * pairs.
 */
package cz.seltevex.teetime.services.location

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.model.LatLng
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LocationChanged
import kotlin.math.abs
import kotlin.math.max

class BGLocationService : Service(), LocationListener {
    private var coord: GpsCoords? = null
    private val binder = LocalBinder()
    /**
     * Limits the permission dialog to one request per service instance; later denied starts just
     * return false.
     */
    private var askedThisSession = false
    /**
     * Not assigned in this class; reading it before something sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationHelper: LocationHelper
    private lateinit var locationManager: LocationManager
    /**
     * Guards against registering the listener twice on repeated start calls.
     */
    private var isRunning = false

    override fun onCreate() {
        super.onCreate()
        // Must run before start, stop or lastKnownLocation, which all use the manager.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    val coords: GpsCoords?
        get() = coord

    /**
     * Returns true only when permission is granted and registration raised no exception.
     */
    fun start(activity: Activity): Boolean {
        return try {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                isRunning = false
                if (!askedThisSession) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
                }
                askedThisSession = true
                false
            } else {
                if (!isRunning) {
                    // The listener overload delivers callbacks on the calling thread's Looper, so
                    // a thread without one gets one prepared here.
                    if (Looper.myLooper() == null) {
                        Looper.prepare()
                    }
                    // Both providers report at most every 10000 ms or 50 m and feed the same
                    // onLocationChanged, so coord holds whichever provider reported last.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 50f, this)
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 50f, this)
                    isRunning = true
                }
                // Runs even when already registered, refreshing coord; stays null if no provider
                // has a cached fix.
                coord = GpsCoords.fromLocation(lastKnownLocation)
                true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isRunning = false
            false
        }
    }

    // Most accurate last known fix across all enabled providers
    private val lastKnownLocation: Location?
        private get() {
            var bestLocation: Location? = null
            try {
                val providers = locationManager.getProviders(true)
                for (provider in providers) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Exits the whole getter, not just this provider, when permission is
                        // missing.
                        return null
                    }
                    val l = locationManager.getLastKnownLocation(provider) ?: continue
                    // A smaller accuracy value means a tighter radius: cached fixes of 30 m and 12
                    // m keep the 12 m one.
                    if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        bestLocation = l
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bestLocation
        }

    val isGranted: Boolean
        get() = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun stop() {
        try {
            // One call drops both provider registrations because they share this listener.
            locationManager.removeUpdates(this)
            isRunning = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLocationChanged(loc: Location) {
        val broadcastIntent = Intent()
        broadcastIntent.putExtra("latutide", loc.latitude)
        broadcastIntent.putExtra("longitude", loc.longitude)
        // fromLocation returns non-null for a non-null Location, so every callback posts an event.
        coord = GpsCoords.fromLocation(loc)
        if (coord != null) {
            BusProvider.postEvent(LocationChanged(coord!!))
        }
    }

    override fun onProviderDisabled(provider: String) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    inner class LocalBinder : Binder() {
        fun getService(): BGLocationService {
            return this@BGLocationService
        }
    }

    companion object {
        /**
         * The larger value minus half the gap is the mean: latitudes 50 and 49 give 50 - 0.5 =
         * 49.5.
         */
        fun calcCenter(one: LatLng, two: LatLng): LatLng {
            return LatLng(max(one.latitude, two.latitude) - abs(one.latitude - two.latitude) / 2, max(one.longitude, two.longitude) - abs(one.longitude - two.longitude) / 2)
        }

        fun distanceBetween(one: LatLng, two: LatLng): Double {
            val f = FloatArray(1)
            // Writes the distance in meters into f[0]; a one-element array receives no bearings.
            Location.distanceBetween(one.latitude, one.longitude, two.latitude, two.longitude, f)
            return f[0].toDouble()
        }
    }
}
