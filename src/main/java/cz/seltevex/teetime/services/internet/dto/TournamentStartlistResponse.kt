package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.TournamentFlight

import org.threeten.bp.LocalDateTime

/**
 * Start list of one round: its flights, read from "Flights", and the round's start, from "Date".
 */
class TournamentStartlistResponse : TournamentDataResponse<TournamentFlight>() {
    @SerializedName("Flights")
    @Expose
    override var data: List<TournamentFlight> = listOf()

    @SerializedName("Date")
    @Expose
    val date: LocalDateTime? = null

    /**
     * Appends an empty flight, so the list always ends with a free one: 10 minutes after the last
     * flight and on its start hole (no time when the last has none), or at date when the round has
     * no flights yet.
     */
    fun addEmptyFlightToEnd() {
        val last = data.lastOrNull()
        data = data + if (last != null) {
            TournamentFlight(startTime = last.startTime?.plusMinutes(10), startHole = last.startHole)
        } else {
            TournamentFlight(startTime = date)
        }
    }
}
