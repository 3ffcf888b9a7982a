/*
 * Reply holding the tournament id from JSON IdTournament, which may be null, plus the message and
 * resultCode stored by GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTournamentResponse(
        // response
        @Expose
        @SerializedName("IdTournament")
        val idTournament: Int? = null,

        // general
        message: String,
        resultCode: String
) : GeneralResponse(message, resultCode)
