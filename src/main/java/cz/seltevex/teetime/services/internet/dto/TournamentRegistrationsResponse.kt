package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Registrations of a tournament category with the tournament's attachments; the list is read from
 * "Registrations" and stays empty when the key is missing.
 */
class TournamentRegistrationsResponse : TournamentDataResponse<TournamentRegistration>() {
    @SerializedName("Registrations")
    @Expose
    override var data: List<TournamentRegistration> = listOf()
}
