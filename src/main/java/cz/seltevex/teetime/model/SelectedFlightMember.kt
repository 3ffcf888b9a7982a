/*
 * A FlightMember whose title is the localized YOUR_RESERVATION string, looked up on each read.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

class SelectedFlightMember : FlightMember {
    override val title: String
        get() = R.string.YOUR_RESERVATION.localized()
}
