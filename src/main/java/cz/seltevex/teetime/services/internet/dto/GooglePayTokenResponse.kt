/*
 * Wraps the token status found under the "Status" key and works out whether a 3-D Secure redirect
 * step must follow.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GooglePayTokenResponse(
    @Expose
    @SerializedName("Status")
    val data: GooglePayTokenData? = null
) {
    /**
     * True only if statusCode equals "WARNING_CONTINUE_3DS" and redirectUri is neither null nor
     * empty; a null data or status makes it false, and so does a matching code with redirectUri
     * "".
     */
    val needs3DS: Boolean get() = data?.status?.statusCode == "WARNING_CONTINUE_3DS" && !data?.redirectUri.isNullOrEmpty()
}
