package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Number of unread push messages of one registration, read from "Count"; 0 when the key is
 * missing.
 */
class UnreadMessagesResponse(
    message: String,
    resultCode: String?,
    @SerializedName("Count")
    @Expose
    val count: Int = 0,
) : GeneralResponse(message, resultCode)
