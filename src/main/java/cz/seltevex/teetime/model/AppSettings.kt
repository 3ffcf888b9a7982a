package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Application settings
 */
data class AppSettings(

    @Expose @SerializedName("HotLinePhone")
    var hotlinePhone: String? = null,

    @Expose @SerializedName("HotLineTimes")
    var hotlineHours: String? = null,

    @Expose @SerializedName("DisableAppPayCourses")
    var disableGPayCourses: List<Int>? = null,

)
