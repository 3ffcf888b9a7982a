/*
 * Holds a timelist reply of flights, a read-tracked resource note and a plain device note string;
 * all three are nullable and have no defaults.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.ReservationFlight

data class TimelistResponse (
    @SerializedName("Flights")
    @Expose
    val flights: List<ReservationFlight>?,
    @SerializedName("Note")
    @Expose
    val note: ResourceNote?,
    @SerializedName("DeviceNote")
    @Expose
    val deviceNote: String?,
)
