/*
 * Keeps the editing state for a community tournament's start list: its rounds, the flights of each
 * round and the registered golfers not yet placed in a flight. Setting the tournament id downloads
 * the rounds and selects the first. downloadStartlist then loads every round's flights, appends an
 * empty flight to each, selects round 1 and, by default, loads the registrations, whose setter
 * rebuilds the unassigned list. Add, remove, swap and move calls send the selected round's
 * idRound, and most of their error paths end the loading state and reload the start list without
 * registrations.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.StringHelper

import org.threeten.bp.LocalDateTime

class CommunityTournamentStartlistViewModel(application: Application) : BasicViewModel(application, false) {
    var allRegistrations = listOf<TournamentRegistration>()
        set(value) {
            field = value
            displayUnassignedRegistrations()
        }
    /**
     * Golfers absent from the current round's flights, sorted by name with accents removed; stays
     * null until registrations are first assigned.
     */
    val registered = MutableLiveData<List<Golfer>?>(null)
    private var tournamentId: Int? = null
    private var tournamentRound: CommunityTournamentRound? = null
    private var tournamentRounds: List<CommunityTournamentRound> = emptyList()

    fun getTournamentId() = tournamentId
    fun setTournamentId(id: Int?) {
        tournamentId = id
        // A null id leaves the rounds and the selected round as they were.
        downloadRounds()
    }

    fun getTournamentRound() = tournamentRound
    fun setTournamentRound(tournamentRound: CommunityTournamentRound?) {
        this.tournamentRound = tournamentRound
    }

    fun getTournamentRounds() = tournamentRounds
    fun setTournamentRounds(tournamentRounds: List<CommunityTournamentRound>) {
        this.tournamentRounds = tournamentRounds
    }

    fun getAllData() = allData
    fun setAllData(allData: MutableLiveData<List<TournamentStartlistResponse>?>) {
        this.allData = allData
    }

    private var allData = MutableLiveData<List<TournamentStartlistResponse>?>(null)

    /**
     * 1-based index into allData; downloadStartlist resets it to 1.
     */
    val roundNumber = MutableLiveData<Int?>(null)

    fun getFlightsCount(): Int {
        return getThisRoundData().size
    }

    fun getRoundsData() = allData.value ?: emptyList()

    fun getThisRoundData(): List<TournamentFlight> {
        return allData.value?.let { list ->
            roundNumber.value?.let { roundNum ->
                if (roundNum <= list.size) {
                    list[roundNum - 1].data
                } else {
                    emptyList()
                }
            }
        } ?: emptyList()
    }

    /**
     * True when any golfer in any flight of the current round has this id.
     */
    private fun starlistContainsId(model: CommunityTournamentStartlistViewModel, id: Int) =
        model.getThisRoundData().any { tournamentFlight -> tournamentFlight.golfers.any { it.id == id } }

    private fun displayUnassignedRegistrations() {
        val list = allRegistrations.filter { !starlistContainsId(this, it.id) }.sortedBy { StringHelper.unaccent(it.name) }
        // When at least one golfer is already placed, a DummyGolfer with id -1 is put first, so
        // three unassigned golfers give four entries.
        if (getThisRoundData().any { it.golfers.isNotEmpty() }) {
            val newList = mutableListOf<Golfer>(DummyGolfer("", -1))
            newList.addAll(list)
            registered.value = newList
        } else {
            registered.value = list
        }
    }

    fun downloadRounds() {
        tournamentId?.let { tId ->
            ApiCalls.getCommunityTournamentRounds(tId, { result ->
                result.data?.let {
                    setTournamentRounds(it)
                    // Edit methods do nothing while tournamentRound is null, so they have no
                    // effect until this callback has run.
                    setTournamentRound(it.firstOrNull())
                }
                stopLoading()
            }, this::stopLoading)
        }
    }

    fun downloadRegs() {
        tournamentId?.let { tId ->
            ApiCalls.getTournamentRegistrations(tId, -1, { result ->
                result.data?.data?.let {
                    allRegistrations = it
                }
                stopLoading()
            }, this::stopLoading)
        }
    }

    /**
     * flightNum is the 0-based position in getThisRoundData, while the server receives that
     * flight's own flightNumber and start time.
     */
    fun addGolferToFlight(golfer: Golfer, flightNum: Int, orderInFlight: Int) {
        tournamentRound?.let { tRound ->
            val start = getThisRoundData()[flightNum].startTime
            ApiCalls.addGolferToCommunityFlight(
                tRound.idRound,
                golfer.id,
                getThisRoundData()[flightNum].flightNumber,
                orderInFlight,
                null,
                start,
                success = {
                    checkEmptyLastFlight()
                    stopLoading()
                }, error = {
                    stopLoading(it)
                    downloadStartlist(false)
                }
            )
        }
    }

    fun moveFlight(flight: TournamentFlight, num: String, time: LocalDateTime) {
        // The new time is stored on the local flight even when no request is sent.
        flight.startTime = time
        tournamentRound?.let { tRound ->
            if (flight.golfers.isNotEmpty()) {
                ApiCalls.moveCommunityFlight(tRound.idRound, num, time, { result ->
                    downloadStartlist()
                }, this::stopLoading)
            }
        }
    }

    fun removeGolferFromFlight(golfer: Golfer) {
        tournamentRound?.let { tRound ->
            ApiCalls.removeGolferFromCommunityFlight(
                tRound.idRound,
                golfer.id,
                success = {
                    stopLoading()
                }, error = {
                    stopLoading(it)
                    downloadStartlist(false)
                }
            )
        }
    }

    /**
     * The old golfer's id is sent before the new one.
     */
    fun swapGolfersInFlight(golferNew: Golfer, golferOld: Golfer) {
        tournamentRound?.let { tRound ->
            ApiCalls.swapGolferInCommunityFlight(
                tRound.idRound,
                golferOld.id,
                golferNew.id,
                success = {
                    stopLoading()
                }, error = {
                    stopLoading(it)
                    downloadStartlist(false)
                }
            )
        }
    }

    /**
     * Unlike the other edits, this starts loading itself and sends the add only after the removal
     * succeeds; a failure in either step reloads the start list.
     */
    fun swapGolferToEmpty(golfer: Golfer, flightNum: Int, orderInFlight: Int) {
        tournamentRound?.let { tRound ->
            val start = getThisRoundData()[flightNum].startTime
            startLoading()
            ApiCalls.removeGolferFromCommunityFlight(
                tRound.idRound,
                golfer.id,
                success = {
                    ApiCalls.addGolferToCommunityFlight(
                        tRound.idRound,
                        golfer.id,
                        getThisRoundData()[flightNum].flightNumber,
                        orderInFlight,
                        null,
                        start,
                        success = {
                            checkEmptyLastFlight()
                            stopLoading()
                        }, error = {
                            stopLoading(it)
                            downloadStartlist(false)
                        }
                    )
                }, error = {
                    stopLoading(it)
                    downloadStartlist(false)
                }
            )
        }
    }


    /**
     * Appends a flight after the current round's last flight, with the same start hole and a start
     * 10 minutes later: a last flight at 08:20 gives one at 08:30, and a missing start gives a
     * missing start. A round with no flights gets one flight starting at the round's date.
     */
    fun checkEmptyLastFlight() {
        val newData = allData.value
        roundNumber.value?.let { num ->
            if (newData != null) {
                if (num <= newData.size) {
                    // Works on a copy of the flights, which is then stored back into the response
                    // object.
                    val thisRoundData = newData[num - 1].data.toMutableList()
                    thisRoundData.lastOrNull()?.let { last ->
                        var nextTime: LocalDateTime? = null
                        last.startTime?.let { start ->
                            nextTime = start.plusMinutes(10)
                        }
                        thisRoundData.add(TournamentFlight(startTime = nextTime, startHole = last.startHole))
                        newData[num - 1].data = thisRoundData
                        // Reassigning the same list object is what notifies observers of the
                        // change.
                        allData.value = newData
                    } ?: run {
                        if (newData[num - 1].data.isEmpty()) {
                            thisRoundData.add(TournamentFlight(startTime = newData[num - 1].date))
                            newData[num - 1].data = thisRoundData
                            allData.value = newData
                        }
                    }
                }
            }
        }
    }

    fun downloadStartlist(includeRegistrations: Boolean = true) {
        tournamentId?.let { tId ->
            ApiCalls.getTournamentStartlist(tId, -1, { result ->
                result.data?.let { data ->
                    data.forEach { d -> d.addEmptyFlightToEnd() }
                    // Each round already ends with an empty flight here, added by
                    // addEmptyFlightToEnd.
                    allData.value = data
                    roundNumber.value = 1
                }
                // Without registrations, registered is not rebuilt and the loading state ends
                // here; otherwise downloadRegs ends it.
                if (includeRegistrations) {
                    downloadRegs()
                } else {
                    stopLoading()
                }
            }, this::stopLoading)
        }
    }

    /**
     * The round is generated on the server from dateTime and flightSize; the result replaces all
     * rounds' flights.
     */
    fun generateStartlist(dateTime: LocalDateTime, flightSize: Int) {
        tournamentRound?.let { tRound ->
            ApiCalls.generateCommunityTournamentStartList(tRound.idRound, -1, dateTime, flightSize, 10, success = { result ->
                result.data?.let { data ->
                    data.forEach { d -> d.addEmptyFlightToEnd() }
                    allData.value = data
                    // Only a round number of 0 is reset to 1; a null number stays null, so
                    // getThisRoundData returns an empty list until it is set.
                    roundNumber.value?.let {
                        if (it == 0) {
                            roundNumber.value = 1
                        }
                    }
                }
                stopLoading()
            }, this::stopLoading)
        }
    }
}
