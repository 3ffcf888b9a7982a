/*
 * Holds one handicap history row that Gson fills from the serialized names shown, plus UI state
 * and display getters. Every scorecard value arrives as a nullable string, and the getters
 * reformat copies for display without changing the stored fields. SU has no Expose or
 * SerializedName annotation, unlike its neighbours.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.tinyDate
import java.text.DecimalFormat
import org.threeten.bp.LocalDate

data class HcpHistoryRecord(
    @field:SerializedName("PAR")
    @field:Expose
    val PAR: String? = null,
    @field:SerializedName("CR")
    @field:Expose
    val CR: String? = null,
    @field:SerializedName("SR")
    @field:Expose
    val SR: String? = null,
    @field:SerializedName("Strokes")
    @field:Expose
    val Strokes: String? = null,
    @field:SerializedName("Points")
    @field:Expose
    val Points: String? = null,
    @field:SerializedName("UHV")
    @field:Expose
    val UHV: String? = null,
    @field:SerializedName("PCC")
    @field:Expose
    val PCC: String? = null,
    val SU: String? = "0",
    @field:SerializedName("PO")
    @field:Expose
    val PO: String? = null,
    @field:SerializedName("EGAHCP")
    @field:Expose
    val EGAHCP: String? = null,
    @field:SerializedName("WHSHI")
    @field:Expose
    val WHSHI: String? = null,
    @field:SerializedName("Date")
    @field:Expose
    val date: LocalDate? = null,
    @field:SerializedName("Course")
    @field:Expose
    val course: String? = null,
    @field:SerializedName("Tournament")
    @field:Expose
    val tournament: String? = null,
    @field:SerializedName("IdTournament")
    @field:Expose
    val idTournament: Int? = null,
    @field:SerializedName("Indicator")
    @field:Expose
    val indicator: Int = 0
) {
    /**
     * Starts collapsed. It is declared in the body rather than the constructor, so data class
     * equals, hashCode and copy ignore it, and a copy starts with a fresh false value.
     */
    val expanded: MutableLiveDataNonnull<Boolean> = MutableLiveDataNonnull(false)

    /**
     * Gives an empty string when there is no date, so bindings never receive null.
     */
    val dateFormatted get() = date?.tinyDate() ?: ""

    /**
     * Null when CR is null; otherwise the value is reformatted to one decimal place.
     */
    val CRx
        get() = CR?.let { convertToSingleDigitDecimal(CR) }

    val POx
        get() = PO?.let { convertToSingleDigitDecimal(PO) }
    /**
     * Positive integers gain a plus sign, so "3" becomes "+3". Zero, negatives and non-integer
     * text are returned unchanged.
     */
    val PCCx
        get() = PCC?.let { it.toIntOrNull()?.let { if (it > 0) "+$it" else PCC } ?: PCC }

    /**
     * Accepts a comma or a dot as the decimal mark and prints exactly one fractional digit, using
     * the default locale's separator. The "#.0" pattern drops a leading zero, so "0,5" prints as
     * ".5". Text that does not parse is returned unchanged.
     */
    private fun convertToSingleDigitDecimal(input: String): String {
        return input.replace(",", ".").toDoubleOrNull()
            ?.let { DecimalFormat("#.0").format(it.toDouble()) } ?: input
    }
}
