package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.TournamentResult

/**
 * Results of a tournament category with its attachments; the list is read from "Results" and stays
 * empty when the key is missing.
 */
class TournamentResultsResponse : TournamentDataResponse<TournamentResult>() {
    @SerializedName("Results")
    @Expose
    override var data: List<TournamentResult> = listOf()
}
