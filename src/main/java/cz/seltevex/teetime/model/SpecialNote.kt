/*
 * A Gson-mapped note with an optional icon URL and optional text.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class SpecialNote(
    @SerializedName("IconUrl")
    @Expose
    val iconUrl: String? = null,
    @SerializedName("Text")
    @Expose
    val text: String? = null
) {
    /**
     * Each read builds a new untinted image from iconUrl, with no drawable resource, so a null URL
     * is passed straight through.
     */
    val imageData: ImageData
        get() = NonTintedImageData(null, iconUrl)
}
