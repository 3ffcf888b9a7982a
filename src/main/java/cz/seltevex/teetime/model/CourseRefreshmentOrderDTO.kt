/*
 * Carries a refreshment order for Gson to serialize: customer and course ids, the offered items
 * with their amounts and unit prices, one currency and the GPS position as strings.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CourseRefreshmentOrderDTO (
        @SerializedName("IdCustomer")
        @Expose
        var idGolfer: Int,

        @SerializedName("IdCourse")
        @Expose
        var idCourse: Int,

        @SerializedName("Items")
        @Expose
        var items: List<CourseRefreshmentOffer>,

        @SerializedName("Currency")
        @Expose
        var currency: String,

        @SerializedName("GPSLatitude")
        @Expose
        var latitude: String,

        @SerializedName("GPSLongitude")
        @Expose
       var longitude: String

)
