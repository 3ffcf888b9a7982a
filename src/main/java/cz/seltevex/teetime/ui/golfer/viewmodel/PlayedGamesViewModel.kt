/*
 * Supplies the played-games screen of a golfer as a list of row descriptors in rows: spacers, a
 * game-type segmented selector, a year picker, and one row for each game that matches the selected
 * type. The observers registered in init make each change of year refetch that year's games and
 * rebuild the rows, while a change of activeType only rebuilds from the cached games.
 * downloadProfile stores idGolfer, loads the golfer info and then fetches games, so downloadGames
 * sends -1 until it has run. prepareOwnGame joins a course's stip round, the game's hole scores
 * and a per-hole handicap stroke split into an OwnGame.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HoleResult
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayedGameType
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundParam
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class PlayedGamesViewModel(
    application: Application
) : BasicViewModel(application) {

    /**
     * Defaults to the current year; the init observer turns each new value into a rebuild plus a
     * refetch.
     */
    val year = MutableLiveDataNonnull(LocalDate.now().year)
    /**
     * Index into the segmented control, in the order reload lists its labels: 0 all, 1 official, 2
     * nonofficial, 3 training.
     */
    val activeType = MutableLiveDataNonnull(0)
    /**
     * Null until the first response with data; reload filters whatever is held here.
     */
    var games : List<PlayedGame>? = null

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    /**
     * Sent as-is by downloadGames, so it stays -1 until downloadProfile assigns it.
     */
    var idGolfer : Int = -1

    val golfer = MutableLiveData<Golfer?>(null)

    init {
        // Shown whenever reload adds no game row for the selected type.
        noDataMessage.value = R.string.NO_GAMES_IN_YEAR.localized()
        viewModelScope.launch {
            year.observeForeverFreshly(Observer {
                reload()
                downloadGames()
            })
            activeType.observeForeverFreshly(Observer {
                reload()
            })
        }
    }

    fun prepareOwnGame(playedGame: PlayedGame, callback : (ownGame: OwnGame) -> Unit) {
        val courseId = playedGame.courseId
        val teeCode = playedGame.tee
        val stipRoundId = playedGame.stipRoundId
        // If any of the three is missing, nothing is requested and the callback never runs.
        if (teeCode != null && courseId != null && stipRoundId != null) {
            // The callback fires only when a round with the game's stipRoundId exists and
            // calculatePlayingData returns a list; otherwise it is silently skipped.
            ApiCalls.getStipRound(courseId, { response ->
                response.data?.let { stipRound ->
                    downloadDetail(playedGame) { scores ->
                        stipRound.firstOrNull { it.id == stipRoundId }?.let { round ->
                            calculatePlayingData(round, teeCode)?.let { data ->
                                val game = OwnGame()
                                game.courseId = courseId
                                game.courseName = playedGame.course
                                game.date = playedGame.date
                                game.gameId = playedGame.idTournament
                                // Taken from the profile loaded by downloadProfile, so both stay
                                // null if it has not finished.
                                game.golferId = golfer.value?.id
                                game.golferName = golfer.value?.fullName
                                game.name = playedGame.name
                                game.note = playedGame.note
                                game.stipRoundId = playedGame.stipRoundId
                                game.teeCode = playedGame.tee
                                game.holes = data.map {
                                    val hole = OwnGameHole()
                                    hole.distance = it.length
                                    hole.hcpIndex = it.hcpIndex
                                    hole.holeIndex = it.holeIndex
                                    hole.par = it.par
                                    hole.myPar = it.myPar
                                    val result = scores.firstOrNull { score ->
                                        score.holeIndex == it.holeIndex
                                    }
                                    // A hole with no matching score gets 0.
                                    hole.score = result?.score ?: 0
                                    hole.holeId = it.holeId
                                    hole
                                }

                                callback(game)
                            }
                        }
                    }
                }
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    /**
     * Returns null unless the round has holes, a tee whose color equals teeCode, the user has a
     * sex, and a param matches both tee color and that sex as norm. hcpIndex and holeId come from
     * round.holes by holeIndex, defaulting to 0, which sorts first. Example: playing handicap 20
     * over 18 holes gives every hole one stroke, then the two holes with the lowest hcpIndex a
     * second, so their myPar is par + 2. A handicap of zero or less leaves myPar equal to par.
     */
    fun calculatePlayingData(round: StipRound, teeCode: String) : List<StipRoundHoleData>? {
        val holes = round.holes
        val tees = round.tees
        val norm = UserManager.current?.sex
        val teeHoles = tees?.firstOrNull { tee -> tee.color == teeCode }?.holes
        val param = round.params?.firstOrNull { it.teeColor == teeCode && it.norm == norm }
        if (holes != null && teeHoles != null && norm != null && param != null) {
            var playingHcp = getPlayingHcp(param, teeHoles)
            val list = teeHoles.map {
                StipRoundHoleData(
                    holeIndex = it.holeIndex,
                    hcpIndex = holes.firstOrNull { h -> h.holeIndex == it.holeIndex }?.hcpIndex ?: 0,
                    holeId =  holes.firstOrNull { h -> h.holeIndex == it.holeIndex }?.holeId ?: 0,
                    length = it.length,
                    par = it.par,
                    myPar = it.par
                )
            }.sortedBy { it.hcpIndex }.toMutableList()
            // Hand out the playing handicap strokes one per hole, hardest holes first
            while (playingHcp > 0) {
                for (hole in list) {
                    hole.myPar++
                    playingHcp--
                    if (playingHcp == 0) {
                        break
                    }
                }
            }
            // Restores course order after the allocation pass used difficulty order.
            return list.sortedBy { it.holeIndex }
        }
        return null
    }

    private fun getPlayingHcp(param: StipRoundParam, teeHoles: List<StipRoundHole>) : Int {
        // Accepts a decimal comma, so "12,4" parses as 12.4; an unparsable or missing value yields
        // 0 strokes.
        var hcp = UserManager.current?.hcp?.replace(",", ".")?.toDoubleOrNull()
        if (hcp != null) {
            return HcpHelper.getPlayingHcp(param, hcp, teeHoles)
        }
        return 0
    }

    /**
     * Uses the logged-in user's id, not idGolfer, and passes only the scores of the first result.
     * stopLoading runs before the callback, and the callback is skipped when data or scores are
     * absent.
     */
    fun downloadDetail(game: PlayedGame, callback : (details: List<HoleResult>) -> Unit) {
        val golferId = UserManager.current?.id
        val idTournament = game.idTournament
        if (golferId != null && idTournament != null) {
            startLoading()
            ApiCalls.getTournamentResultDetail(
                idTournament, golferId, false, { response ->
                    stopLoading()
                    response.data?.let { data ->
                        data.results.firstOrNull()?.scores?.let {
                            callback(it)
                        }
                    }
                }, { stopLoading(it) })
        }
    }

    fun downloadProfile(idGolfer: Int) {
        // Set before the request so that downloadGames, called from the response, fetches this
        // golfer's games.
        this.idGolfer = idGolfer
        startLoading()
        ApiCalls.getPersonalPage(idGolfer, year.value, true, { response ->
            response.data?.golferInfo?.let {
                golfer.value = it
                // Overwrites the id in the received info with the requested one.
                golfer.value?.id = idGolfer
            }
            // Runs even without golferInfo; its own stopLoading ends the loading started here.
            downloadGames()
        }, { stopLoading(it) })
    }

    fun deleteOwnGame(ownGame: PlayedGame) {
        ownGame.idTournament?.let {  tournamentId ->
            startLoading()
            // On success the list is refetched, and that request ends the loading.
            ApiCalls.deleteOwnGame(tournamentId, { downloadGames() }, { stopLoading(it) })
        }
    }

    fun downloadGames() {
        startLoading()
        ApiCalls.getPlayedGames(idGolfer, year.value, { response ->
            response.data?.let {
                games = it
                reload()
            }
            // Also rebuilds when data is null, so the rows keep the previously cached games.
            reload()
            stopLoading()
        }, { stopLoading(it) })
    }

    /**
     * Rebuilds all rows in a fixed order (spacer, selector, spacer, year picker, spacer, games,
     * spacer) and publishes them at once through rows.
     */
    private fun reload() {
        val list = mutableListOf<ViewType>()
        var found = false
        list.add(ViewType.empty())
        list.add(ViewType.typeSelector(SegmentedControlItem(R.string.GAME_PARAMETERS.localized(), listOf(R.string.ALL.localized(), R.string.OFFICIAL_GAMES.localized(), R.string.NONOFFICIAL_GAMES.localized(), R.string.TRAINING_GAMES.localized()), activeType.value)))
        list.add(ViewType.empty())
        list.add(ViewType.yearPicker(year.value, getYears()))
        list.add(ViewType.empty())
        this.games?.forEach { game ->
            if ((activeType.value == 0) || (activeType.value == 1 && game.type == PlayedGameType.official) || (activeType.value == 2 && game.type == PlayedGameType.nonofficial) || (activeType.value == 3 && game.type == PlayedGameType.training)) {
                list.add(ViewType.game(game))
                found = true
            }
        }
        noData.value = !found
        list.add(ViewType.empty())
        rows.value = list
    }

    /**
     * Lists years from the golfer's registration year up to the current one, newest first;
     * registered three years ago gives four entries. A registration year after the current one
     * gives an empty list, and without a loaded golfer only the current year is returned.
     */
    fun getYears() : List<Int> {
        val currentYear = LocalDate.now().year
        golfer.value?.registeredFrom?.let { startYear ->
            val years = mutableListOf<Int>()
            if (startYear.year <= currentYear) {
                for (year in startYear.year..currentYear) {
                    years.add(year)
                }
            }
            return years.reversed()
        } ?: kotlin.run {
            return listOf(currentYear).reversed()
        }
    }

    /**
     * Each subclass carries one of the companion codes in type, which tells the row kinds apart.
     */
    sealed class ViewType(
        val type: Int
    ) {
        class empty : ViewType(TYPE_EMPTY)
        class typeSelector(val item: SegmentedControlItem) : ViewType(TYPE_SEGMENTER)
        class game(val game: PlayedGame) : ViewType(TYPE_GAME)
        class yearPicker(val year : Int, val years : List<Int>) : ViewType(TYPE_YEAR_PICKER)

        companion object {
            val TYPE_GAME = 0
            val TYPE_EMPTY = -1
            val TYPE_YEAR_PICKER = 1
            val TYPE_SEGMENTER = 2
        }
    }

}
