/*
 * Builds the rows of a live-scoring flight screen from three live values: flight (golfers and
 * round), holes and subtotals. Any change to one of them rebuilds rows through setupRows.
 * downloadScore fetches the flight's live results and updateData splits them into per-hole view
 * models and per-subtotal value lists. postData sends the entered scores, then re-downloads once
 * every post has answered. A Timer can repeat the download every minute. flight must be set first,
 * because without golfers and a round id nothing is fetched or posted.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiveScoringFlightViewModel(application: Application) :
    BasicViewModel(application, true) {

    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())
    val holes = MutableLiveData<List<LiveScoringHoleViewModel>?>(null)
    val subtotals = MutableLiveData<Map<String, List<String>>?>(null)
    val flight = MutableLiveData<ScoringFlight?>(null)

    private var timer: Timer? = null

    init {
        // These observers never detach, so each change of flight, holes or subtotals rebuilds rows
        // from the current values of all three.
        flight.observeForever { setupRows() }
        holes.observeForever { setupRows() }
        subtotals.observeForever { setupRows() }
    }

    fun destorySelfcheckinTimer() {
        timer?.cancel()
        timer = null
    }

    fun createSelfchekinTimer() {
        // Cancelling first keeps at most one schedule alive when this is called repeatedly.
        destorySelfcheckinTimer()
        timer = Timer().also {
            it.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    downloadScore()
                }
            }, 60000, 60000)
        }
    }

    fun downloadScore() {
        val idGolfer = flight.value?.golfers?.map { it.idGolfer }
        val round = flight.value?.roundId
        if (idGolfer != null && round != null) {
            // The loading state appears only on the first load, while no holes exist yet, so
            // periodic refreshes stay silent.
            if (holes.value == null)
                startLoading()
            ApiCalls.getLiveFlightScore(idGolfer, round, success = {
                val flightScores = it.data
                if (flightScores == null)
                    holes.value = null
                else
                    updateData(flightScores)
                stopLoading()
            }) { stopLoading(it) }
        }
    }

    fun updateData(data: List<GolferLiveResult>) {
        val holesVM = mutableListOf<LiveScoringHoleViewModel>()
        val subtotalMap = mutableMapOf<String, List<String>>()
        // The hole count comes from the first golfer's results, e.g. 18 results give holes 1..18.
        // An empty list gives no hole rows.
        val numHoles = data.firstOrNull()?.results?.size
        val golfers = flight.value?.golfers
        // Copies each golfer's id into that golfer's hole scores, so the mixed per-hole lists
        // still tell whose score is whose.
        data.forEach { result ->
            result.results?.forEach { it.idGolfer = result.idGolfer }
        }

        if (numHoles != null && golfers != null)
            for (hole in 1..numHoles) {
                // With three golfers, hole 5 collects the three scores whose holeNumber is 5, in
                // data order.
                val scores = data.flatMap { it.results ?: listOf() }.filter { it.holeNumber == hole }
                holesVM.add(LiveScoringHoleViewModel(scores, golfers))
            }

        // A subtotal name that several golfers share is simply recomputed. Each map value holds
        // one entry per golfer that has that name.
        val titles = data.map { it.subtotal!!.map { subtotal -> subtotal.name } }
        titles.forEach {
            it.forEach {
                subtotalMap[it] = data
                    .flatMap { result -> result.subtotal!! }
                    .filter { subtotal -> subtotal.name == it }
                    .map { subtotal -> subtotal.value!! }
            }
        }

        // Setting subtotals and then holes fires the observers, so rows are rebuilt after each
        // assignment.
        subtotals.value = subtotalMap
        holes.value = holesVM
    }

    fun postData(scores: List<GolferLiveHoleScore>) {
        val roundId = flight.value?.roundId
        // Holds the scores still waiting for an answer. Each success or failure callback removes
        // its own score.
        val postedScores = scores.toMutableList()
        // Without a round id nothing is posted, the list never empties, and no refresh follows.
        if (roundId != null) {
            setupRows()
            scores.forEach { score ->
                ApiCalls.postLiveScore(score.idGolfer, roundId, score,
                    {
                        postedScores.remove(score)
                    }) {
                    postedScores.remove(score)
                    stopLoading(it)
                }
            }
        }

        // Wait up to 10 x 500 ms for all posts to finish; refresh only if they did
        scopeIO.launch {
            repeat(10) {
                delay(500)
                if (postedScores.isEmpty()) {
                    scopeMainThread.launch {
                        downloadScore()
                    }
                    // Ending the coroutine here makes sure the refresh runs at most once.
                    return@launch
                }
            }
        }

    }

    /**
     * The order is the players row (only when golfers are known), one row per hole, then one row
     * per subtotal in map order. An Empty row always comes last, even when nothing else is
     * present.
     */
    fun setupRows() {
        val rows = mutableListOf<ViewType>()
        flight.value?.golfers?.let { ViewType.Players(it) }?.let { rows.add(it) }
        holes.value?.forEach {
            rows.add(ViewType.Hole(it))
        }
        subtotals.value?.forEach {
            rows.add(ViewType.Subtotal(it.key, it.value))
        }
        rows.add(ViewType.Empty())

        this.rows.value = rows
    }

    /**
     * The integer type lets a list adapter choose a layout for each row. Empty uses -1.
     */
    sealed class ViewType(val type: Int) {
        class Players(val players: List<ScoringGolfer>) : ViewType(TYPE_PLAYERS)
        class Hole(val hole: LiveScoringHoleViewModel) : ViewType(TYPE_HOLE)
        class Subtotal(val name: String, val values: List<String>) : ViewType(TYPE_SUBTOTAL)
        class Empty : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_HOLE = 0
            val TYPE_SUBTOTAL = 1
            val TYPE_PLAYERS = 2
            val TYPE_EMPTY = -1
        }
    }
}
