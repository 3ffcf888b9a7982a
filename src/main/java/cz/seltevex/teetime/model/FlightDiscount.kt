/*
 * Named discount read from JSON, with the percentage kept as a nullable string.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FlightDiscount(
    @Expose @SerializedName("Name") val name: String? = null,
    @Expose @SerializedName("Percentage") val percentage: String? = null
)
