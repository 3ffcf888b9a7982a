/*
 * Extends CourseLocation with a machine type read from the MachineType key, passing location,
 * course type and hole count straight to the parent constructor.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SaleProductCourse constructor(
    @field:Expose
    @field:SerializedName("MachineType")
    val machineType: String = "",

    _latitude: String? = null,
    _longitude: String? = null,
    type: CourseType? = null,
    holesCount: Int = 0

) : CourseLocation(_latitude, _longitude, type, holesCount)
