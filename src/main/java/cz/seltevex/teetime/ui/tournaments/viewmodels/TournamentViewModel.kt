/*
 * Loads a tournament's categories once and keeps a local favourite flag alongside
 * TournamentFilterProvider's favourites. downloadCategories has to run before addFavorite or
 * removeFavorite, because those read tournamentId.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import kotlin.properties.Delegates

class TournamentViewModel(application: Application) : BasicViewModel(application, false) {
    val categories = MutableLiveData<List<TournamentCategory>>(listOf())
    /**
     * Reading this before downloadCategories assigns it throws IllegalStateException from
     * Delegates.notNull.
     */
    var tournamentId: Int by Delegates.notNull()
    var adminMode = false
    var communityId: Int? = null
    var isFavorite: Boolean = false
    fun downloadCategories(tournamentId: Int) {
        this.tournamentId = tournamentId
        isFavorite = TournamentFilterProvider.isFavorite(tournamentId)
        // Categories are fetched only while the list is empty, so a later call with another id
        // keeps the first list; a result without data leaves it unchanged, and stopLoading is
        // passed as the final callback.
        if (categories.value.isNullOrEmpty()) {
            startLoading()
            ApiCalls.getTournamentCategories(tournamentId, { result ->
                result.data?.let {
                    categories.value = it
                }
            }, ::stopLoading)
        }
    }

    fun addFavorite() {
        isFavorite = isFavorite.not()
        TournamentFilterProvider.addFavorite(tournamentId)
    }

    fun removeFavorite() {
        isFavorite = isFavorite.not()
        TournamentFilterProvider.removeFavorite(tournamentId)
    }
}
