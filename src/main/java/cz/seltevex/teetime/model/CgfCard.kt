/*
 * Gson model of a player's card with full name, handicap, home club, other clubs and a background
 * image address, with display helpers for the image and handicap.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

data class CgfCard(
        @Expose
        @SerializedName("BackGroundUrl")
        val backgroundUrl: String? = null,

        @Expose
        @SerializedName("Clubs")
        val clubs: List<CgfCardClub>? = null,

        @Expose
        @SerializedName("FullName")
        val fullName: String? = null,

        @Expose
        @SerializedName("HCP")
        val hcp: String? = null,

        @Expose
        @SerializedName("HomeClub")
        val homeClub: CgfCardClub? = null
) {
    /**
     * Built anew on each read, wrapping backgroundUrl with a null first argument.
     */
    val image: ImageData
        get() = NonTintedImageData(null, backgroundUrl)
    /**
     * Empty when hcp is null; for example "12.4" becomes "HCP: 12.4".
     */
    val hcpString: String
        get() = if (hcp == null) "" else "HCP: $hcp"
}
