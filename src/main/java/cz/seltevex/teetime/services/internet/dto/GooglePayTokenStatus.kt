/*
 * Holds the status code string of a Google Pay token reply, null by default.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GooglePayTokenStatus(
    @Expose
    @SerializedName("statusCode")
    val statusCode: String? = null
)
