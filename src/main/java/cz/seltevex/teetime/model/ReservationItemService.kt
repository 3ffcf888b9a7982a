/*
 * Holds one service attached to a reservation item, read by Gson.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReservationItemService(
        @Expose
        @SerializedName("ServiceType")
        val serviceType: String? = null
)
