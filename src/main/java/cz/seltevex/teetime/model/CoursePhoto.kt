/*
 * Holds a course photo's main and preview URLs, read by Gson from the keys MainUrl and PreviewUrl;
 * either may be null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoursePhoto (

        @SerializedName("MainUrl")
        @Expose
        var mainUrl: String? = null,

        @SerializedName("PreviewUrl")
        @Expose
        var previewUrl: String? = null

)
