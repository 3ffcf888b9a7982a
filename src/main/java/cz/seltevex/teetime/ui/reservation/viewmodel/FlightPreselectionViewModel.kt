/*
 * Loads the user's favorite golfers off the main thread, drops those whose status is HISFAVORITE,
 * and builds rows for a playmate picker: a header with the slot count, one row per golfer, and a
 * trailing empty row. The selected list holds indices into golfers. submit copies those golfers
 * into player slots of the shared reservation provider. Rows are rebuilt only when reload runs.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class FlightPreselectionViewModel(application: Application) : BasicViewModel(application) {

    val provider = ReservationProvider.shared

    val golfers = MutableLiveDataNonnull<List<Golfer>>(emptyList())
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    val selected = mutableListOf<Int>()

    fun reload() {
        val rows2 = mutableListOf<ViewType>()

        // The slot count leaves out one place, so a flight with selectedCount 4 offers up to 3
        // playmates; provider.flight must be non-null here.
        val header = "${localized(R.string.FLIGHT_CHOOSE_UP_TO)} ${provider.flight!!.selectedCount - 1} ${localized(R.string.PLAYMATES)}"
        rows2.add(ViewType.header(header))

        golfers.value!!.forEachIndexed { i, g ->
            val selected2 = selected.contains(i)
            // The last flag is the same for every golfer row: it is true once the selection limit
            // is reached.
            rows2.add(ViewType.golfer(g, selected2, !canSelectMore))
        }
        rows2.add(ViewType.empty())
        rows.value = rows2
    }

    init {
        startLoading()
        scopeIO.launch {
            val s = FriendsProvider.getFavorites()
            scopeMainThread.launch {
                stopLoading()
                // golfers is assigned before reload so the rows are built from the filtered list.
                golfers.value = s.filter {
                    it.favoriteStatus != FavoriteStatus.HISFAVORITE
                }
                reload()
            }
        }
    }

    sealed class ViewType(type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_GOLFER = 0
            val TYPE_HEADER = 1
        }
        class header(val title: String) : ViewType(TYPE_HEADER)
        class empty : ViewType(TYPE_EMPTY)
        class golfer(val golfer: Golfer, val selected: Boolean, val fullfilled: Boolean) : ViewType(TYPE_GOLFER)

        val type = type
    }

    val canSelectMore get() = selected.size < provider.flight!!.selectedCount - 1

    fun submit() {
        val s = golfers.value
        val flight = provider.flight
        provider.flight = flight
        // Indices map in order, so selected[0] fills slot 1; entries after the third are ignored.
        if (selected.size >= 1) {
            provider.setPlayer(1, s!![selected[0]])
        }
        if (selected.size >= 2) {
            provider.setPlayer(2, s!![selected[1]])
        }
        if (selected.size >= 3) {
            provider.setPlayer(3, s!![selected[2]])
        }
    }
}
