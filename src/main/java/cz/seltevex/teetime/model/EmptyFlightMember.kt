/*
 * Flight member for an unoccupied slot, titled with the localized FREE_SLOT string.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

class EmptyFlightMember : FlightMember {
    override val title: String
        get() = localized(R.string.FREE_SLOT)
}
