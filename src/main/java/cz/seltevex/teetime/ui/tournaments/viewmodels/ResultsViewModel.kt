/*
 * Loads the results for the selected category into the shared data and attachments. A request
 * needs both a tournament id and a category. The empty message is shown only when there are no
 * results and no attachments.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.utils.localized

class ResultsViewModel(application: Application) : CategoryBasedViewModel<TournamentResult>(application) {

    init {
        noDataMessage.value = localized(R.string.NO_RESULTS)
    }

    override fun download() {
        // The tournament id is only checked here; the request is keyed by the category id alone.
        tournamentId ?: return
        val catId = category.value?.id ?: return

        startLoading()
        ApiCalls.getTournamentResults(catId, success = { response ->
            stopLoading()
            response.data?.apply {
                this@ResultsViewModel.data.value = data
                this@ResultsViewModel.attachments.value = attachments
                noData.value = data.isEmpty() && attachments.isNullOrEmpty()
            }
        }, error = { error ->
            stopLoading(error)
        })
    }
}
