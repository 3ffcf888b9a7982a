package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds one golfer's tournament result, mapped from JSON keys by Gson: placing range and text,
 * handicap before and after, a total score and four numbered scores. Every field is nullable, so
 * any key may be missing. hcpBefore is the only field that can be reassigned after construction.
 */
data class TournamentResult(@Expose @SerializedName("IdGolfer") val idGolfer: Int?,
                            @Expose @SerializedName("GolferName") val golferName: String?,
                            @Expose @SerializedName("HcpAfter") val hcpAfter: String?,
                            @Expose @SerializedName("HcpBefore") var hcpBefore: String?,
                            @Expose @SerializedName("OrderFrom") val orderFrom: Int?,
                            @Expose @SerializedName("OrderTo") val orderTo: Int?,
                            @Expose @SerializedName("OrderStr") val orderStr: String?,
                            @Expose @SerializedName("Score") val score: String?,
                            @Expose @SerializedName("Scr1") val score1: String?,
                            @Expose @SerializedName("Scr2") val score2: String?,
                            @Expose @SerializedName("Scr3") val score3: String?,
                            @Expose @SerializedName("Scr4") val score4: String?) {

    /**
     * Each non-null score is appended with a trailing space, in order 1 to 4. For example, "36",
     * null, "38", null gives "36 38 ", and all nulls give an empty string.
     */
    fun getFormattedScores(): String = StringBuilder().apply {
        score1?.let { append(it).append(" ") }
        score2?.let { append(it).append(" ") }
        score3?.let { append(it).append(" ") }
        score4?.let { append(it).append(" ") }
    }.toString()
}
