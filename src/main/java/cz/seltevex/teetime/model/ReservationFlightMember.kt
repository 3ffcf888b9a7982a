/*
 * A booked slot in a flight as parsed by Gson, implementing FlightMember to supply a display
 * title.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

data class ReservationFlightMember(
        @Expose
        @SerializedName("Age") val age: String? = null,
        @Expose
        @SerializedName("Sex") val sex: Sex = Sex.unselected,
        @Expose
        @SerializedName("Hcp") val hcp: String? = null
): FlightMember {
    /**
     * Rebuilt on each read from the localized booked-slot label; the handicap is appended only
     * when hcp is non-empty, so "12.4" adds "  |  HCP 12.4".
     */
    override val title: String
        get() {
            var title = localized(R.string.BOOKED_SLOT)
            if (!hcp.isNullOrEmpty()) {
                title += "  |  HCP $hcp"
            }

            return title
        }



}
