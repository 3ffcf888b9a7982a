package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application

import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.StringHelper

import kotlinx.coroutines.launch

/**
 * Searches golfers by name; when favorites are included, the stored favorite golfers are shown
 * before any search and the ones matching the term lead the found golfers.
 */
class FindGolferViewModel(application: Application) : BasicViewModel(application) {

    /** Search text, two-way bound to the search field. */
    val term = MutableLiveDataNonnull("")

    val golfers = MutableLiveDataNonnull<List<Golfer>>(emptyList())

    private var favorites: List<Golfer> = emptyList()

    /**
     * Set by the fragment from its arguments; turning it on loads the favorites and shows them
     * until the first search.
     */
    var includeFavorites: Boolean = false
        set(value) {
            field = value
            if (value) {
                loadFavorites()
            } else {
                favorites = emptyList()
            }
        }

    private fun loadFavorites() {
        scopeIO.launch {
            val stored = FriendsProvider.getFavorites()
            scopeMainThread.launch {
                favorites = stored
                // Nothing searched yet: the favorites are the whole list.
                if (term.value.isBlank()) {
                    golfers.value = favorites
                }
            }
        }
    }

    fun download() {
        val searched = term.value.trim()
        // An empty term searches nothing; with favorites included they are shown again.
        if (searched.isEmpty()) {
            golfers.value = favorites
            return
        }
        startLoading()
        ApiCalls.findGolfer(searched, success = { response ->
            val found = response.data ?: emptyList()
            val needle = StringHelper.unaccent(searched).lowercase()
            val matchingFavorites = favorites.filter {
                StringHelper.unaccent(it.fullName).lowercase().contains(needle)
            }
            // Favorites come first; a found golfer that is already among them is not repeated.
            golfers.value = matchingFavorites + found.filter { golfer ->
                matchingFavorites.none { it.id == golfer.id }
            }
            noData.value = golfers.value.isEmpty()
            stopLoading()
        }, error = { stopLoading(it) })
    }
}
