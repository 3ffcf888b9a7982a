/*
 * Loads one golfer's result detail for a tournament and turns it into a flat list of typed rows
 * for display. download picks a golfer id, calls the API, stores the info pairs, rounds and names,
 * then calls reload. reload rebuilds rows only from that stored state plus showFullResults, so it
 * can run again without a new request. Each ViewType row carries a type number used to pick its
 * layout.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class ResultDetailViewModel(application: Application) : BasicViewModel(application, false) {

    var tournamentId: Int? = null
    var golferIdTt: Int? = null
    var golferIdFed: Int? = null
    var showFullResults = false

    var rounds: MutableLiveDataNonnull<List<TournamentRound>> = MutableLiveDataNonnull(listOf())

    val rows: MutableLiveDataNonnull<List<ViewType>> = MutableLiveDataNonnull(listOf())

    var tournamentName: String? = null
    val golferName: MutableLiveData<String?> = MutableLiveData(null)
    var pairs: Map<String, String?> = mapOf()

    fun download() {
        val tournamentId = tournamentId ?: return
        // Federation id is preferred, TeeTime id is the fallback
        val golferId = golferIdFed ?: golferIdTt ?: return
        startLoading()
        // The third argument tells the API which kind of id was sent. Loading stops on both paths,
        // and a response without data leaves all state unchanged.
        ApiCalls.getTournamentResultDetail(tournamentId, golferId, golferIdFed != null, success = {
            it.data?.let { data ->
                golferIdTt = data.results.firstOrNull()?.golferIdTt ?: golferIdTt
                pairs = data.asDictionary()

                rounds.value = data.results
                golferName.value = data.fullName
                tournamentName = data.tournamentName
                reload()
            }
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }

    fun reload() {
        val rows = mutableListOf<ViewType>()

        rows.add(ViewType.empty())

        // Entries with null values are skipped, and info rows keep the map's iteration order.
        pairs.forEach { (key, value) ->
            value?.let { rows.add(ViewType.infoRow(key, value)) }
        }

        rows.add(ViewType.empty())

        // With no rounds the list is: spacer, info rows, spacer, then the optional button and
        // note.
        if (rounds.value.isNotEmpty()) {
            rows.add(ViewType.scorecard(rounds.value))
            rows.add(ViewType.empty())
        }

        if (showFullResults) {
            rows.add(ViewType.fullResults(localized(R.string.FULL_RESULTS)))
        }

        // The note comes only from the first round; notes on later rounds are not shown.
        rounds.value.firstOrNull()?.let { round ->
            round.note?.let { note ->
                rows.add(ViewType.label(note))
            }
        }

        this.rows.value = rows
    }

    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_LABEL_VALUE = 0
            val TYPE_BUTTON = 1
            val TYPE_SCORECARD = 2
            val TYPE_LABEL = 3
        }

        /**
         * Only fullResults rows have a non-null title.
         */
        val title: String? get() = if (this is fullResults) label else null

        class empty : ViewType(TYPE_EMPTY)
        class label(val label: String) : ViewType(TYPE_LABEL)
        class infoRow(val label: String, val value: String?) : ViewType(TYPE_LABEL_VALUE)
        class fullResults(val label: String) : ViewType(TYPE_BUTTON)
        class scorecard(val rounds: List<TournamentRound>) : ViewType(TYPE_SCORECARD)
    }
}
