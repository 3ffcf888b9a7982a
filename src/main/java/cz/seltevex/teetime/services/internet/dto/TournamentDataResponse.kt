/*
 * Generic base for tournament replies; attachments map from the Attachments key, while data
 * carries no annotations and stays assignable as a var.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.TournamentAttachment

open class TournamentDataResponse<T> {
    @SerializedName("Attachments")
    @Expose
    open val attachments: List<TournamentAttachment> = listOf()

    open var data: List<T> = listOf()
}
