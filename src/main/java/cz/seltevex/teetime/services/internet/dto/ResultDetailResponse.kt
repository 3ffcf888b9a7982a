/*
 * Holds one tournament result and turns it into labelled rows for display. asDictionary copies
 * course and handicap values from the first round into the mutable fields, then returns pairs of
 * localized label to value, kept in the order listed.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import org.threeten.bp.LocalDate

data class ResultDetailResponse(
    @SerializedName("Club")
    @Expose
    val club: String? = null,
    @SerializedName("Date")
    @Expose
    val date: LocalDate? = null,
    @SerializedName("FullName")
    @Expose
    val fullName: String = "",
    @SerializedName("Tournament")
    @Expose
    val tournamentName: String = "",
    @SerializedName("Results")
    @Expose
    val results: List<TournamentRound> = listOf(),
) {
    /**
     * These fields sit outside the constructor, so they are not part of equals, hashCode or
     * toString, and they stay null until asDictionary fills them.
     */
    var courseName: String? = null
    var hcpBefore: String? = null
    var hcpAfter: String? = null

    fun asDictionary(): Map<String, String?> {
        // With no rounds, the three fields keep their earlier values and appear in the map as null
        // unless set before.
        if (results.any()) {
            results.first().let {
                courseName = it.courseName
                hcpAfter = it.hcpAfter
                hcpBefore = it.hcpBefore
            }
        }
        return mapOf(
            localized(R.string.NAME) to tournamentName,
            localized(R.string.DATE) to date?.shortDate(),
            localized(R.string.COURSE) to courseName,
            localized(R.string.HCP_BEFORE) to hcpBefore,
            localized(R.string.HCP_AFTER) to hcpAfter
        )
    }
}
