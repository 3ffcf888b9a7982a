/*
 * Holds one played tournament round as Gson maps it from JSON: per-hole scores, course, handicap
 * before and after, and a note. Every field is nullable and defaults to null, so absent keys stay
 * null, and handicaps are kept as text.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentRound(

    @Expose
    @SerializedName("Scores")
    public var scores: List<HoleResult>? = null,

    @Expose
    @SerializedName("Btto")
    public var roundNumber: Int? = null,

    @Expose
    @SerializedName("StipRoundName")
    public var stipRoundName: String? = null,

    @Expose
    @SerializedName("CourseName")
    public var courseName: String? = null,

    @Expose
    @SerializedName("HcpBefore")
    public var hcpBefore: String? = null,

    @Expose
    @SerializedName("HcpAfter")
    public var hcpAfter: String? = null,

    @Expose
    @SerializedName("idTTGolfer")
    public var golferIdTt: Int? = null,

    @Expose
    @SerializedName("Note")
    public var note: String? = null,

    )
