/*
 * Describes a partner offer read from JSON with Czech keys, and sorts it into display groups by
 * the strings in its positions list. The four group checks return false when positions is null,
 * while isJustPartner returns true.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import java.io.Serializable

data class PartnerOffer(
    @Expose
    @SerializedName(value = "id")
    var id: String? = null,

    @Expose
    @SerializedName(value = "nazev")
    var name: String? = null,

    @Expose
    @SerializedName(value = "title")
    var title: String? = null,

    @Expose
    @SerializedName(value = "text")
    var text: String? = null,

    @Expose
    @SerializedName(value = "obrazek")
    var imageUrl: String? = null,

    @Expose
    @SerializedName(value = "url")
    var linkUrl: String? = null,

    @Expose
    @SerializedName(value = "pozice")
    var positions: List<String>? = null,
) : Serializable {

    /**
     * This check and the next three need a whole list entry to match exactly, unlike
     * isJustPartner, which matches any entry containing "Partner".
     */
    fun isCourseOffer(): Boolean {
        return positions?.contains("Nabídky hřišť") ?: false
    }

    fun isCardOffer(): Boolean {
        return positions?.contains("Exkluzivní karty") ?: false
    }

    fun isMonthOffer(): Boolean {
        return positions?.contains("Nabídka měsíce") ?: false
    }

    fun isClassicOffer(): Boolean {
        return positions?.contains("Další nabídky") ?: false
    }

    /**
     * For example, ["Partner", "Homepage"] gives true, ["Homepage"] gives false because no entry
     * contains "Partner", and a null list gives true.
     */
    fun isJustPartner(): Boolean {
        return positions?.let {
            it.any { position -> position.contains("Partner") } && (!it.contains("Homepage") || it.size != 1)
        } ?: true
    }

    /**
     * Builds a new untinted image on each read from the offer's URL alone, with no resource id.
     */
    val imageData: ImageData
        get() {
            return NonTintedImageData(resourceId = null, url = imageUrl)
        }
}
