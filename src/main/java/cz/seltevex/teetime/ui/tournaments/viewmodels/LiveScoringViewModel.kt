/*
 * Tracks the tournament chosen for live scoring, the categories fetched for it, and the flights of
 * one round with the current user's place among them. Setting idTournament triggers a categories
 * download through a permanent observer. Flights are fetched only when downloadFlights is called,
 * and only once idTournamentRound, the tournament id and a logged-in user are all present. Results
 * arrive in callbacks that write into the LiveData fields.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel

class LiveScoringViewModel(application: Application) : BasicViewModel(application) {
    val categories = MutableLiveData<List<TournamentCategory>>(emptyList())
    val flights = MutableLiveData<List<ScoringFlight>?>(null)
    var myFlightIndex: Int? = null
    var idTournamentRound: Int? = null
    var idCourse: Int? = null
    var showRefreshments: Boolean = false

    val idTournament = MutableLiveData<Int?>(null)

    init {
        viewModelScope.run {
            // Each non-null value set, even a repeat of the current id, starts a new categories
            // download; null is ignored.
            idTournament.observeForever {
                if (it != null) {
                    downloadCategories()
                }
            }
        }
    }

    fun downloadCategories() {
        idTournament.value?.let {
            // No startLoading precedes this call, yet a failure still reports its error through
            // stopLoading.
            ApiCalls.getTournamentCategories(it, { response ->
                categories.value = response.data
            }, { stopLoading(it) })
        }
    }

    fun downloadFlights() {
        // Copied into locals so the null checks below smart-cast the values that the callback
        // later captures.
        val idTournamentRound = idTournamentRound
        val idTournament = idTournament.value
        val userId = UserManager.current?.id
        if (idTournamentRound != null && idTournament != null && userId != null) {
            startLoading()
            ApiCalls.getLiveScoringFlights(userId,
                idTournamentRound,
                idTournament,
                { response ->
                    response.data?.let {
                        // Stamps each flight with the round id captured when the request was made.
                        it.forEach { it.roundId = idTournamentRound }
                        // Index of the flight the current user plays in, -1 if none
                        UserManager.current?.id?.let { userId ->
                            this.myFlightIndex =
                                it.indexOfFirst { it.golfers?.any { it.idGolfer == userId } == true }
                        }
                        // myFlightIndex is already set here, so observers of flights read the
                        // matching index.
                        flights.value = it
                    }
                    stopLoading()
                },
                { stopLoading(it) })
        }
    }
}
