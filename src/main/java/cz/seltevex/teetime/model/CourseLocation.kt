/*
 * Describes a course's location, type and hole count, with coordinates read from JSON as strings.
 * distance computes the kilometres to a point and caches them, and formattedDistance formats only
 * that cached value. formattedDistance therefore stays null until distance has run with both
 * coordinates present.
 */
package cz.seltevex.teetime.model

import android.location.Location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.utils.format

open class CourseLocation(
    @Expose
    @SerializedName("Latitude")
    private val _latitude : String? = null,

    @Expose
    @SerializedName("Longitude")
    private val _longitude : String? = null,

    @Expose
    @SerializedName("Type")
    val type : CourseType? = null,

    @Expose
    @SerializedName("HolesCount")
    val holesCount : Int = 0
) : Course(){

    /**
     * Parsed again on each access; a non-numeric string throws NumberFormatException.
     */
    val latitude : Double?
        get() = _latitude?.toDouble()
    val longitude : Double?
        get() = _longitude?.toDouble()

    private var lastestDistance: Double? = null

    /**
     * If either coordinate is missing, the previously cached distance is returned unchanged.
     */
    fun distance(to : GpsCoords) : Double? {
        if(latitude != null && longitude != null){
            val arrayOfFloat  = FloatArray(1)
            Location.distanceBetween(to.latitude, to.longitude, latitude!!, longitude!!, arrayOfFloat)
            // distanceBetween writes metres into the first slot, so 1500 m becomes 1.5.
            lastestDistance = arrayOfFloat.first() / 1000.0
        }
        return lastestDistance
    }

    val formattedDistance
    get() =
        lastestDistance?.let {
            // Below 2 km one decimal place is kept, otherwise none, e.g. "1.5 km" versus "12 km".
            if (it < 2.0){
                it.format(1) + " km"
            }else{
                it.format(0) + " km"
            }
        }
}
