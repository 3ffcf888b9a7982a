/*
 * Shows a tournament's rounds as a list of form items. Setting tournamentId downloads the rounds
 * into rounds, and setupForm rebuilds formItems from them. Each round's header passes edit and
 * delete taps to callbacks set by the owner. removeRounds deletes a round on the server and, on
 * success, removes it locally and redraws the form.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.compactString
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class CommunityTournamentRoundsViewModel(application: Application) : FormViewModel(application) {
    /**
     * Assigning an id starts a download straight away; assigning null skips it.
     */
    var tournamentId: Int? = null
        set(value) {
            field = value
            downloadRounds()
        }

    /**
     * Called with the round whose header edit action was tapped; if it is unset, the tap does
     * nothing.
     */
    var editRoundCallback: ((CommunityTournamentRound) -> Unit)? = null
    var deleteRoundCallback: ((CommunityTournamentRound) -> Unit)? = null

    var rounds: MutableList<CommunityTournamentRound> = arrayListOf()

    override fun setupForm() {
        val newItems: MutableList<FormItem> = arrayListOf()

        // With no rounds, noData is set and formItems becomes an empty list.
        if (rounds.isEmpty()) {
            noData.value = true
        } else {
            noData.value = false
            // Each round adds five items: a header numbered from 1, course, stip round, date (null
            // if unset) and a spacer. Two rounds therefore give 10 items, plus 2 trailing spacers.
            for ((i, round) in rounds.withIndex()) {
                newItems.add(
                    HeaderItem("${localized(R.string.ROUND)} ${i + 1}",
                        { editRound(round) },
                        { deleteRound(round) },
                        R.drawable.ic_edit)
                )
                newItems.add(LabelValueItem(localized(R.string.COURSE), round.courseName))
                newItems.add(LabelValueItem(localized(R.string.STIP_ROUND), round.stipRoundName))
                newItems.add(LabelValueItem(localized(R.string.GAME_DATE),
                    round.date?.compactString()))
                newItems.add(EmptyItem())
            }
            newItems.addAll(arrayListOf(EmptyItem(), EmptyItem()))
        }

        formItems.value = newItems
    }

    private fun deleteRound(cat: CommunityTournamentRound) {
        deleteRoundCallback?.let {
            it(cat)
        }
    }

    private fun editRound(cat: CommunityTournamentRound) {
        editRoundCallback?.let {
            it(cat)
        }
    }

    fun downloadRounds() {
        tournamentId?.let {
            ApiCalls.getCommunityTournamentRounds(it,
                success = { result ->
                    result.data?.let { p ->
                        rounds = p.toMutableList()
                        setupForm()
                    }
                    stopLoading()
                },
                error = { error -> stopLoading(error) })
        }
    }

    fun removeRounds(round: CommunityTournamentRound) {
        // The index is taken before the request, and on success the entry at that position is
        // removed.
        val index = rounds.indexOf(round)
        ApiCalls.deleteCommunityTournamentRound(round.idRound,
            success = {
                rounds.removeAt(index)
                setupForm()
                stopLoading()
            },
            error = { error -> stopLoading(error) })
    }
}
