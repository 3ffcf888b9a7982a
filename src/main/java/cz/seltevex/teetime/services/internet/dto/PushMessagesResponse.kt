/*
 * Extends the general message and result code reply with the push notifications read from the
 * Notifications key, defaulting to an empty list.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.model.PushNotification

class PushMessagesResponse(
    message: String,
    resultCode: String,
    @SerializedName("Notifications")
    @Expose
    val notifications: List<PushNotification> = listOf(),
) : GeneralResponse(message, resultCode)
