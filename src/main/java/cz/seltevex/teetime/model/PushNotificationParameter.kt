/*
 * A name and value pair that Gson fills from the "Name" and "Value" JSON keys; the value may be of
 * any type.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PushNotificationParameter(
        @Expose
        @SerializedName("Name") val name: String = "",
        @Expose
        @SerializedName("Value") val value: Any? = null
) : Serializable
