/*
 * Holds the detail of a news entry as Gson reads it, with the JSON key body filling content, and
 * picks from its image list the one picture to display.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class CourseNewsDetail(
        @SerializedName("title")
        @Expose
        var title: String = "",

        @SerializedName("body")
        @Expose
        var content: String? = null,

        @SerializedName("image")
        @Expose
        var images: List<NewsDetailImage>? = null
){
    val imageData: ImageData?
        get() {
            // Only the first image's URL is used: a null list, an empty list or a first image
            // without a URL all give null.
            if (images != null){
                val firstImage = images!!.firstOrNull()
                val firstUrl = firstImage?.url
                if (firstUrl != null){
                    return NonTintedImageData(null, firstUrl)
                }
            }

            return null
        }
}
