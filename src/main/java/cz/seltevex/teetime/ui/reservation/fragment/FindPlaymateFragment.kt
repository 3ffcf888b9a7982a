/*
 * Reuses the golfer search to fill one player slot of the shared reservation, then returns to the
 * previous screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment

class FindPlaymateFragment : FindGolferFragment() {

    private var slot: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The slot defaults to 0 when no arguments or key are given.
        slot = arguments?.getInt(SLOT_NUMBER) ?: 0
    }

    override fun submit(selected: Golfer?) {
        // A null selection leaves the reservation unchanged and stays on this screen.
        selected?.let {
            ReservationProvider.shared.setPlayer(slot, it)
            navigateUp()
        }
    }

    companion object {
        val SLOT_NUMBER = "SLOT_NUMBER"
    }
}
