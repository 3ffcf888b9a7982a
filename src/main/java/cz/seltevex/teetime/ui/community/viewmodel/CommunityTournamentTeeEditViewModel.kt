/*
 * Builds and submits the edit form for one tee rule of a community tournament round. Callers set
 * tournamentRoundId, rule and teesOffer before setupForm runs, because the form reads them once to
 * seed its tee, sex and spinner items and publishes the list through formItems. submitTee later
 * reads rule back and sends it with the round id to ApiCalls. The given callback runs only on
 * success.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.localized

class CommunityTournamentTeeEditViewModel(
        application: Application
) : FormViewModel(application) {

    /**
     * Required by submitTee; while it is null, submission is skipped.
     */
    var tournamentRoundId: Int? = null
    var rule = TournamentTee.makeDefault()
    var teesOffer: List<String> = listOf()

    override fun setupForm() {
        val items: MutableList<FormItem> = mutableListOf()

        items.add(TeeItem(
                ListableFormItem(
                        selected = rule.color?.let { StipRoundTee(it) },
                        items = teesOffer.map { StipRoundTee(it) }
                )
        ))

        items.add(SexItem(
                ListableFormItem(
                        selected = SexClass(rule.sex),
                        items = listOf(Sex.male, Sex.female).map { SexClass(it) }
                )
        ))

        items.add(HeaderItem(localized(R.string.DETAIL)))

        items.add(SpinnerItem(rule.hcpFrom, getAllHcps(), localized(R.string.HCP_FROM)))
        items.add(SpinnerItem(rule.hcpTo, getAllHcps(), localized(R.string.HCP_TO)))
        // Ages are stored as numbers but the spinner works on strings, so they are converted to
        // match the entries from getAges.
        items.add(SpinnerItem(rule.ageFrom.toString(), getAges(), localized(R.string.AGE_FROM)))
        items.add(SpinnerItem(rule.ageTo.toString(), getAges(), localized(R.string.AGE_TO)))

        items.add(EmptyItem())
        items.add(EmptyItem())

        formItems.value = items

    }

    fun getAges(): List<String> {
        // The range is inclusive, so this yields 101 entries, from "0" to "100".
        return (0..100).map { i -> i.toString() }
    }

    /**
     * Yields 66 entries: "PRO", then -9 to 54, where -9 becomes "+9" and 0 stays "0", then "BEZ".
     */
    fun getAllHcps(): List<String> {
        // negative values are shown with a "+" sign
        return (listOf("PRO") + (-9..54).map { hcp ->
            hcp.toString().replace("-", "+")
        } + listOf("BEZ")).toList()
    }

    fun submitTee(callback: (() -> Unit)) {
        // Without a round id or a chosen tee colour, the method returns without calling the API or
        // the callback.
        val roundId = this.tournamentRoundId ?: return

        val tee = this.rule.color ?: return

        // On success the callback runs before stopLoading; on error, only stopLoading is called,
        // and it receives the error.
        ApiCalls.submitCommunityTournamentRoundTee(
                this.rule.idRule,
                roundId,
                tee,
                this.rule.hcpFrom,
                this.rule.hcpTo,
                this.rule.ageFrom,
                this.rule.ageTo,
                this.rule.sex,
                success = {
                    callback()
                    stopLoading()
                },
                error = { error ->
                    stopLoading(error)
                }
        )

    }

}
