/*
 * Lists the offered simulator durations read from AvailableDurations, defaulting to an empty list.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.SimulatorDuration

data class SimulatorDurationsResponse (
    @SerializedName("AvailableDurations")
    @Expose
    val durations: List<SimulatorDuration> = listOf(),
)
