/*
 * Holds one tournament's detail as Gson reads it from a JSON object and turns its optional
 * priority text from HTML into styled text for display. Each property is bound to a capitalized
 * JSON key through its field annotations, so the Kotlin names can change freely but the key
 * strings must match the incoming JSON exactly.
 */
package cz.seltevex.teetime.model

import android.text.Html
import android.text.Spanned
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDateTime

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys absent
 * from the JSON leave nullable fields null, lists empty and flags false. Note that the key
 * "IsOrderingAvailable" fills refreshmentsAvailable.
 */
data class TournamentDetail(
    @field:Expose @field:SerializedName("Cattering") var cattering: String? = null,
    @field:Expose @field:SerializedName("Conditions") var conditions: String? = null,
    @field:Expose @field:SerializedName("Course") var course: String? = null,
    @field:Expose @field:SerializedName("Name") var name: String? = null,
    @field:Expose @field:SerializedName("IdCourse") var courseId: Int? = null,
    @field:Expose @field:SerializedName("Date") var date: LocalDateTime? = null,
    @field:Expose @field:SerializedName("DateTo") var dateTo: LocalDateTime? = null,
    @field:Expose @field:SerializedName("DateRegistrationFrom") var dateRegistrationFrom: LocalDateTime? = null,
    @field:Expose @field:SerializedName("DateRegistrationTo") var dateRegistrationTo: LocalDateTime? = null,
    @field:Expose @field:SerializedName("DaysCount") var daysCount: Int? = null,
    @field:Expose @field:SerializedName("Description") var description: String? = null,
    @field:Expose @field:SerializedName("FederationCode") var federationCode: String? = null,
    @field:Expose @field:SerializedName("FormOfRegistration") var formOrRegistration: String? = null,
    @field:Expose @field:SerializedName("Fees") var fees: String? = null,
    @field:Expose @field:SerializedName("Organizer") var organizer: String? = null,
    @field:Expose @field:SerializedName("Prize") var prize: String? = null,
    @field:Expose @field:SerializedName("RefundCost") var refundCost: String? = null,
    @field:Expose @field:SerializedName("StartMethod") var startMethod: String? = null,
    @field:Expose @field:SerializedName("WinConditions") var winConditions: String? = null,
    @field:Expose @field:SerializedName("PriorityText") var priorityText: String? = null,
    @field:Expose @field:SerializedName("TournamentCategories") var categories: List<TournamentCategoryInfo> = listOf(),
    @field:Expose @field:SerializedName("TournamentRoundTees") var tees: List<TournamentRoundTee> = listOf(),
    @field:Expose @field:SerializedName("OpenedRegistration") var openedRegistration: Boolean = false,
    @field:Expose @field:SerializedName("IsRegistered") var isRegistered: Boolean = false,
    @field:Expose @field:SerializedName("OnlineScoringPresent") var onlineScoringPresent: Boolean = false,
    @field:Expose @field:SerializedName("OnlineScoringActive") var onlineScoringActive: Boolean = false,
    @field:Expose @field:SerializedName("IsOrderingAvailable") var refreshmentsAvailable: Boolean = false

) {
    // Builds a new Spanned on every call instead of caching it, so a changed priorityText is
    // reflected the next time this is called.
    fun getPriorityTextHtml(): Spanned? {
        // A null priorityText skips parsing and yields null. The two-argument Html.fromHtml
        // overload needs API level 24 or later, and compact mode puts single line breaks between
        // block elements.
        val textHtml: Spanned? = priorityText?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT) }
        return textHtml
    }
}
