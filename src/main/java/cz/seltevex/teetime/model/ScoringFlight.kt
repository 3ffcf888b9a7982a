/*
 * Represents one scoring flight with its golfers, flight number and id read from JSON, and is
 * Serializable.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScoringFlight(
    @field:Expose
    @field:SerializedName("FlightGolfers")
    var golfers: List<ScoringGolfer>? = null,
    @field:Expose
    @field:SerializedName("FlightNum")
    var number: Int = 0,
    @field:Expose
    @field:SerializedName("IdFlight")
    var id: String = ""

) : Serializable {

    /**
     * Unlike the constructor fields, it has no Expose annotation and starts at 0.
     */
    var roundId: Int = 0
}
