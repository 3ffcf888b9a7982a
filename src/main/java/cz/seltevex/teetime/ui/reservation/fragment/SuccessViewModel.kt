/*
 * Builds a fixed list of rows for the success screen once, when the view model is created, and
 * publishes it through rows. Each row kind carries a type that tells the adapter whether the row
 * is an empty spacer or a link. getTitle maps each link to a localized string resource.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class SuccessViewModel(application: Application): BasicViewModel(application, false) {

    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())

    sealed class ViewType(val type: Int) {
        class empty: ViewType(TYPE_EMPTY)
        class addCalendar(val flight: ReservationFlight): ViewType(TYPE_LINK)
        class showReservations: ViewType(TYPE_LINK)
        class newReservation: ViewType(TYPE_LINK)

        // Empty rows have no title, so they fall to resource id 0 before localization.
        fun getTitle(): String = when (this) {
            is addCalendar -> R.string.ADD_TO_CALENDAR
            is showReservations -> R.string.MY_RESERVATIONS
            is newReservation -> R.string.NEW_RESERVATION
            else -> 0
        }.localized()

        companion object {
            val TYPE_LINK = 0
            val TYPE_EMPTY = -1
        }
    }

    /**
     * The shared flight is read only here, so later changes to it are not reflected. The list
     * holds five rows, or four without a flight, always framed by empty spacers.
     */
    init {
        val rows = mutableListOf<ViewType>()
        rows.add(ViewType.empty())

        ReservationProvider.shared.flight?.let {
            rows.add(ViewType.addCalendar(it))
        }
        rows.add(ViewType.showReservations())
        rows.add(ViewType.newReservation())
        rows.add(ViewType.empty())

        this.rows.value = rows
    }
}
