/*
 * Gson data model for one past round, each field bound to a JSON key by its annotation, with every
 * field but the game type nullable. The getters below build short display strings from the raw
 * values on each read.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.utils.tinyDate

import org.threeten.bp.LocalDate

// moje hraci zaznamy z minulosti
data class PlayedGame(
        @SerializedName("Date") @Expose
        val date: LocalDate? = null,

        @SerializedName("GameType") @Expose
        val type: PlayedGameType = PlayedGameType.official,

        @SerializedName("IdTournament") @Expose
        val idTournament: Int? = null,

        @SerializedName("CourseName") @Expose
        val course: String? = null,

        @SerializedName("idCourse") @Expose
        val courseId: Int? = null,

        @SerializedName("IdtipulatedRound") @Expose
        val stipRoundId: Int?= null,

        @SerializedName("TeeColor") @Expose
        val tee: String? = null,

        @SerializedName("Note") @Expose
        val note: String? = null,

        @SerializedName("Name") @Expose
        val name: String? = null,

        @SerializedName("StablefordScore") @Expose
        val stableford: Int? = null,

        @SerializedName("BttoScore") @Expose
        val brutto: Int? = null,

        @SerializedName("HcpAfter") @Expose
        val hcpAfter: String? = null,

        @SerializedName("HcpBefore") @Expose
        val hcpBefore: String? = null
) {
        /**
         * Null when no date is set; otherwise the date in the project's tinyDate format.
         */
        val dateFormatted: String? get() = date?.tinyDate()
        /**
         * The brutto part falls back to "--" when it holds the -1 no-score marker, so brutto 85
         * with stableford 36 reads "85/36" and brutto -1 reads "--/36".
         */
        val scoreFormatted: String? get() = "${bruttoStr ?: "--"}/${stablefordStr}"
        /**
         * Each side falls back to "--" on its own, so a before value of "18.4" with no after value
         * reads "18.4/--".
         */
        val hcpFormatted: String? get() = "${hcpBefore?: "--"}/${hcpAfter?: "--"}"

        // -1 means no score
        val bruttoStr: String? get() = if (brutto == -1) null else "${brutto}"
        val stablefordStr: String ?get() = if (stableford == -1) null else "${stableford}"
}
