/*
 * Carries a list payload under the "Data" key, which may be null, and hands the message and both
 * codes to the base class.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GeneralArrayResponse<T : Any?>(
    message: String,
    resultCode: String?,
    @Expose
    @SerializedName("Data")
    val data: List<T>?,
    resultCodeDavid: Int?
) : GeneralResponse(message, resultCode, resultCodeDavid)
