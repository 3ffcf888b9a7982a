/*
 * Loads the live leaderboard rows for the currently selected category and publishes them through
 * the inherited data and loading state.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.services.internet.ApiCalls

class LiveScoringLeaderboardViewModel(application: Application) : CategoryBasedViewModel<LeaderboardRow>(application) {

    override fun download() {
        category.value?.let {
            startLoading()
            // Nothing happens while no category is selected; a null payload keeps the previous
            // rows but still ends loading.
            ApiCalls.getLiveLeaderboard(
                it.id,
                -1,
                { response -> response.data?.let { rows -> data.value = rows }; stopLoading() },
                { stopLoading(it) })
        }
    }
}
