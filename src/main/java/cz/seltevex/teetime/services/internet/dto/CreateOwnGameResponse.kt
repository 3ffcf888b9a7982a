/*
 * Reads only IdOwnGame; unlike the other replies, it extends no GeneralResponse.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOwnGameResponse(
    @Expose
    @SerializedName("IdOwnGame")
    val idOwnGame: Int? = null
)
