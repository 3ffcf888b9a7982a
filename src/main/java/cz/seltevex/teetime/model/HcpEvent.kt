/*
 * Records one handicap entry read by Gson: a ThreeTen backport LocalDate, the handicap as
 * preformatted text, and a numeric form of it.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

data class HcpEvent(
    @Expose
    @SerializedName("Date")
    val date: LocalDate? = null,
    @Expose
    @SerializedName("HcpStringValue")
    val hcpString: String = "",
    @Expose
    @SerializedName("HcpNumericValue")
    val hcpNumber: Float = 0.0f
)
