/*
 * Carries a single payload of type T under "Data", and hands the message and both result codes to
 * the base class.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeneralObjectResponse<T : Any?>(
    message: String,
    resultCode: String?,
    @Expose
    @SerializedName("Data")
    val data: T,
    resultCodeDavid: Int?
) : GeneralResponse(message, resultCode, resultCodeDavid)
