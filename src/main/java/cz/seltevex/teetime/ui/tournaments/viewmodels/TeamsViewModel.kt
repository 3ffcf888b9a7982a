/*
 * Loads a tournament's teams for the selected team category, and fetches the category list first
 * when at most one category is loaded. A non-empty category result goes through setCategories,
 * which puts allCategory first, and then on to downloadTeams. downloadTeams needs tournamentId and
 * a selected category id, and it publishes the teams sorted by name together with the noData flag.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized

class TeamsViewModel(application: Application) : CategoryBasedViewModel<TournamentTeam>(application) {

    /**
     * This pseudo-category heads every list set here. When it is selected, its id -1 is sent as
     * the team category id.
     */
    val allCategory = TournamentCategory.create(localized(R.string.ALL), -1)

    init {
        noDataMessage.value = localized(R.string.NO_TEAMS)
    }

    override fun download() {
        val categories = categories.value
        when {
            // A size of one or less means at most allCategory is loaded, so the real categories
            // are fetched first. For example, [All, A, B] has size 3 and goes straight to teams.
            categories.size <= 1 -> downloadTeamCategories()
            else -> downloadTeams()
        }
    }

    private fun downloadTeams() {
        // If the tournament id or the selected category id is missing, no request is made and
        // loading never starts.
        this.tournamentId?.let { tournamentId ->
            this.category.value?.id?.let { teamCategoryId ->
                startLoading()
                ApiCalls.getTeams(tournamentId, teamCategoryId, success = { response: GeneralArrayResponse<TournamentTeam> ->
                    stopLoading()
                    response.data?.let { data: List<TournamentTeam> ->
                        this.data.value = data.sortedWith(compareBy { StringHelper.unaccent(it.name) })
                        noData.value = data.isEmpty()
                    }
                }, error = {
                    stopLoading(it)
                })
            }
        }
    }

    /**
     * An empty category list leaves the list as it is ("All" at most) and ends loading without
     * asking for teams: setting it would select "All" again, which downloads again. A null payload
     * changes nothing.
     */
    fun downloadTeamCategories() {
        this.tournamentId?.let { tournamentId ->
            ApiCalls.getCommunityTournamentTeamCategories(
                tournamentId,
                success = { response: GeneralArrayResponse<CommunityTournamentCategory> ->
                    response.data?.let { categories: List<CommunityTournamentCategory> ->
                        if (categories.isNotEmpty()) {
                            setCategories(categories)
                            downloadTeams()
                        } else {
                            stopLoading()
                        }
                    }
                },
                error = {
                    stopLoading(it)
                }
            )
        }
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        val cats = mutableListOf<TournamentCategory>()
        cats.addAll(categories)
        // For example, [A, B] becomes [All, A, B]. The list is built new, so the caller's list is
        // left unchanged.
        cats.add(0, allCategory)
        super.setCategories(cats)
    }
}
