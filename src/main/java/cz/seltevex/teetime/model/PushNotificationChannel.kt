/*
 * Lists the notification channels. Each constant's SerializedName and value hold the same
 * identifier, so Gson and code reading value agree.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class PushNotificationChannel(val value: String) {
    @SerializedName("TTC_FAVPLAYERS") favoritePlayers("TTC_FAVPLAYERS"),
    @SerializedName("TTC_RESERVATION") reservation("TTC_RESERVATION"),
    @SerializedName("TTC_TEETIME") teeTime("TTC_TEETIME"),
    @SerializedName("TTC_FAVCOURSES") favoriteCourses("TTC_FAVCOURSES")
}
