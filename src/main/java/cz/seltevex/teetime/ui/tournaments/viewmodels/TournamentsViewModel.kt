/*
 * Loads tournaments from the API when created and publishes them through the tournaments LiveData,
 * with loading and empty-state flags kept by the base class. Each request runs on the IO scope,
 * and its callbacks switch to the main scope before calling stopLoading or writing LiveData. The
 * full list has favorites moved to the front, while registration results are marked as open
 * registrations.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class TournamentsViewModel(application: Application) : BasicViewModel(application, true) {

    var viewType = TournamentsViewType.all
    val tournaments = MutableLiveData<List<Tournament>>(mutableListOf())
    val filterProvider = TournamentFilterProvider

    init {
        downloadTournaments()
    }

    // region PUBLIC
    fun downloadTournaments() {
        startLoading()
        scopeIO.launch {
            ApiCalls.getTournaments(::downloadTournamentsCallback, {
                scopeMainThread.launch {
                    stopLoading(it)
                }
            })
        }
    }

    fun downloadRegistrations() {

        // Without a current user nothing happens: loading is never started and the list stays as
        // it was.
        UserManager.current?.let { profile ->
            startLoading()
            scopeIO.launch {
                ApiCalls.myTournamentRegistrations(profile.id, {
                    scopeMainThread.launch {
                        stopLoading()
                        val t = it.data
                        // A null payload only ends loading and leaves the list and empty-state
                        // flags unchanged.
                        if (t != null) {
                            for (tournament in t) {
                                tournament.isOpenedRegistration = true
                            }
                            tournaments.value = t
                            noDataMessage.value = localized(R.string.NO_TOURNAMENT_REGISTRATIONS)
                            noData.value = t.isEmpty()
                        }
                    }
                }, { error ->
                    scopeMainThread.launch {
                        stopLoading(error)
                    }
                })
            }

        }
    }
    // endregion


    // region CALLBACKS
    private fun downloadTournamentsCallback(t: GeneralArrayResponse<Tournament>) {

        scopeMainThread.launch {
            stopLoading()

            t.data?.let {
                //move favorits to top
                val temp = it.toMutableList()

                // Favorites move to the front and both groups keep their order, so [A, B*, C, D*]
                // becomes [B*, D*, A, C].
                val array = temp.filter { filterProvider.isFavorite(it.id) }
                temp.removeAll(array)
                temp.addAll(0, array)

                tournaments.value = temp
                noDataMessage.value = localized(R.string.NO_TOURNAMENTS_FOR_FILTER)
                // Uses the response size, which equals temp's size because reordering neither adds
                // nor drops items.
                noData.value = it.isEmpty()
            }
        }
    }
    // endregion CALLBACKS

    enum class TournamentsViewType {
        all,
        registrations
    }
}
