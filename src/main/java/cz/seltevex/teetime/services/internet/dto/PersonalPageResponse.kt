/*
 * Holds the personal page reply as one object with five optional sections, each read from its own
 * capitalized JSON key. Every property defaults to null, so a reply missing a section leaves it
 * null and callers must check each one before use.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HoleStats
import cz.seltevex.teetime.model.PlayingHistory
import cz.seltevex.teetime.model.StablePerPar
import cz.seltevex.teetime.model.StrokesPerPar

data class PersonalPageResponse(
    @SerializedName("GolferInfo")
    @Expose
    val golferInfo: Golfer? = null,
    @SerializedName("HoleStats")
    @Expose
    val holeStats: HoleStats? = null,
    @SerializedName("ParStats")
    @Expose
    val parStats: StrokesPerPar? = null,
    @SerializedName("StableStats")
    @Expose
    val stableStats: StablePerPar? = null,
    @SerializedName("PlayingHistory")
    @Expose
    val playingHistory: PlayingHistory? = null,
)
