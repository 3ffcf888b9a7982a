/*
 * Holds one discount as a Gson-mapped data class extending GameAddon, overriding its icon, price
 * and name. The Kotlin names of the two flags differ from their JSON keys: isForPrepayment reads
 * IsForSale and isForReception reads IsForReservation.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Name has no default, so Kotlin callers must pass it; each other field falls back to an empty,
 * null, false or zero value.
 */
data class GameDiscount(
    @Expose
    @SerializedName("IdDiscount")
    var idDiscount: String = "",
    @Expose
    @SerializedName("IconUrl")
    override var iconUrl: String? = null,
    @Expose
    @SerializedName("IsForSale")
    val isForPrepayment: Boolean = false,
    @Expose
    @SerializedName("IsForReservation")
    val isForReception: Boolean = false,
    @Expose
    @SerializedName("IsDangerous")
    var isDangerous: Boolean = false,
    @Expose
    @SerializedName("Price")
    override var price: Double = 0.0,
    @Expose
    @SerializedName("Name")
    override var name: String,
    @Expose
    @SerializedName("Code")
    var code: String? = null,
    @Expose
    @SerializedName("Note")
    var note: String? = null
) :
    GameAddon() {}
