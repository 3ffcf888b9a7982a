/*
 * Reply listing a community team's golfers and categories: JSON Golfers fills members and
 * Categories fills categories, both nullable lists, with message and resultCode handed to
 * GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentCategory

class CommunityTeamResponse(
        @Expose
        @SerializedName("Golfers")
        val members: List<Golfer>? = null,
        @Expose
        @SerializedName("Categories")
        val categories: List<TournamentCategory>? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
