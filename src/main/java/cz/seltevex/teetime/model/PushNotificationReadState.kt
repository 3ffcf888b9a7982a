/*
 * Gson maps the JSON strings "Unread" and "Read" onto these two constants.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class PushNotificationReadState(val value: String) {
    @SerializedName("Unread")
    unread ("Unread"),
    @SerializedName("Read")
    read("Read")
}
