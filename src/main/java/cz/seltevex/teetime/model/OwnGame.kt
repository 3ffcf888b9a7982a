/*
 * Holds one played round as read from JSON: date, round, game, tee, course and golfer fields plus
 * the per-hole list. asJson serializes only that hole list as a JSON array, with each hole reduced
 * by OwnGameHole.dict to its id and score.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.services.internet.GsonFactory
import org.threeten.bp.LocalDate

class OwnGame {
    @Expose
    @SerializedName(value = "Date")
    var date: LocalDate? = null

    @Expose
    @SerializedName(value = "StipRoundId")
    var stipRoundId: Int? = null

    @Expose
    @SerializedName(value = "GameId")
    var gameId: Int? = null

    @Expose
    @SerializedName(value = "GameName")
    var name: String? = null

    @Expose
    @SerializedName(value = "TeeColorCode")
    var teeCode: String? = null

    @Expose
    @SerializedName(value = "CourseId")
    var courseId: Int? = null

    @Expose
    @SerializedName(value = "CourseName")
    var courseName: String? = null

    @Expose
    @SerializedName(value = "GolferId")
    var golferId: Int? = null

    @Expose
    @SerializedName(value = "GolferName")
    var golferName: String? = null

    @Expose
    @SerializedName(value = "Note")
    var note: String? = null

    @Expose
    @SerializedName(value = "Holes")
    var holes: List<OwnGameHole> = emptyList()

    /**
     * The game's own fields are left out of the output, and with no holes the result is the empty
     * array "[]".
     */
    fun asJson(): String {
        val gson = GsonFactory.forJsonDateFormat
        val holeDicts = holes.map { it.dict }
        return gson.toJson(holeDicts)
    }
}
