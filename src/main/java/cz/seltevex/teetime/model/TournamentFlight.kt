/*
 * Holds one tournament flight, with its fields mapped to JSON keys through Gson annotations: up to
 * four golfer names, each with an id in the matching numbered slot, plus start hole, start time
 * and flight number. Slots are positional, so golfer2 pairs only with idGolfer2. The golfers
 * property turns the filled slots into a list.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep these defaults, such as an id of -1.
 */
data class TournamentFlight(@Expose @SerializedName("Golfer1") var golfer1: String? = null,
                            @Expose @SerializedName("Golfer2") var golfer2: String? = null,
                            @Expose @SerializedName("Golfer3") var golfer3: String? = null,
                            @Expose @SerializedName("Golfer4") var golfer4: String? = null,
                            @Expose @SerializedName("IdGolfer1") var idGolfer1: Int = -1,
                            @Expose @SerializedName("IdGolfer2") var idGolfer2: Int = -1,
                            @Expose @SerializedName("IdGolfer3") var idGolfer3: Int = -1,
                            @Expose @SerializedName("IdGolfer4") var idGolfer4: Int = -1,
                            @Expose @SerializedName("StartHole") var startHole: String? = null,
                            @Expose @SerializedName("StartTime") var startTime: LocalDateTime? = null,
                            @Expose @SerializedName("FlightNumber") var flightNumber: String = "") {
    fun getStartTimeFormatted(): String {
        // Only the time of day is kept, so a start of 2020-05-01T08:30 gives "08:30".
        return startTime?.toLocalTime().toString()
    }

    /**
     * The list is rebuilt on every read, in slot order; a null or empty name skips its slot, and
     * the slot's id is then never read.
     */
    val golfers: List<Golfer> get() {
        var golfers = ArrayList<Golfer>()

        golfer1?.let { if (it.isNotEmpty()) golfers.add(Golfer(it, idGolfer1)) }
        golfer2?.let { if (it.isNotEmpty()) golfers.add(Golfer(it, idGolfer2)) }
        golfer3?.let { if (it.isNotEmpty()) golfers.add(Golfer(it, idGolfer3)) }
        golfer4?.let { if (it.isNotEmpty()) golfers.add(Golfer(it, idGolfer4)) }

        return golfers
    }

}
