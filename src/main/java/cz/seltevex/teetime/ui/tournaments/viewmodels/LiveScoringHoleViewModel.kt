/*
 * Pairs one hole's golfer scores with the list of scoring golfers they belong to.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.ScoringGolfer

data class LiveScoringHoleViewModel(
    val playerResults: List<GolferLiveHoleScore>, val players: List<ScoringGolfer>
)
