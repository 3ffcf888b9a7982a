/*
 * Holds one push notification read from JSON by Gson. Every parameter has a default, so missing
 * fields leave the message marked read and in the news category. The class is Serializable, and
 * selected is a flag that sits outside the JSON.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.utils.fullString

import java.io.Serializable

import org.threeten.bp.LocalDateTime

data class PushNotification(
    @Expose @SerializedName("Id") var messageId: Int = 0,
    @Expose @SerializedName("State") var state: PushNotificationReadState = PushNotificationReadState.read,
    @Expose @SerializedName("Title") var title: String? = null,
    @Expose @SerializedName("Description") var shortText: String? = null,
    @Expose @SerializedName("Sender") var sender: String? = null,
    @Expose @SerializedName("Category") var category: PushNotificationType = PushNotificationType.teeTimeNews,
    @Expose @SerializedName("Date") var date: LocalDateTime? = null,
    @Expose @SerializedName("CustomData") val data: List<PushNotificationParameter> = emptyList()
): Serializable {
    /**
     * It is declared outside the constructor, so the data class's equals, hashCode and copy ignore
     * it.
     */
    var selected: Boolean = false

    fun getDateFormatted() = date?.fullString()
}
