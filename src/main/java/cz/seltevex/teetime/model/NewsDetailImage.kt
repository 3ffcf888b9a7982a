/*
 * Gson model for a news image: the "thumb" key fills thumb and the "full" key fills url.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewsDetailImage(
    @Expose
    @SerializedName(value = "thumb")
    var thumb: String = "",

    @Expose
    @SerializedName(value = "full")
    var url: String? = null,
)
