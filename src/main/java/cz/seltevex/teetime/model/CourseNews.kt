/*
 * Holds one course news entry as Gson reads it from JSON keys with the same names as the fields.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CourseNews (
        @SerializedName("id")
        @Expose
        var id: Int = -1,

        @SerializedName("title")
        @Expose
        var title: String = "",

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("imageUrl")
        @Expose
        var imageUrl: String? = null,

        @SerializedName("detailUrl")
        @Expose
        var detailUrl: String? = null
)
