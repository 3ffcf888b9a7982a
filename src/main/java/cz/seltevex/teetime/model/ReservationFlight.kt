/*
 * Describes one bookable flight as parsed by Gson, with prices, slot counts and booked members,
 * plus selection state kept on the client. selectionState is declared outside the constructor, so
 * equals, hashCode and copy ignore it, and it has no @Expose annotation.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.utils.formatted
import org.threeten.bp.LocalDateTime

data class ReservationFlight(
        @Expose
        @SerializedName("BasePrice") var basePrice: Double? = null,
        @Expose
        @SerializedName("Time") val time: LocalDateTime?,
        @Expose
        @SerializedName("UserPrice") var userPrice: Double?,
        @Expose
        @SerializedName("FreeSlots") val free: Int = 0,
        @Expose
        @SerializedName("FlightSize") val flightSize: Int = 0,
        @Expose
        @SerializedName("Currency") val currency: String = "",
        @Expose
        @SerializedName("RequiredGameType") var requiredGameType: GameType = GameType.unselected,
        @Expose
        @SerializedName("BookedSlots") val bookedSlots: List<ReservationFlightMember>?,
        @Expose
        @SerializedName("Note") val note: String?,
        @Expose
        @SerializedName("IdPrice") val idPrice: Int?,
        @Expose
        @SerializedName("IdDocItemGroup") val idDocItemGroup: Int = 0,
        @Expose
        @SerializedName("Discount") val discount: FlightDiscount? = null
) {
    /**
     * Maps a key to whether it is selected; only the entries set to true count toward
     * selectedCount.
     */
    var selectionState: MutableMap<Int, Boolean> = mutableMapOf()



    /**
     * An empty map gives 0; otherwise the true entries are counted, so {1=true, 2=false, 3=true}
     * gives 2.
     */
    val selectedCount: Int
        get() = selectionState.isEmpty().not().takeIf { it }?.let { selectionState.count { it.value } } ?: 0

    /**
     * Empty when basePrice is null; otherwise the formatted extension formats basePrice with the
     * currency.
     */
    val priceFormatted: String
        get() = basePrice?.formatted(currency) ?: ""
}
