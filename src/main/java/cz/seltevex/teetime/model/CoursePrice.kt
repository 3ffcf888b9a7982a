/*
 * Holds one course price entry as Gson reads it from capitalised keys; the price arrives as
 * ready-made text, and every field may be null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CoursePrice (

        @SerializedName("Description")
        @Expose
        var description: String? = null,

        @SerializedName("Name")
        @Expose
        var name: String? = null,

        @SerializedName("PriceFormatted")
        @Expose
        var priceFormatted: String? = null

)
