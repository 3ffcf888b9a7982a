/*
 * Holds the server's answer on whether a reservation item can be checked in, with the distance and
 * time checks behind it, and serves it as an IReservationItem.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

class SelfCheckinInfo : IReservationItem {

    /**
     * The overridden vals keep their initial values unless deserialization sets the fields.
     */
    @Expose
    @SerializedName("CourseName")
    override val courseName: String? = null

    /**
     * Measured distance; null when the key is absent.
     */
    @Expose
    @SerializedName("DistanceAct")
    var distanceActual: Int? = null

    /**
     * Distance the check requires; null when the key is absent.
     */
    @Expose
    @SerializedName("DistanceDef")
    var distanceNeeded: Int? = null

    @Expose
    @SerializedName("IdResItem")
    override val idReservationItem: Int = 0

    /**
     * Overall result, while isGpsOK and isTimeOk hold the separate location and time checks.
     */
    @Expose
    @SerializedName("IsEnabled")
    var isAvailable: Boolean = false

    @Expose
    @SerializedName("IsGpsOk")
    var isGpsOK: Boolean = false

    @Expose
    @SerializedName("IsTimeOk")
    var isTimeOk: Boolean = false

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("MinuteAfter")
    var minuteAfter: Int? = null

    @Expose
    @SerializedName("MinuteBefore")
    var minuteBefore: Int? = null

    @Expose
    @SerializedName("Reason")
    var reason: String? = null

    @Expose
    @SerializedName("TeeTime")
    override val time: LocalDateTime? = null

    /**
     * Stays GameType.unselected when the key is absent.
     */
    @Expose
    @SerializedName("GameType")
    override val gameType: GameType = GameType.unselected
}
