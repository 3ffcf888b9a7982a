/*
 * Mutable per-hole scorecard entry that Gson fills from the serialized names shown; the numbers
 * default to 0 and resultType to ResultType.other.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * resultType is nullable, so a JSON null or an unrecognised enum value can leave it null despite
 * the default.
 */
data class HoleResult(
    @field:SerializedName("Btto")
    @field:Expose
    var score: Int = 0,
    @field:SerializedName("HoleIndex")
    @field:Expose
    var holeIndex: Int = 0,
    @field:SerializedName("Par")
    @field:Expose
    var par: Int = 0,
    @field:SerializedName("PlayingHcp")
    @field:Expose
    var playingHcp: Int = 0,
    @field:SerializedName("Stableford")
    @field:Expose
    var stableford: Int = 0,
    @field:SerializedName("ResType")
    @field:Expose
    var resultType: ResultType? = ResultType.other,
)
