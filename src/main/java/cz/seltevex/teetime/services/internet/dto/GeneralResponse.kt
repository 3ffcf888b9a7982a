/*
 * Base reply shape: a "Message" text, a nullable "ResultCode" string and an optional integer read
 * from the "Code" key, which defaults to null.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class GeneralResponse(
    @Expose
    @SerializedName("Message")
    open val message: String,
    @Expose
    @SerializedName("ResultCode")
    open val resultCode: String?,
    @Expose
    @SerializedName("Code")
    open val resultCodeDavid: Int? = null
)
