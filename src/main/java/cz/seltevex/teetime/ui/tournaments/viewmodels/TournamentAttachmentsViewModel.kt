/*
 * Fetches a tournament's attachments into tournaments and noData. The request is launched in
 * scopeIO, and both callbacks switch to scopeMainThread before they change LiveData or the loading
 * state. tournamentId must be set before download() does anything.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class TournamentAttachmentsViewModel(application: Application): BasicViewModel(application, true) {

    var tournamentId: Int? = null

    val tournaments = MutableLiveData<List<TournamentAttachment>>(emptyList())

    init {
        noDataMessage.value = localized(R.string.NO_ATTACHMENTS)
        // tournamentId is still null here, so this call returns at once. A caller sets the id and
        // then calls download() again.
        download()
    }

    fun download() {
        val tournamentId = tournamentId ?: return
        startLoading()
        scopeIO.launch {
            ApiCalls.getTournamentAttachments(tournamentId, {
                scopeMainThread.launch {
                    stopLoading()
                    it.data?.let {
                        tournaments.value = it
                    }
                    // This reads the LiveData, so a null payload reports whether the previous list
                    // was empty.
                    noData.value = tournaments.value?.isEmpty()
                }
            }, {
                scopeMainThread.launch {
                    stopLoading(it)
                }
            })
        }
    }
}
