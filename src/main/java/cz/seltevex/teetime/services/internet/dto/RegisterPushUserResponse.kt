/*
 * Extends the general reply with a nullable registration id read from the RegId key; the result
 * code may be null too.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterPushUserResponse(
    message: String,
    resultCode: String?,
    @SerializedName("RegId")
    @Expose
    val registrationId: Int?,
) : GeneralResponse(message, resultCode)
