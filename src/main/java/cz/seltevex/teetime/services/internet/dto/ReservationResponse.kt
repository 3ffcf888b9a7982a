/*
 * Pairs the reservation id and shop cart id from the reply, both nullable in case a key is absent.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReservationResponse(
    @SerializedName("IdReservation")
    @Expose
    val idReservation: Int?,
    @SerializedName("IdShopCart")
    @Expose
    val idShopCart: Int?,
)
