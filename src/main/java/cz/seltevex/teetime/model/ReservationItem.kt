/*
 * Holds one reservation entry that Gson fills from JSON keys through the @Expose and
 * @SerializedName fields. The derived flags combine the dispatch state with the start time to
 * decide whether the item may be deleted or shown in detail.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

data class ReservationItem (
        @Expose
        @SerializedName("CountGolfers")
        val countGolfers: Int = 0,
        @Expose
        @SerializedName("Course")
        override val courseName: String? = null,
        @Expose
        @SerializedName("StartTime")
        override val time: LocalDateTime? = null,
        @Expose
        @SerializedName("GameType")
        override val gameType: GameType = GameType.unselected,
        @Expose
        @SerializedName("IdReservationItem")
        override val idReservationItem: Int = 0,
        @Expose
        @SerializedName("CourseId")
        val courseId: Int? = null,
        @Expose
        @SerializedName("DeviceName")
        val deviceName: String? = null,
        @Expose
        @SerializedName("DeviceId")
        val deviceId: Int? = null,
        @Expose
        @SerializedName("DeviceIdSecond")
        val deviceIdSecond: Int? = null,
        @Expose
        @SerializedName("GolferName")
        val golferName: String? = null,
        @Expose
        @SerializedName("IdReservation")
        val idReservation: Int = 0,
        @Expose
        @SerializedName("IsPaid")
        val isPaid: Boolean = false,
        @Expose
        @SerializedName("IsDispatch")
        val isDispatch: Boolean = false,
        @Expose
        @SerializedName("Voucher")
        val voucher: String? = null,
        @Expose
        @SerializedName("ValidTo")
        val validTo: LocalDateTime? = null,
        @Expose
        @SerializedName("Services")
        val services: List<ReservationItemService>? = null
) : IReservationItem {

    fun getServicesString(): String? {
        if(services == null){
            return null
        }
        // Each service type is turned into text with toString, so a null serviceType shows as
        // "null". An empty list yields an empty string, while a missing list yields null.
        return services.joinToString(separator = ", ") { it.serviceType.toString() }
    }

    fun isFuture() : Boolean{
        // The start time is compared with the current UTC time, so it is treated as UTC. A start
        // equal to now is not future, and a null time throws NullPointerException.
        return time!!.isAfter(LocalDateTime.now(ZoneOffset.UTC))
    }
    // Because && short-circuits, isFuture runs only for undispatched items. A null time therefore
    // throws only in that case.
    val canDelete: Boolean
        get() = !isDispatch && isFuture()
    // Detail is available exactly when deletion's first condition fails, whatever the time.
    val canShowDetail: Boolean
        get() = isDispatch
}
