/*
 * Holds the nested status of a Google Pay token reply: a redirect address and a status object,
 * both defaulting to null.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GooglePayTokenData(
    @Expose
    @SerializedName("redirectUri")
    val redirectUri: String? = null,
    @Expose
    @SerializedName("status")
    val status: GooglePayTokenStatus? = null
)
