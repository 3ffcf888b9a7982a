/*
 * Adds a "Result" text, empty by default, to the base reply; it takes a non-null resultCode and
 * always passes null for resultCodeDavid.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageTextResponse(
    message: String,
    resultCode: String,
    @Expose
    @SerializedName("Result")
    val text: String = ""
) : GeneralResponse(message, resultCode, null)
